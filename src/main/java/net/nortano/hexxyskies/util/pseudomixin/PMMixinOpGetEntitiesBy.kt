/*
 * Reorders entities by their method_1025 value against pos, taken after each entity's position
 * passes through worldly, so entities held by ships sort by world placement.
 */
package net.nortano.hexxyskies.util.pseudomixin

import net.minecraft.class_1297
import net.minecraft.class_1937
import net.minecraft.class_243
import net.nortano.hexxyskies.util.worldly

object PMMixinOpGetEntitiesBy {
    @JvmStatic
    fun resort(entities: Iterable<class_1297>, level: class_1937, pos: class_243): List<class_1297> {
        // Positions are recomputed on every comparison, and sortedWith is stable, so ties keep
        // input order.
        return entities.sortedWith { a, b ->
            val sqrDistA = a.method_19538().worldly(level).method_1025(pos)
            val sqrDistB = b.method_19538().worldly(level).method_1025(pos)
            sqrDistA.compareTo(sqrDistB)
        }
    }
}
