package shape

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import function.n_2
import geometry.m_2
import u0.N1_2
import u0.S1_2
import u0.a0_2
import u0.g2_2

/**
 * A shape whose outline is a path filled in by [builder] for the given size and layout direction.
 */
class BuilderShape(
    private val builder: n_2<S1_2, m_2, LayoutDirection, Unit>
) : g2_2 {

    override fun a(
        size: Long,
        layoutDirection: LayoutDirection,
        density: Density
    ): N1_2 {
        return N1_2.a_2(
            a0_2.a().apply {
                // Density is not passed to the builder.
                builder.invoke(this, m_2.c(size), layoutDirection)
                // close() runs after the builder returns, so builders need not call it.
                close()
            }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuilderShape) return false

        // Identity on the builder: two separate lambdas with the same body give unequal shapes.
        return other.builder === builder
    }

    override fun hashCode(): Int {
        return builder.hashCode()
    }
}
