/*
 * Shows a payment or document progress screen: a Lottie animation picked from the view state above
 * a title and description that slide vertically into and out of place. The view state is read by
 * two sibling composables. One turns the current animation value into a Lottie player and forwards
 * its iteration callback. The other measures its own height and uses it as the slide distance for
 * both text blocks. The two texts use mirrored delays, so the title appears first and leaves last.
 */
package app.payment.status

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.helpers.LottiePreloader
import app.lottie.LottieAnimationWithIterations
import app.theme.Dimens
import app.theme.Typography
import documents3.DocumentAnimation
import documents3.SGenerateDocumentsViewState as DocumentsViewState

/**
 * Splits the column's height 4:3 between the animation area and the text area, so each keeps its
 * share whatever the content.
 */
@Composable
fun ShowPaymentStatus(
    viewState: DocumentsViewState,
    onLottieIterationFinished: (Int) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caller's onLottieIterationFinished is passed through unchanged, so the Lottie player
        // below reports to the caller directly.
        LottieAnimationByType(
            modifier = Modifier.weight(4f),
            viewState = viewState,
            onLottieIterationFinished = onLottieIterationFinished,
        )
        PaymentDetails(
            modifier = Modifier.weight(3f),
            viewState = viewState,
        )
    }
}

/**
 * When the state has no animation, the Box is still laid out with its weight but stays empty, so
 * the text area below keeps its position.
 */
@Composable
private fun LottieAnimationByType(
    modifier: Modifier = Modifier,
    viewState: DocumentsViewState,
    onLottieIterationFinished: (Int) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        val lottieAnimation = viewState.lottieAnimation
        if (lottieAnimation != null) {
            // The player has a fixed 210×170 dp size and sits at the bottom centre of its area, 20
            // dp above the texts.
            val lottieModifier =
                Modifier
                    .padding(bottom = 20.dp)
                    .width(210.dp)
                    .height(170.dp)
                    .align(Alignment.BottomCenter)
            // The iteration count and the preloaded composition both come from the current
            // animation value, keyed by its resId.
            val iterations = lottieAnimation.iterations
            val composition =
                LottiePreloader
                    .getComposition(lottieAnimation.resId)
            // A separate call site per animation type keeps the animation state of each type apart
            when (lottieAnimation) {
                DocumentAnimation.PaymentIn ->
                    LottieAnimationWithIterations(
                        modifier = lottieModifier,
                        composition = composition,
                        onLottieIterationFinished = onLottieIterationFinished,
                        iterations = iterations,
                    )
                DocumentAnimation.PaymentLoop ->
                    LottieAnimationWithIterations(
                        modifier = lottieModifier,
                        composition = composition,
                        onLottieIterationFinished = onLottieIterationFinished,
                        iterations = iterations,
                    )
                DocumentAnimation.PaymentOut ->
                    LottieAnimationWithIterations(
                        modifier = lottieModifier,
                        composition = composition,
                        onLottieIterationFinished = onLottieIterationFinished,
                        iterations = iterations,
                    )
                DocumentAnimation.DocumentIn ->
                    LottieAnimationWithIterations(
                        modifier = lottieModifier,
                        composition = composition,
                        onLottieIterationFinished = onLottieIterationFinished,
                        iterations = iterations,
                    )
                DocumentAnimation.DocumentLoop ->
                    LottieAnimationWithIterations(
                        modifier = lottieModifier,
                        composition = composition,
                        onLottieIterationFinished = onLottieIterationFinished,
                        iterations = iterations,
                    )
                DocumentAnimation.DocumentOut ->
                    LottieAnimationWithIterations(
                        modifier = lottieModifier,
                        composition = composition,
                        onLottieIterationFinished = onLottieIterationFinished,
                        iterations = iterations,
                    )
                DocumentAnimation.AnnounceSignatureIn ->
                    LottieAnimationWithIterations(
                        modifier = lottieModifier,
                        composition = composition,
                        onLottieIterationFinished = onLottieIterationFinished,
                        iterations = iterations,
                    )
                DocumentAnimation.AnnounceSignatureLoop ->
                    LottieAnimationWithIterations(
                        modifier = lottieModifier,
                        composition = composition,
                        onLottieIterationFinished = onLottieIterationFinished,
                        iterations = iterations,
                    )
            }
        }
    }
}

/**
 * The measured height is kept in remembered state, so the slide distance follows the actual size
 * of the text area.
 */
@Composable
private fun PaymentDetails(
    modifier: Modifier = Modifier,
    viewState: DocumentsViewState,
) {
    val localDensity = LocalDensity.current
    // The height is 0.dp until the first layout pass, so before measuring a hidden text has a
    // target offset of 0 and is not displaced.
    var columnHeightDp by remember { mutableStateOf(0.dp) }
    val title = viewState.title
    val description = viewState.description

    Column(
        modifier =
            modifier
                .onGloballyPositioned {
                    // The size in pixels is converted to dp with the current density, for example
                    // 900 px at density 3 gives 300 dp. Writing the state triggers recomposition,
                    // and a hidden box then moves to the new target.
                    columnHeightDp = with(localDensity) { it.size.height.toDp() }
                },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A missing title renders an empty string and counts as hidden. The title starts showing
        // at once and starts hiding 200 ms late.
        AnimatedFadeBox(
            text = {
                val text = title?.let { stringResource(it.text) } ?: ""
                markdownLabel(
                    text = text,
                    style = Typography.titleMedium,
                    textAlign = TextAlign.Center,
                )
            },
            visible = title?.visible == true,
            targetHeight = columnHeightDp.value,
            showDelay = 0,
            hideDelay = 200,
        )
        // The 8 dp gap is not animated, so it stays in place while both texts slide.
        Spacer(modifier = Modifier.height(8.dp))
        // The description uses the reverse delays of the title. It shows 200 ms after the title
        // and hides at once, so the two blocks stagger in both directions.
        AnimatedFadeBox(
            text = {
                val text = description?.let { stringResource(it.text) } ?: ""
                Text(
                    text = text,
                    textAlign = TextAlign.Center,
                    style = Typography.bodyLarge,
                )
            },
            visible = description?.visible == true,
            targetHeight = columnHeightDp.value,
            showDelay = 200,
            hideDelay = 0,
        )
    }
}

// Slides the content down by targetHeight while hidden and back to its place when visible
@Composable
private fun AnimatedFadeBox(
    modifier: Modifier = Modifier,
    text: @Composable () -> Unit,
    visible: Boolean,
    targetHeight: Float,
    showDelay: Int,
    hideDelay: Int,
) {
    // The offset takes its spec from the new visibility. A change mid-animation retargets from the
    // current offset instead of jumping.
    val offsetY by
        animateDpAsState(
            targetValue = if (visible) 0.dp else targetHeight.dp,
            animationSpec =
                if (visible) {
                    // Showing takes 1000 ms after showDelay. With a 300 dp column, the offset runs
                    // from 300 dp to 0 dp.
                    tween(durationMillis = 1000, delayMillis = showDelay)
                } else {
                    // Hiding is faster at 600 ms after hideDelay. It moves the content down by the
                    // full column height, past the bottom of its own area.
                    tween(durationMillis = 600, delayMillis = hideDelay)
                },
        )
    // Only the offset changes, not the alpha, so a hidden text is still composed and drawn at its
    // shifted position.
    Box(
        modifier = modifier.offset(y = offsetY),
        contentAlignment = Alignment.TopStart,
    ) {
        text()
    }
}
