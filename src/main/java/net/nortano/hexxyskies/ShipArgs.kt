/*
 * getShip resolves the ShipIota at idx to the loaded ship with its id; another iota, or an id with
 * no loaded ship, raises MishapInvalidIota at argc - idx - 1 from the top (idx 0, argc 3 gives 2).
 */
package net.nortano.hexxyskies

import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota
import net.minecraft.class_1937
import net.nortano.hexxyskies.casting.iotas.ShipIota
import org.alrolio.core.api.ships.ServerShip
import org.alrolio.core.api.ships.ShipInertiaData
import org.alrolio.mod.common.shipObjectWorld

/** The loaded ship that the ShipIota at idx names. */
fun getShip(args: List<Iota>, idx: Int, world: class_1937, argc: Int): ServerShip =
    (args[idx] as? ShipIota)?.let { world.shipObjectWorld.loadedShips.getById(it.id) } ?: throw MishapInvalidIota(args[idx], argc - idx - 1, "ship")

fun getInertialData(ship: ServerShip): ShipInertiaData? = ship.inertiaData
