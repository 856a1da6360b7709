/*
 * Generic interface over kotlin.Function with eight parameter types, declaring no invoke.
 */
package s90
import kotlin.Function

interface s_2<P1, P2, P3, P4, P5, P6, P7, P8, R> : Function<R>
