/*
 * Functional interface whose single invoke takes four typed arguments, so a lambda can implement
 * it.
 */
package s90
import kotlin.Function

fun interface o_2<P1, P2, P3, P4, R> : Function<R> {
    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
