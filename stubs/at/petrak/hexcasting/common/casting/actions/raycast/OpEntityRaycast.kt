// Stand-in for Hex Casting's entity raycast; each entity is a unit box around its position.
package at.petrak.hexcasting.common.casting.actions.raycast

import java.util.function.Predicate
import net.minecraft.*
import org.joml.*
import org.joml.primitives.AABBd

object OpEntityRaycast {
    /** The nearest valid entity that start..end passes through. */
    fun getEntityHitResult(ent: class_1297?, level: class_1937, start: class_243, end: class_243, box: class_238, isValid: Predicate<class_1297>, maxSqrLength: Double): class_3966? {
        val from = start.joml()
        val dir = end.joml().sub(from)
        val search = AABBd(box.min.joml(), box.max.joml())
        var best: class_3966? = null
        for (e in level.entities) {
            val min = e.method_19538().joml().sub(0.5, 0.5, 0.5)
            val max = e.method_19538().joml().add(0.5, 0.5, 0.5)
            val t = Vector2d()
            if (e == ent || !isValid.test(e) || !search.intersectsAABB(AABBd(min, max))) continue
            if (!Intersectiond.intersectRayAab(from, dir, min, max, t) || t.x > 1) continue
            val hit = dir.mul(Math.max(t.x, 0.0), Vector3d()).add(from).run { class_243(x, y, z) }
            if (hit.method_1025(start) <= (best?.method_17784()?.method_1025(start) ?: maxSqrLength)) best = class_3966(e, hit)
        }
        return best
    }

    private fun class_243.joml() = Vector3d(field_1352, field_1351, field_1350)
}
