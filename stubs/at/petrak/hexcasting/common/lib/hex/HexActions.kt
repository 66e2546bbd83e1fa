// Stand-in for Hex Casting's action registry.
package at.petrak.hexcasting.common.lib.hex

import at.petrak.hexcasting.api.casting.castables.Action

object HexActions {
    /** Each action and its id, by the angle signature that a caster draws. */
    private val actions = HashMap<String, Pair<String, Action>>()

    @JvmStatic fun register(id: String, signature: String, action: Action) { actions[signature] = id to action }

    fun lookup(signature: String) = actions[signature]?.second
}
