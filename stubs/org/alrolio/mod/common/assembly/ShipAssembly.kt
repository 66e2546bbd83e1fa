// Stand-in for the ship physics mod's assembly.
package org.alrolio.mod.common.assembly

import net.minecraft.*
import org.alrolio.core.api.ships.*
import org.alrolio.core.util.datastructures.DenseBlockPosSet
import org.alrolio.mod.common.*
import org.alrolio.mod.common.util.toJOML
import org.joml.*
import org.joml.primitives.AABBi

/** Moves the blocks into a new shipyard, centerBlock at its middle; shipToWorld maps them back. */
fun createNewShipWithBlocks(centerBlock: class_2338, blocks: DenseBlockPosSet, level: class_1937): ServerShip {
    val ships = level.shipObjectWorld.loadedShips
    val id = ships.size
    val shift = Vector3i(YARD + id * YARD_SIZE + YARD_SIZE / 2, centerBlock.y, YARD + YARD_SIZE / 2).sub(centerBlock.toJOML())
    val box = AABBi()
    val mass = Vector3d()
    for (block in blocks) {
        val p = Vector3i(block).add(shift)
        box.union(p).union(p.x + 1, p.y + 1, p.z + 1)
        mass.add(p.x + 0.5, p.y + 0.5, p.z + 0.5)
    }
    val toWorld = Matrix4d().translation(Vector3d(shift).negate())
    return ServerShip(id.toLong(), "ship-$id", box.takeIf { blocks.isNotEmpty() }, ShipInertiaData(mass.div(blocks.size + 0.0)), toWorld).also { ships += it }
}
