/*
 * Generic interface over kotlin.Function with eleven parameter types, declaring no invoke.
 */
package s90
import kotlin.Function

interface b_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> : Function<R>
