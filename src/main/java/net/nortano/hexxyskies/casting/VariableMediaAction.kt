/*
 * operate pops the top argc iotas (MishapNotEnoughArgs when fewer are there), hands them to
 * render, pays result.cost, then pushes whatever execute returns onto the stack.
 */
package net.nortano.hexxyskies.casting

import at.petrak.hexcasting.api.casting.castables.Action
import at.petrak.hexcasting.api.casting.castables.pay
import at.petrak.hexcasting.api.casting.castables.popArgs
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota

/** render works the cost out from the arguments; the result runs once it is paid. */
interface VariableMediaAction : Action {
    val argc: Int

    fun render(args: List<Iota>, env: CastingEnvironment): Result

    override fun operate(env: CastingEnvironment, stack: MutableList<Iota>) {
        val result = render(popArgs(stack, argc), env)
        // Paying first means a cast short of media mishaps before execute can change anything.
        pay(env, result.cost)
        stack += result.execute(env)
    }

    abstract class Result(val cost: Long) {
        abstract fun execute(env: CastingEnvironment): List<Iota>
    }
}
