// Stand-in for the ship physics mod's ship world: loaded ships, shipyards and the physics tick.
package org.alrolio.mod.common

import java.util.WeakHashMap
import net.minecraft.*
import org.alrolio.core.api.ships.*
import org.alrolio.mod.common.util.*
import org.joml.primitives.AABBd

/** Ship n's shipyard starts at x = YARD + n * YARD_SIZE, z = YARD. */
const val YARD = 1 shl 24
const val YARD_SIZE = 4096

class QueryableShipData : ArrayList<ServerShip>() {
    fun getById(id: Long) = firstOrNull { it.id == id }

    fun getIntersecting(aabb: AABBd) = filter { ship ->
        ship.shipAABB?.run { AABBd(minX() + 0.0, minY() + 0.0, minZ() + 0.0, maxX() + 0.0, maxY() + 0.0, maxZ() + 0.0) }?.transform(ship.shipToWorld)?.intersectsAABB(aabb) == true
    }
}

class ShipObjectWorld {
    val loadedShips = QueryableShipData()

    fun tickPhysics() = loadedShips.associateWith { ship ->
        PhysShip(ship.shipToWorld).also { p -> ship.attachments.values.forEach { (it as? ShipForcesInducer)?.applyForces(p) } }
    }
}

private val worlds = WeakHashMap<class_1937, ShipObjectWorld>()

val class_1937.shipObjectWorld get() = worlds.getOrPut(this) { ShipObjectWorld() }

fun class_1937.getShipManagingPos(pos: class_243): ServerShip? {
    if (pos.field_1350 < YARD || pos.field_1350 >= YARD + YARD_SIZE) return null
    return shipObjectWorld.loadedShips.getById(Math.floorDiv(pos.field_1352.toLong() - YARD, YARD_SIZE))
}

fun toWorldCoordinates(ship: ServerShip, pos: class_243): class_243? = ship.shipToWorld.transformPosition(pos.toJOML()).toMinecraft()

@JvmName("shipToWorldCoordinates")
fun ServerShip.toWorldCoordinates(pos: class_243) = toWorldCoordinates(this, pos)
