// Stand-in for Hex Casting's spell interface and argument readers.
package at.petrak.hexcasting.api.casting

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota

interface RenderedSpell {
    fun cast(env: CastingEnvironment)
}

fun List<Iota>.getVec3(idx: Int, argc: Int) = (this[idx] as? Vec3Iota)?.vec3 ?: throw MishapInvalidIota(this[idx], argc - idx - 1, "vector")

fun List<Iota>.getList(idx: Int, argc: Int) = (this[idx] as? ListIota)?.list ?: throw MishapInvalidIota(this[idx], argc - idx - 1, "list")
