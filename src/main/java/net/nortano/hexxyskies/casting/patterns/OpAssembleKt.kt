@file:JvmName("OpAssembleKt")
package net.nortano.hexxyskies.casting.patterns

import net.minecraft.class_2338
import net.minecraft.class_243

/**
 * toInt truncates toward zero, so -0.5 becomes 0, not -1; this is why negative y is shifted down
 * in assembly.
 */
fun class_243.getBlockPos(): class_2338 {
    return class_2338(this.field_1352.toInt(),this.field_1351.toInt(),this.field_1350.toInt())
}
