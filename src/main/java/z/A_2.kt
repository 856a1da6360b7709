package z

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope

/**
 * State of a scrollable container, driven through [a] and [e].
 */
interface A_2 {

    /**
     * Runs [block] in a [ScrollScope] scope with the given [scrollPriority].
     */
    suspend fun a(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    )

    /**
     * Dispatches [delta] straight to this state.
     */
    fun e(delta: Float): Float

    fun b(): Boolean

    fun c(): Boolean

    fun d(): Boolean
}
