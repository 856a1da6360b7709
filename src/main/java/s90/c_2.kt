/*
 * Generic interface over kotlin.Function with twelve parameter types, declaring no invoke.
 */
package s90
import kotlin.Function

interface c_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> : Function<R>
