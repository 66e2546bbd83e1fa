/*
 * Turns a list of vectors into a new ship made of the blocks at those positions. Validation is
 * done first: non-vector entries and positions outside the ambit are dropped, and a mishap is
 * raised only if nothing is left. The cost grows with the block count. When the spell runs, it
 * collects the block positions, takes the block holding the mean vector as the centre, creates the
 * ship there and pushes a ship iota for it.
 */
package net.nortano.hexxyskies.casting.patterns

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.getList
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.Vec3Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota
import net.minecraft.class_2338
import net.minecraft.class_243
import net.nortano.hexxyskies.casting.VariableMediaAction
import net.nortano.hexxyskies.casting.VariableMediaAction.Result
import net.nortano.hexxyskies.casting.iotas.ShipIota
import org.alrolio.core.util.datastructures.DenseBlockPosSet
import org.alrolio.mod.common.assembly.createNewShipWithBlocks
import org.alrolio.mod.common.util.toJOML
import ram.talia.hexal.api.div
import kotlin.math.floor
import kotlin.math.ln

object OpAssemble : VariableMediaAction {
    override val argc: Int = 1

    override fun render(args: List<Iota>, env: CastingEnvironment): Result {
        val blocks = args.getList(0,argc)
        // Entries that are not vectors or lie outside the caster's ambit are dropped without a
        // mishap, unless none is left.
        val positions = blocks.filterIsInstance<Vec3Iota>().filter { env.isVecInAmbit(it.vec3) }.map {it.vec3}
        if (positions.isEmpty()) throw MishapInvalidIota(args[0], 0, "block_list")
        return Spell(positions)
    }

    /**
     * Cost is (ln n · 3 + 1), truncated to a whole number, × n × 100 000. For example, 10 blocks
     * gives 7.907 → 7 × 10 × 100 000 = 7 000 000, and 1 block gives 100 000.
     */
    private class Spell(val blocks: List<class_243>) : Result((ln(blocks.size.toDouble())*3+1).toLong()*blocks.size*100_000) {

        override fun execute(env: CastingEnvironment): List<Iota> {
            val hset = DenseBlockPosSet()
            // The centre is the mean of the given vectors, rounded to a block.
            val center = blocks.fold(class_243.field_1353) { acc, vec3 ->
                val pos = vec3.getBlockPos().toJOML()
                hset.add(pos)
                acc.method_1019(vec3)
            }.div(blocks.size).getBlockPos()

            val world = env.world
            val createdShip = createNewShipWithBlocks(center,hset,world)
            // Prints the new ship's id to standard output.
            println(createdShip.id)
            return listOf(ShipIota(createdShip.id,createdShip.slug))
        }

    }
}

/**
 * Floors each component before converting, so negative coordinates round down: −0.5 becomes −1,
 * where toInt alone would give 0.
 */
fun class_243.getBlockPos(): class_2338 {
    return class_2338(floor(this.field_1352).toInt(),floor(this.field_1351).toInt(),floor(this.field_1350).toInt())
}
