// Stand-in for Hexal's Vec3 operators.
package ram.talia.hexal.api

import net.minecraft.class_243

operator fun class_243.div(d: Int) = class_243(field_1352 / d, field_1351 / d, field_1350 / d)
