// Stand-in for Hex Casting's iotas.
package at.petrak.hexcasting.api.casting.iota

import net.minecraft.class_243

interface Iota

data class Vec3Iota(val vec3: class_243) : Iota

data class BooleanIota(val bool: Boolean) : Iota

data class ListIota(val list: List<Iota>) : Iota
