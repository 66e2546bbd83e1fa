// Stand-in for Hex Casting's casting environment, with the mod's accessor as Mixin adds it.
package at.petrak.hexcasting.api.casting.eval

import java.util.function.Consumer
import net.minecraft.*
import net.nortano.hexxyskies.mixin.CastingEnvironmentAccessor

abstract class CastingEnvironment(val world: class_1937) : CastingEnvironmentAccessor {
    private val extensions = mutableListOf<CastingEnvironmentComponent>()

    /**
     * Each call appends, so an extension added twice applies twice, unlike Hex Casting, which
     * keeps one extension per key.
     */
    fun addExtension(extension: CastingEnvironmentComponent) { extensions += extension }

    fun triggerCreateEvent() = createListeners.forEach { it.accept(this) }

    protected abstract fun isVecInRangeEnvironment(vec: class_243): Boolean
    override fun invokeIsVecInRangeEnvironment(vec: class_243) = isVecInRangeEnvironment(vec)

    fun isVecInAmbit(vec: class_243) = extensions.filterIsInstance<CastingEnvironmentComponent.IsVecInRange>()
        .fold(isVecInRangeEnvironment(vec)) { current, extension -> extension.onIsVecInRange(vec, current) }

    /** Returns the part of cost that could not be had. */
    abstract fun extractMedia(cost: Long, simulate: Boolean): Long

    companion object {
        private val createListeners = mutableListOf<Consumer<CastingEnvironment>>()
        @JvmStatic fun addCreateEventListener(listener: Consumer<CastingEnvironment>) { createListeners += listener }
    }
}

interface CastingEnvironmentComponent {
    interface IsVecInRange : CastingEnvironmentComponent {
        fun onIsVecInRange(vec: class_243, current: Boolean): Boolean
    }
}
