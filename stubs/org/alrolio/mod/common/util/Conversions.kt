// Stand-in for the ship physics mod's conversions between Minecraft and JOML types.
package org.alrolio.mod.common.util

import net.minecraft.*
import org.joml.*

fun class_243.toJOML() = Vector3d(field_1352, field_1351, field_1350)

fun class_2338.toJOML() = Vector3i(x, y, z)

fun Vector3dc.toMinecraft() = class_243(x(), y(), z())
