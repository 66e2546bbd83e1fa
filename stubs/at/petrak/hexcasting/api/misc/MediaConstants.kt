// Stand-in for Hex Casting's media units.
package at.petrak.hexcasting.api.misc

object MediaConstants {
    const val DUST_UNIT = 10_000L
}
