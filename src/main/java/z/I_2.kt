/*
 * Wraps a Compose ScrollableState built from the delta consumer so that each A_2 member forwards
 * to one state member.
 */
package z

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState

/**
 * The default [A_2]: Compose's [ScrollableState] over [consumeScrollDelta].
 */
internal class i_2(consumeScrollDelta: (Float) -> Float) : A_2 {
    private val state = ScrollableState(consumeScrollDelta)

    /**
     * Suspends until the block ends; Compose's mutator lets a scroll of equal or higher priority
     * cancel one in progress.
     */
    override suspend fun a(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) =
        state.scroll(scrollPriority, block)

    /**
     * Applies the delta outside any scroll block and returns the part that was consumed.
     */
    override fun e(delta: Float): Float = state.dispatchRawDelta(delta)

    override fun b(): Boolean = state.isScrollInProgress

    override fun c(): Boolean = state.canScrollForward

    override fun d(): Boolean = state.canScrollBackward
}
