/*
 * Yields a Dp for composition that either eases toward its target through a remembered Compose
 * animation or jumps straight to it.
 */
package app.animation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

// Animates towards the target over 300 ms when enabled, otherwise returns the target directly.
@Composable
fun animateFloat(targetValue: Dp, animate: Boolean): Dp {
    // Flipping animate drops the remembered animation state, so re-enabling starts at the current
    // target rather than the old value.
    return if (animate) {
        val animated =
            animateDpAsState(
                targetValue,
                animationSpec = tween(
                    300,
                    easing = FastOutSlowInEasing,
                )
            )
        // Reading the value during composition makes each animation frame recompose the caller.
        readCurrent(animated)
    } else {
        // No animation state is created on this path.
        targetValue
    }
}

private fun readCurrent(state: State<Dp>): Dp {
    return state.value
}
