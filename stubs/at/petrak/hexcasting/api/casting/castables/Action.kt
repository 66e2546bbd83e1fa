// Stand-in for Hex Casting's actions.
package at.petrak.hexcasting.api.casting.castables

import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.*

interface Action {
    fun operate(env: CastingEnvironment, stack: MutableList<Iota>)
}

fun popArgs(stack: MutableList<Iota>, argc: Int): List<Iota> {
    if (stack.size < argc) throw MishapNotEnoughArgs(argc, stack.size)
    return stack.takeLast(argc).also { stack.subList(stack.size - argc, stack.size).clear() }
}

fun pay(env: CastingEnvironment, cost: Long) {
    if (env.extractMedia(cost, true) > 0) throw MishapNotEnoughMedia(cost)
    env.extractMedia(cost, false)
}

interface ConstMediaAction : Action {
    val argc: Int
    val mediaCost: Long get() = 0
    fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota>

    override fun operate(env: CastingEnvironment, stack: MutableList<Iota>) {
        val args = popArgs(stack, argc)
        pay(env, mediaCost)
        stack += execute(args, env)
    }
}

interface SpellAction : Action {
    val argc: Int
    fun execute(args: List<Iota>, env: CastingEnvironment): Result

    override fun operate(env: CastingEnvironment, stack: MutableList<Iota>) {
        val result = execute(popArgs(stack, argc), env)
        pay(env, result.cost)
        result.effect.cast(env)
    }

    /**
     * particles is kept but never shown here, unlike Hex Casting, which sends a spell's particles
     * to be displayed.
     */
    class Result(val effect: RenderedSpell, val cost: Long, val particles: List<Any>)
}
