package app.lottie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.animateLottieCompositionAsState

/**
 * Plays the composition the given number of times and reports each finished iteration with the
 * count of iterations played so far (1, 2, ...). A null composition shows nothing and reports
 * nothing.
 */
@Composable
fun LottieAnimationWithIterations(
    modifier: Modifier = Modifier,
    composition: LottieComposition?,
    onLottieIterationFinished: (Int) -> Unit,
    iterations: Int,
) {
    val animationState =
        animateLottieCompositionAsState(
            composition = composition,
            iterations = iterations,
        )

    // iteration counts from 1: reaching iteration n + 1 means n iterations have finished, and the
    // last one finishes when the animation is at its end.
    LaunchedEffect(animationState.iteration, animationState.isAtEnd) {
        val finishedIterations =
            if (animationState.isAtEnd) animationState.iteration else animationState.iteration - 1
        if (finishedIterations > 0) {
            onLottieIterationFinished(finishedIterations)
        }
    }

    LottieAnimation(
        composition = composition,
        progress = { animationState.progress },
        modifier = modifier,
    )
}
