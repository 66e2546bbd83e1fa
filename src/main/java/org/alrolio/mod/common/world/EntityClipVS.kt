/*
 * Extends an entity raycast so entities inside ships can be hit. It runs the OpEntityRaycast
 * search in world space, then reruns it for each loaded ship whose box intersects the segment,
 * with the segment moved into that ship's space. The hit whose world-space position lies nearest
 * the start wins. Client ships use their render transform.
 */
package org.alrolio.mod.common.world

import at.petrak.hexcasting.common.casting.actions.raycast.OpEntityRaycast
import java.util.function.Predicate
import net.minecraft.class_1297
import net.minecraft.class_1937
import net.minecraft.class_238
import net.minecraft.class_239
import net.minecraft.class_243
import net.minecraft.class_3966
import org.joml.primitives.AABBd
import org.alrolio.core.api.ships.ClientShip
import org.alrolio.mod.common.shipObjectWorld
import org.alrolio.mod.common.util.toJOML
import org.alrolio.mod.common.util.toMinecraft

@JvmOverloads
fun class_1937.entityClipIncludeShips(
    ent: class_1297,
    startPos: class_243,
    endPos: class_243,
    isValid: Predicate<class_1297>,
    maxSqrLength: Double,
    shouldTransformHitPos: Boolean = true,
): class_3966? {
    val vanillaHit = OpEntityRaycast.getEntityHitResult(
        ent,
        this,
        startPos,
        endPos,
        class_238(startPos, endPos),
        isValid,
        maxSqrLength
    )
    var closestHit = vanillaHit
    // Without a vanilla hit, this fixed far point sets the starting distance, so a ship hit
    // farther away than it is never chosen.
    var closestHitPos: class_243 = vanillaHit?.method_17784() ?: class_243(1000.0, 1000.0, 1000.0)
    var closestHitDist = closestHitPos.method_1025(startPos)

    // correctBounds orders each min and max, so passing end before start is harmless.
    val clipAABB = AABBd(endPos.toJOML(), startPos.toJOML()).correctBounds()

    for (ship in this.shipObjectWorld.loadedShips.getIntersecting(clipAABB)) {
        val worldToShip = (ship as? ClientShip)?.renderTransform?.worldToShip
            ?: ship.worldToShip
        val shipToWorld = (ship as? ClientShip)?.renderTransform?.shipToWorld
            ?: ship.shipToWorld

        // Transform the start and end into shipyard-space
        val shipStart = worldToShip.transformPosition(startPos.toJOML()).toMinecraft()
        val shipEnd = worldToShip.transformPosition(endPos.toJOML()).toMinecraft()

        val shipHit = OpEntityRaycast.getEntityHitResult(
            ent,
            this,
            shipStart,
            shipEnd,
            class_238(shipStart, shipEnd),
            isValid,
            maxSqrLength
        ) ?: continue

        val shipLoc = shipHit.method_17784()
        val shipHitPos = shipToWorld.transformPosition(shipLoc.toJOML()).toMinecraft()
        // Note that shipHitPos != shipHit.location

        val shipHitDist = shipHitPos.method_1025(startPos)
        // Hits of type field_1333 are ignored, and only a strictly closer hit replaces the current
        // one, so ties keep the earlier hit.
        if (shipHitDist < closestHitDist && shipHit.method_17783() != class_239.class_240.field_1333) {
            closestHit = shipHit
            closestHitPos = shipHitPos
            closestHitDist = shipHitDist
        }

    }

    if (shouldTransformHitPos && closestHit != null) {
        // Rebuilds the result with the world-space position; otherwise a ship hit would report its
        // shipyard-space location.
        closestHit = class_3966(closestHit.method_17782(), closestHitPos)
    }

    return closestHit
}
