package net.nortano.hexxyskies.casting.patterns

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota
import net.minecraft.class_1937
import org.alrolio.mod.common.getShipManagingPos
import org.alrolio.mod.common.toWorldCoordinates
import ram.talia.hexal.api.casting.eval.env.WispCastEnv

object OpDisembark: ConstMediaAction {
    override var argc: Int = 0
        private set

    override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
        // Only wisps are moved; any other caster gets an empty result and nothing happens.
        if (env is WispCastEnv) {
            val world = (env.world as class_1937)
            val pos = env.wisp.method_19538()
            // The wisp counts as aboard only if its current position lies in a ship's managed
            // area.
            val ship = world.getShipManagingPos(pos)
            if (ship != null) {
                val local = env.wisp.method_19538()
                // Converts the shipyard position into world space; a null result leaves the wisp
                // where it is.
                val globalPos = toWorldCoordinates(ship,local)
                if (globalPos != null) {
                    env.wisp.method_5859(
                        globalPos.field_1352,
                        globalPos.field_1351,
                        globalPos.field_1350
                    )
                }
            }

        }

        // Pushes nothing back onto the stack whether or not the wisp moved.
        return listOf()
    }
}
