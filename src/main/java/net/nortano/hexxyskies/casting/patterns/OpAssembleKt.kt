@file:JvmName("OpAssembleKt")
package net.nortano.hexxyskies.casting.patterns

import net.minecraft.class_2338
import net.minecraft.class_243
import kotlin.math.floor

fun class_243.getBlockPos(): class_2338 {
    return class_2338(floor(this.field_1352).toInt(),floor(this.field_1351).toInt(),floor(this.field_1350).toInt())
}
