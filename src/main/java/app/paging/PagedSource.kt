/*
 * Exposes items as a lazy Sequence with a count, and T is covariant (out).
 */
package app.paging

import kotlin.sequences.Sequence

interface PagedSource<out T> {
    fun items(): Sequence<T>
    val count: Int
}
