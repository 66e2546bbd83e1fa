package net.nortano.hexxyskies.casting

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.CastingEnvironmentComponent
import net.minecraft.class_243
import net.nortano.hexxyskies.mixin.CastingEnvironmentAccessor
import net.nortano.hexxyskies.util.worldly

// A shipyard position is in range when its world place is; the public check would call this again.
class AmbitViaRemap(private val env: CastingEnvironment) : CastingEnvironmentComponent.IsVecInRange {
    /**
     * current || short-circuits, so the remap runs only for positions the environment itself
     * rejected.
     */
    override fun onIsVecInRange(vec: class_243, current: Boolean) =
        current || (env as CastingEnvironmentAccessor).invokeIsVecInRangeEnvironment(vec.worldly(env.world))
}
