package z

import androidx.compose.foundation.MutatePriority

/**
 * State of a scrollable container, driven through [a] and [e].
 */
interface A_2 {

    /**
     * Runs [block] in a [w_2] scope with the given [scrollPriority].
     */
    suspend fun a(
        scrollPriority: MutatePriority,
        block: suspend w_2.() -> Unit
    )

    /**
     * Dispatches [delta] straight to this state.
     */
    fun e(delta: Float): Float

    fun b(): Boolean

    fun c(): Boolean

    fun d(): Boolean
}
