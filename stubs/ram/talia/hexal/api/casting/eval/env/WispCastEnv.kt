// Stand-in for Hexal's wisp casting environment, with a staff's ambit and media pool.
package ram.talia.hexal.api.casting.eval.env

import at.petrak.hexcasting.api.casting.eval.env.StaffCastEnv
import net.minecraft.class_1297
import net.minecraft.class_1937

class WispCastEnv(val wisp: class_1297, world: class_1937, media: Long) : StaffCastEnv(wisp, world, media)
