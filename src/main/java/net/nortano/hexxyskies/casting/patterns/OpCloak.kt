/*
 * Flips a ship's cloaked flag on its data holder at a fixed cost of thirty dust units and pushes
 * the new state as a boolean. Casting it twice restores the original state.
 */
package net.nortano.hexxyskies.casting.patterns

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.BooleanIota
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.misc.MediaConstants
import net.nortano.hexxyskies.getShip
import net.nortano.hexxyskies.ship.getShipDataHolder

object OpCloak: ConstMediaAction {
    override val argc: Int = 1
    override val mediaCost: Long = MediaConstants.DUST_UNIT*30

    override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
        val world = env.world
        val ship = getShip(args,0,world,argc)
        val dh = ship.getShipDataHolder()
        dh.cloaked = !dh.cloaked
        return listOf(BooleanIota(dh.cloaked))
    }
}
