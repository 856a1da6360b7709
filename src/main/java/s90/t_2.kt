/*
 * Generic interface over kotlin.Function with nine parameter types, declaring no invoke.
 */
package s90
import kotlin.Function

interface t_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : Function<R>
