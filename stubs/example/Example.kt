// Stand-in for the game host: starts the mod and casts assemble, then cloak.
package example

import at.petrak.hexcasting.api.casting.eval.env.StaffCastEnv
import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.common.lib.hex.HexActions
import net.minecraft.*
import net.nortano.hexxyskies.HexSkyCommon

fun main() {
    HexSkyCommon.init()
    val level = class_1937()
    val env = StaffCastEnv(class_1297(level, class_243(0.0, 64.0, 0.0)), level, 2_000_000)
    env.triggerCreateEvent()
    val stack = mutableListOf<Iota>(ListIota(listOf(class_243(1.0, 64.0, 0.0), class_243(2.0, 64.0, 0.0), class_243(2.0, 65.0, 0.0)).map { Vec3Iota(it) }))
    HexActions.lookup("qaqqqqqwdeddw")!!.operate(env, stack)
    println(stack.last())
    HexActions.lookup("qqqqqedwdq")!!.operate(env, stack)
    println("${stack.last()}, media left: ${env.media} of 2000000")
}
