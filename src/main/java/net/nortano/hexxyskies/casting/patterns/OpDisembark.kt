/*
 * Moves a wisp that sits in a ship's space to the matching world coordinates. It acts only when
 * the caster is a wisp, a ship manages the wisp's position and the conversion returns a point. In
 * any other case nothing changes. It returns an empty list in every case.
 */
package net.nortano.hexxyskies.casting.patterns

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota
import org.alrolio.mod.common.getShipManagingPos
import org.alrolio.mod.common.toWorldCoordinates
import ram.talia.hexal.api.casting.eval.env.WispCastEnv

object OpDisembark: ConstMediaAction {
    override val argc: Int = 0

    override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
        if (env is WispCastEnv) {
            val world = env.world
            val pos = env.wisp.method_19538()
            val ship = world.getShipManagingPos(pos)
            if (ship != null) {
                val globalPos = toWorldCoordinates(ship,pos)
                if (globalPos != null) {
                    // Passes the converted world point to the wisp one coordinate at a time, so
                    // the wisp leaves ship space.
                    env.wisp.method_5859(
                        globalPos.field_1352,
                        globalPos.field_1351,
                        globalPos.field_1350
                    )
                }
            }

        }

        return listOf()
    }
}
