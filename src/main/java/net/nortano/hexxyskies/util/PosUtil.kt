/*
 * Converts a position into world coordinates through the ship managing it, otherwise returning it
 * unchanged, including when conversion yields null.
 */
package net.nortano.hexxyskies.util

import net.minecraft.class_1937
import net.minecraft.class_243
import org.alrolio.mod.common.getShipManagingPos
import org.alrolio.mod.common.toWorldCoordinates

fun class_243.worldly(level: class_1937): class_243 {
    val ship = level.getShipManagingPos(this)
    return if(ship != null) ship.toWorldCoordinates(this) ?: this else this
}
