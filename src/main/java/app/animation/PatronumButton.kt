/*
 * A Compose button that shows its text while idle and a spinner while loading, and animates its
 * width down to its height so the round shape becomes a circle. A click reaches the caller only in
 * the IDLE state, and only when the preventSpamming flag is clear. A keyed LaunchedEffect clears
 * that flag again after the configured delay. The full width comes from a bounded max constraint
 * or, failing that, from the first measured layout size. Animation runs when the caller asks for
 * it or when the system animation scales are not all zero.
 */
package app.animation

import android.content.ContentResolver
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import app.R

@Composable
fun PatronumButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    buttonState: ButtonState? = null,
    enabled: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = PaddingValues(horizontal = 6.dp, vertical = 6.dp),
    text: String,
    textStyle: TextStyle = TextStyle.Default,
    timeToCancelRepeatedClick: Long = 1000L,
    animate: Boolean = false
) {
    // A null state is handled exactly like IDLE.
    val localButtonState = buttonState ?: ButtonState.IDLE

    // Blocks further clicks until timeToCancelRepeatedClick has elapsed.
    var preventSpamming by remember { mutableStateOf(false) }

    // Keyed on the flag, so the effect restarts whenever it flips. Clearing the flag restarts it
    // into the false branch, which does nothing, so each click starts exactly one wait.
    LaunchedEffect(
        key1 = preventSpamming
    ) {
        if (preventSpamming) {
            delay(timeMillis = timeToCancelRepeatedClick)
            preventSpamming = false
        }
    }

    val contentResolver = LocalContext.current.contentResolver
    // With animate = false and all three global scales at 0, this is false and every transition
    // jumps; any non-zero scale makes it true.
    val shouldAnimate = animate || contentResolver.isAnimationDisabled().not()

    val loadingStateDescription = stringResource(R.string.loading_state_description)

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {

        val isLoading = localButtonState == ButtonState.LOADING

        val localDensity = LocalDensity.current


        // This is the fallback full width, used only when the width constraint is unbounded.
        var widthWhenPositioned by remember { mutableStateOf<Dp?>(null) }


        // Under unbounded width this stays null until the first layout reports a size, so the
        // first composition has no width modifier.
        val width = if (constraints.hasBoundedWidth) maxWidth else widthWhenPositioned

        // While loading, the width shrinks to the height so the button becomes a circle.
        val animatedWidthModifier = if (width != null) {
            val isIdle = localButtonState == ButtonState.IDLE
            // Any state other than IDLE targets the height, not just LOADING. For example, a 200dp
            // by 48dp button animates to 48dp wide.
            val targetWidth = if (isIdle) width else maxHeight
            val animatedWidth = animateFloat(
                targetValue = targetWidth,
                animate = shouldAnimate
            )
            Modifier.width(animatedWidth)
        } else Modifier

        val sizeModifier = Modifier.height(maxHeight).onGloballyPositioned {
            // Only the first measured width is kept, so the later shrink toward the circle never
            // overwrites the full width the button returns to.
            if (widthWhenPositioned == null) {
                widthWhenPositioned = localDensity.run {
                    it.size.width.toDp()
                }
            }
        }
        val buttonModifier = sizeModifier.then(animatedWidthModifier)


        // Padding is dropped while loading so the spinner fits inside the narrowed circle.
        val padding = if (isLoading) PaddingValues(0.dp) else contentPadding

        Button(
            onClick = {
                if (preventSpamming.not() && localButtonState == ButtonState.IDLE) {
                    preventSpamming = true
                    onClick()
                }
            },
            modifier = buttonModifier.semantics(mergeDescendants = false) {
                // This description is only attached in LOADING; other states keep the default
                // semantics.
                if (localButtonState == ButtonState.LOADING) {
                    contentDescription = loadingStateDescription
                }
            },
            enabled = enabled,
            elevation = elevation,
            shape = CircleShape,
            colors = colors,
            contentPadding = padding
        ) {

            ShowFadeVisibility(animate = shouldAnimate, visible = localButtonState == ButtonState.IDLE) {
                Text(
                    text = text,
                    style = textStyle,
                    modifier = Modifier
                        .wrapContentHeight(Alignment.CenterVertically),
                )
            }
            ShowFadeVisibility(
                animate = shouldAnimate,
                visible = localButtonState == ButtonState.LOADING,
            ) {



                // The spinner is half the available height, for example 24dp in a 48dp button.
                CircularProgressIndicator(
                    modifier = Modifier.then(Modifier.size(size = this@BoxWithConstraints.maxHeight * 0.5f)),
                    color = LocalContentColor.current,
                    strokeWidth = 2.dp,

                    )
            }


        }
    }
}

/**
 * Returns true only when all three global animation scales equal 0. If any setting is missing, the
 * exception is caught and animations are treated as enabled.
 */
private fun ContentResolver.isAnimationDisabled(): Boolean {
    return try {
        Settings.Global.getFloat(this, Settings.Global.ANIMATOR_DURATION_SCALE) == 0.0f &&
            Settings.Global.getFloat(this, Settings.Global.TRANSITION_ANIMATION_SCALE) == 0.0f &&
            Settings.Global.getFloat(this, Settings.Global.WINDOW_ANIMATION_SCALE) == 0.0f
    } catch (_: Settings.SettingNotFoundException) {
        false
    }
}

@Composable
private fun ShowFadeVisibility(
    animate: Boolean,
    visible: Boolean,
    content: @Composable () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(durationMillis = if (animate) 700 else 0)),
        exit = fadeOut(animationSpec = tween(durationMillis = 0))
    ) {
        content()
    }
}
