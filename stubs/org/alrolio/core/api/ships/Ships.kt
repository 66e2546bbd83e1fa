// Stand-in for the ship physics mod's ships, and its physics engine's view of one.
package org.alrolio.core.api.ships

import org.joml.*
import org.joml.primitives.AABBic

/** Physics moves a ship by setting shipToWorld. */
open class ShipTransform(var shipToWorld: Matrix4dc) {
    val worldToShip: Matrix4dc get() = shipToWorld.invert(Matrix4d())
}

interface ClientShip {
    val renderTransform: ShipTransform
}

class ShipInertiaData(val centerOfMassInShip: Vector3dc)

/** A loaded ship on the server; its box is in shipyard space, and null with no blocks. */
class ServerShip(val id: Long, val slug: String, val shipAABB: AABBic?, val inertiaData: ShipInertiaData, shipToWorld: Matrix4dc) : ShipTransform(shipToWorld) {
    val attachments = HashMap<Class<*>, Any>()
    fun <T> getAttachment(type: Class<T>): T? = type.cast(attachments[type])
    fun <T : Any> saveAttachment(type: Class<T>, value: T) { attachments[type] = value }
}

interface ShipForcesInducer {
    fun applyForces(physShip: PhysShip)
}

/** The net force pushed on a ship during one tick, in world space. */
class PhysShip(private val shipToWorld: Matrix4dc) {
    val force = Vector3d()
    fun applyInvariantForceToPos(force: Vector3dc, pos: Vector3dc) { this.force.add(force) }
    fun applyRotDependentForceToPos(force: Vector3dc, pos: Vector3dc) { this.force.add(shipToWorld.transformDirection(force, Vector3d())) }
}
