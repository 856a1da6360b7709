/*
 * Generic interface over kotlin.Function with ten parameter types, declaring no invoke method.
 */
package s90
import kotlin.Function

interface a_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> : Function<R>
