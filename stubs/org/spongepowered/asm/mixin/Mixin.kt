// Stand-in for Mixin's @Mixin annotation.
package org.spongepowered.asm.mixin

import kotlin.reflect.KClass

annotation class Mixin(vararg val value: KClass<*>)
