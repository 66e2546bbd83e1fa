/*
 * Per-ship state stored as a ship attachment: a cloaked flag and a thread-safe queue of force
 * closures, filled by the apply methods and run later by physics through applyForces.
 */
package net.nortano.hexxyskies.ship

import java.util.concurrent.ConcurrentLinkedQueue
import org.alrolio.core.api.ships.PhysShip
import org.alrolio.core.api.ships.ServerShip
import org.alrolio.core.api.ships.ShipForcesInducer
import org.joml.Vector3dc

/** What the mod keeps on a ship; cast forces wait here for the next physics tick. */
class ShipDataHolder : ShipForcesInducer {
    var cloaked = false
    private val forces = ConcurrentLinkedQueue<(PhysShip) -> Unit>()

    fun applyInvariantForceToPos(force: Vector3dc, pos: Vector3dc) { forces.add { it.applyInvariantForceToPos(force, pos) } }

    fun applyVariantForceToPos(force: Vector3dc, pos: Vector3dc) { forces.add { it.applyRotDependentForceToPos(force, pos) } }

    /**
     * poll removes each force as it runs, so only one physics tick applies it.
     */
    override fun applyForces(physShip: PhysShip) = generateSequence { forces.poll() }.forEach { it(physShip) }
}

/**
 * Created and saved on first use; later calls share the same holder.
 */
fun ServerShip.getShipDataHolder(): ShipDataHolder =
    getAttachment(ShipDataHolder::class.java) ?: ShipDataHolder().also { saveAttachment(ShipDataHolder::class.java, it) }
