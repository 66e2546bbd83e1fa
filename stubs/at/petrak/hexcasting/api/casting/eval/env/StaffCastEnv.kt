// Stand-in for Hex Casting's staff casting environment.
package at.petrak.hexcasting.api.casting.eval.env

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import kotlin.math.max
import net.minecraft.*

open class StaffCastEnv(val caster: class_1297, world: class_1937, var media: Long) : CastingEnvironment(world) {
    override fun isVecInRangeEnvironment(vec: class_243) = vec.method_1025(caster.method_19538()) <= 32.0 * 32.0

    // Media comes from this counter, not from items in the caster's inventory as in Hex Casting.
    override fun extractMedia(cost: Long, simulate: Boolean) = max(cost - media, 0).also { if (!simulate) media -= cost - it }
}
