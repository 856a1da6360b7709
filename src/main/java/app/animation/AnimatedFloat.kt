package app.animation

import a0.State
import h1.Dp
import w.Contract
import w.EasingProvider
import w.ProfileRepository
import androidx.compose.runtime.Composable

// Animates towards the target over 300 ms when enabled, otherwise returns the target directly.
@Composable
fun animateFloat(value: Dp, animate: Boolean): Dp {
    // The animation call runs only in this branch, so toggling animate changes which calls run
    // during composition.
    return if (animate) {
        val animated =
            Contract.animateDpAsState(
                value,
                animationSpec = ProfileRepository.tween(
                    300,
                    easing = EasingProvider.easing(),
                )
            )
        readCurrent(animated)
    } else {
        value
    }
}

private fun readCurrent(state: State<Dp>): Dp {
    return state.value
}
