/*
 * Takes a ship, a force vector and an offset, and checks that the point reached by applying the
 * offset to the ship's centre of mass lies inside the ship's bounding box. If it does, it returns
 * a deferred spell that hands the force and offset to the ship's data holder. The constructor flag
 * decides whether the cast calls the invariant or the variant force method.
 */
package net.nortano.hexxyskies.casting.patterns

import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.getVec3
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapBadLocation
import net.minecraft.class_238
import net.nortano.hexxyskies.getInertialData
import net.nortano.hexxyskies.getShip
import net.nortano.hexxyskies.ship.ShipDataHolder
import net.nortano.hexxyskies.ship.getShipDataHolder
import org.joml.Vector3dc
import org.joml.primitives.AABBic
import org.alrolio.mod.common.util.toJOML
import org.alrolio.mod.common.util.toMinecraft

class OpApplyForceToPos(private val invariant: Boolean) : SpellAction {
    override val argc: Int = 3
    override fun execute(
        args: List<Iota>,
        env: CastingEnvironment
    ): SpellAction.Result {
        val world = env.world
        val ship = getShip(args,0,world,argc)
        val force = args.getVec3(1,argc)
        val offset = args.getVec3(2,argc)
        // The `!!` throws a NullPointerException, not a mishap, when the ship has no inertial
        // data.
        val inertiaData = getInertialData(ship)!!
        val centerOfMass = inertiaData.centerOfMassInShip.toMinecraft()
        val absolutePoint = centerOfMass.method_1019(offset)
        // A null shipAABB makes the whole chain null, which is not true, so a ship without a box
        // mishaps the same way as a point outside it; the mishap reports the raw offset rather
        // than the computed point.
        if (ship.shipAABB?.toMinecraft()?.method_1006(absolutePoint) != true) {
            throw MishapBadLocation(offset,"out_of_ship")
        }

        // The result has a media cost of 0 and no particles, and nothing touches the ship until
        // the returned spell is cast.
        return SpellAction.Result(
        Spell(invariant,ship.getShipDataHolder(),force.toJOML(),offset.toJOML()),
        0,
        listOf()
        )
    }
    private class Spell(val invariant: Boolean,val dh: ShipDataHolder, val force: Vector3dc, val offset: Vector3dc) : RenderedSpell {
        override fun cast(env: CastingEnvironment) {
            if (invariant) {
                dh.applyInvariantForceToPos(force,offset)
            } else {
                dh.applyVariantForceToPos(force,offset)

            }
        }

    }
}

/**
 * Widens each integer bound of the box to double and passes them in min-then-max order to the box
 * constructor.
 */
fun AABBic.toMinecraft(): class_238 {
    return class_238(minX().toDouble(),minY().toDouble(),minZ().toDouble(),maxX().toDouble(),maxY().toDouble(),maxZ().toDouble())
}
