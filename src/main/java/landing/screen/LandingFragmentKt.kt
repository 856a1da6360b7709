/*
 * Builds the landing screen. It loads three Lottie animations from raw resources and shows them in
 * a horizontal pager with an indicator, above a login button and a start button whose label
 * follows the current page. Each animation moves the pager to the next page when it finishes,
 * wrapping to the first. The screen view is tracked once, and each page change is tracked with
 * that page's id. LottieAnimatorRandom drives the current page's animation through the per-page
 * state held in LandingAnimationsState, so a page keeps its progress while other pages are shown.
 */
package landing.screen

import analytics.tracker.StatefulTracker
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.R
import app.housing2.AnalyticsParam
import app.designsystem.button.AppButton
import app.dialog5.AppButtonDefaults
import app.checkbox.PagerIndicator
import app.tracking2.TrackerView
import app.helpers.isTablet
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.resetToBeginning
import kotlinx.coroutines.launch

@Composable
fun LandingContent(
    tracker: StatefulTracker? = null,
    onStartClick: (() -> Unit)? = null,
    onLoginClick: (() -> Unit)? = null,
) {
    // Keyed on Unit, so the screen view is tracked once when this content enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        tracker?.track(TrackerView.FACTORY.landingScreen())
    }
    // Tablets get narrower content (0.6 instead of 0.9 of the width) and a full-width logo instead
    // of two thirds.
    val largeScreen = isTablet()
    // Compositions load asynchronously and stay null until parsed, which is why the pager checks
    // for null before animating.
    val lottie1 by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.landing_quote))
    val lottie2 by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.landing_products))
    val lottie3 by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.landing_reviews))
    // Page order is set here and must match the indices of trackingIds and of the start-button
    // labels: page 1 is "products" and R.string.landing_start_products.
    val compositions = listOf(lottie1, lottie2, lottie3)
    val trackingIds = listOf("quote", "products", "reviews")
    val pagerState = rememberPagerState { compositions.size }
    // Reruns on every page change, including the first page 0. It stores the page id in the
    // tracker and sends it as the Value parameter; getOrNull turns an index with no id into an
    // empty string.
    LaunchedEffect(pagerState.currentPage) {
        tracker?.state = trackingIds.getOrNull(pagerState.currentPage)
        tracker?.track(
            TrackerView.FACTORY.landingPage(),
            AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, tracker?.state ?: "")
        )
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val widthFraction = if (largeScreen) 0.6f else 0.9f
        // Remembered without keys, so the state count is fixed at first composition and each
        // page's progress survives swiping away and back.
        val animationsState = remember { LandingAnimationsState(compositions.size) }
        val coroutineScope = rememberCoroutineScope()
        // Merges the logo and pager into one accessibility node. Weight gives this column the
        // height left over after the buttons, and the scroll keeps the content reachable on short
        // screens.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .fillMaxWidth(widthFraction)
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.landing_logo),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(if (largeScreen) 1f else 0.6666667f)
                    .padding(top = 16.dp),
            )
            // Read here because stringResource is composable and cannot be called inside the
            // non-composable semantics block.
            val animationContentDescription = stringResource(R.string.landing_animation_description)
            Column(
                modifier = Modifier
                    .semantics { text = AnnotatedString(animationContentDescription) }
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Cleared semantics hide the indicator, so assistive tools read only the animation
                // description.
                PagerIndicator(
                    modifier = Modifier
                        .clearAndSetSemantics {}
                        .fillMaxWidth(0.8f),
                    pagerState = pagerState,
                )
                // An aspect ratio of 0.8333 makes each page 1.2 times as tall as it is wide, so a
                // 300dp-wide page is 360dp tall.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.8333333f),
                ) { page ->
                    val composition = compositions[page]
                    val animationState = animationsState.states[page]
                    if (composition != null) {
                        // Only the visible page runs the animator. Neighbouring pages still draw,
                        // frozen at their stored progress.
                        if (pagerState.currentPage == page) {
                            LottieAnimatorRandom(
                                composition = composition,
                                state = animationState,
                                onFinished = {
                                    coroutineScope.launch {
                                        // The modulo wraps the pager: on page 2 of 3, (2 + 1) % 3
                                        // = 0, so it returns to the first page.
                                        pagerState.animateScrollToPage(
                                            (pagerState.currentPage + 1) % pagerState.pageCount
                                        )
                                    }
                                },
                            )
                        }
                    }
                    // Progress is given as a lambda, so the animatable is read while drawing
                    // rather than recomposing the page on each frame.
                    LottieAnimation(
                        composition = composition,
                        progress = { animationState.animatable.progress },
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
        AppButton(
            text = stringResource(R.string.landing_login),
            colors = AppButtonDefaults.secondaryColors(),
            modifier = Modifier
                .fillMaxWidth(widthFraction)
                .padding(top = 16.dp, bottom = dimensionResource(R.dimen.landing_button_bottom_margin)),
            testTag = "landing_login",
            onClick = { onLoginClick?.invoke() },
        )
        // Indexed by the current page, so this list needs one label per page or the lookup fails.
        AppButton(
            text = stringResource(
                listOf(
                    R.string.landing_start_quote,
                    R.string.landing_start_products,
                    R.string.landing_start_reviews,
                )[pagerState.currentPage]
            ),
            colors = AppButtonDefaults.primaryColors(),
            modifier = Modifier
                .fillMaxWidth(widthFraction)
                .padding(top = 8.dp),
            testTag = "landing_start",
            onClick = { onStartClick?.invoke() },
        )
    }
}

/**
 * Plays [composition] once per run. When it has reached its end, it is rewound: the first time it
 * plays again, afterwards an automatic page calls [onFinished] instead.
 */
@Composable
private fun LottieAnimatorRandom(
    composition: LottieComposition,
    state: LandingAnimationState,
    onFinished: () -> Unit,
) {
    // isAtEnd is a key, so the effect restarts whenever the animation reaches or leaves its end.
    LaunchedEffect(composition, state.animatable.isAtEnd) {
        var animate = true
        // Only a stopped animation sitting at its end is rewound. A mid-way animation resumes from
        // where it stopped.
        if (!state.animatable.isPlaying && state.animatable.isAtEnd) {
            // A null startedAt means this state has not yet completed a play.
            val firstRun = state.startedAt == null
            state.animatable.resetToBeginning()
            if (firstRun) {
                state.startedAt = System.currentTimeMillis()
            } else if (state.mode == LandingAnimationState.Mode.Automatic) {
                onFinished()
                // Skips playing so that the pager scroll started by onFinished moves on to the
                // next page.
                animate = false
            }
        }
        if (animate) {
            // Starts from the stored progress and, if an animation is already running, continues
            // it instead of restarting.
            state.animatable.animate(
                composition,
                iterations = 1,
                initialProgress = state.animatable.progress,
                continueFromPreviousAnimate = state.animatable.isPlaying,
            )
        }
    }
}
