// Stand-in for the Minecraft classes the mod calls, under their intermediary names.
package net.minecraft

import kotlin.math.*

/** Vec3 */
data class class_243(val field_1352: Double, val field_1351: Double, val field_1350: Double) {
    fun method_1019(o: class_243) = class_243(field_1352 + o.field_1352, field_1351 + o.field_1351, field_1350 + o.field_1350)
    fun method_1025(o: class_243) = (field_1352 - o.field_1352).pow(2) + (field_1351 - o.field_1351).pow(2) + (field_1350 - o.field_1350).pow(2)

    companion object {
        @JvmField val field_1353 = class_243(0.0, 0.0, 0.0)
    }
}

/** BlockPos */
data class class_2338(val x: Int, val y: Int, val z: Int)

/** Level */
class class_1937 {
    val entities = mutableListOf<class_1297>()
}

/** Entity */
open class class_1297(level: class_1937, private var pos: class_243) {
    /**
     * Building an entity adds it to the level here, unlike Minecraft, where it joins only once the
     * level is asked to add it.
     */
    init { level.entities += this }
    fun method_19538() = pos
    fun method_5859(x: Double, y: Double, z: Double) { pos = class_243(x, y, z) }
}

/** AABB */
class class_238(x1: Double, y1: Double, z1: Double, x2: Double, y2: Double, z2: Double) {
    val min = class_243(min(x1, x2), min(y1, y2), min(z1, z2))
    val max = class_243(max(x1, x2), max(y1, y2), max(z1, z2))

    constructor(a: class_243, b: class_243) : this(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350)

    fun method_1006(v: class_243) = v.field_1352 in min.field_1352..<max.field_1352 &&
        v.field_1351 in min.field_1351..<max.field_1351 && v.field_1350 in min.field_1350..<max.field_1350
}

/** HitResult; class_240 is its type: MISS, ENTITY */
abstract class class_239(private val location: class_243) {
    fun method_17784() = location
    abstract fun method_17783(): class_240

    enum class class_240 { field_1333, field_1331 }
}

/** EntityHitResult */
class class_3966(private val entity: class_1297, location: class_243) : class_239(location) {
    fun method_17782() = entity
    override fun method_17783() = class_240.field_1331
}
