/*
 * Functional interface whose single invoke takes three typed arguments, so a lambda can implement
 * it.
 */
package s90
import kotlin.Function

fun interface n_2<P1, P2, P3, R> : Function<R> {
    fun invoke(p1: P1, p2: P2, p3: P3): R
}
