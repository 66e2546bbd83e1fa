// Stand-in for Hex Casting's mishaps.
package at.petrak.hexcasting.api.casting.mishaps

import at.petrak.hexcasting.api.casting.iota.Iota
import net.minecraft.class_243

open class Mishap(message: String) : RuntimeException(message)

class MishapBadLocation(location: class_243, type: String) : Mishap("$type: $location")

class MishapInvalidIota(iota: Iota, reverseIdx: Int, expected: String) : Mishap("$expected expected at $reverseIdx, got $iota")

class MishapNotEnoughArgs(expected: Int, got: Int) : Mishap("$expected arguments expected, got $got")

class MishapNotEnoughMedia(cost: Long) : Mishap("not enough media for $cost")
