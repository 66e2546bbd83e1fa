/*
 * Mixin accessor that lets outside code call CastingEnvironment's isVecInRangeEnvironment with a
 * class_243 value by casting an environment to this interface.
 */
package net.nortano.hexxyskies.mixin;

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment;

import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(CastingEnvironment.class)
public interface CastingEnvironmentAccessor {
    @Invoker("isVecInRangeEnvironment")
    boolean invokeIsVecInRangeEnvironment(class_243 vec);
}
