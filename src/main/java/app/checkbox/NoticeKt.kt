/*
 * Builds a full-width header bar with a leading slot, a trailing slot and a weighted center. The
 * public entry points pass their inputs down a chain: showLabeledMessage resolves its icons and
 * labels and calls showCenteredMessage, which calls layoutTwoSlots, which calls layoutThreeSlots.
 * layoutTwoSlots always wraps each side in showTextOrSpacer. With the default sizes, each side is
 * then 54dp wide whether or not it has an icon, so the center content stays centered.
 */
package app.checkbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.DialogStrings
import app.resources.IconResources
import app.theme.AppColors
import app.theme.SurfaceDefaults
import app.theme.Typography

/**
 * Puts centerText in the middle slot. leadingText and trailingText are never drawn as text; they
 * only become the content descriptions of the side icons.
 */
@Composable
fun showCenteredMessage(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.surface,
    leadingIcon: Painter? = null,
    leadingText: String? = null,
    centerText: String,
    centerColor: Color = AppColors.palette18,
    trailingIcon: Painter? = null,
    trailingText: String? = null,
    onLeadingClick: (() -> Unit)? = null,
    onTrailingClick: (() -> Unit)? = null
) =
    layoutTwoSlots(modifier,
        color,
        leadingIcon,
        leadingText,
        {
            // With maxLines = 2 and the default overflow, any text past two lines is cut off.
            Text(
                text = centerText,
                color = centerColor,
                maxLines = 2,
                style = Typography.headlineLarge
            )
        },
        trailingIcon,
        trailingText,
        onLeadingClick,
        onTrailingClick)

/**
 * The center Box takes all the width left after the padding, the side slots and the 10dp gaps. Its
 * content is centered between the sides, not on the whole bar, so it is only truly centered when
 * both sides are equally wide.
 */
@Composable
fun layoutThreeSlots(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.surface,
    left: @Composable (() -> Unit)? = null,
    center: @Composable (() -> Unit)? = null,
    right: @Composable (() -> Unit)? = null
) =
    Row(
        modifier = modifier
            .background(color)
            .fillMaxWidth()
            .height(SurfaceDefaults.iconSize)
            .padding(horizontal = 11.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
       // A null slot emits nothing, so it takes no width and adds no spacing gap.
       left?.invoke()
       Box(modifier=Modifier.weight(1f), contentAlignment = Alignment.Center){
           center?.invoke()
    }
    right?.invoke()
}

/**
 * Both side lambdas are always non-null, so each side slot is always emitted.
 */
@Composable
private fun layoutTwoSlots(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.surface,
    leadingIcon: Painter? = null,
    leadingText: String? = null,
    content: @Composable (() -> Unit)? = null,
    trailingIcon: Painter? = null,
    trailingText: String? = null,
    onLeadingClick: (() -> Unit)? = null,
    onTrailingClick: (() -> Unit)? = null
) =
    layoutThreeSlots(
        modifier =modifier,color = color,
        left = {showTextOrSpacer(icon =leadingIcon,text=leadingText,onClick= onLeadingClick)},
        center = content,
        right =  {showTextOrSpacer(icon = trailingIcon,text=trailingText,onClick= onTrailingClick)},
    )

/**
 * Both painters are loaded on every composition and dropped by takeIf when their flag is false. A
 * false flag gives a spacer, and the matching click callback is then never attached.
 */
@Composable
fun showLabeledMessage(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.surface,
    hasLeadingIcon: Boolean,
    hasTrailingIcon: Boolean,
    label: String = "",
    labelColor : Color = AppColors.palette18,
    onLeadingClick: (() -> Unit)? = null,
    onTrailingClick: (() -> Unit)? = null
) =
    showCenteredMessage(
        modifier = modifier,
        color = color,
        leadingIcon = painterResource(IconResources.leadingIcon).takeIf { hasLeadingIcon },
        leadingText = stringResource(DialogStrings.leadingLabel),
        centerText =label,
        centerColor =labelColor,
        trailingIcon =painterResource(IconResources.trailingIcon).takeIf { hasTrailingIcon },
        trailingText =  stringResource(DialogStrings.trailingLabel),
        onLeadingClick = onLeadingClick,
        onTrailingClick= onTrailingClick,
    )

@Composable
fun showTextOrSpacer(
    modifier: Modifier = Modifier,
    icon: Painter?,
    text: String?,
    onClick: (() -> Unit)?,
    iconSize: Dp = 34.dp,
    padding: Dp = 10.dp
) {
    // Remembered before the branch so the clickable and the ripple share one source, and the
    // remember call keeps its place when the icon toggles between present and null.
    val interactionSource = remember { MutableInteractionSource() }
    if (icon != null) {
        // Without onClick there is no click handling or button role, so the ripple never gets a
        // press to show.
        val clickModifier = if (onClick == null) Modifier else
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,  // We show our own ripple effect
                role = Role.Button, onClick =onClick
            )
        // Clickable comes before padding, so the touch area includes it: 34 + 2 × 10 = 54dp.
        Box(modifier = modifier
            .then(clickModifier)
            .padding(padding), contentAlignment = Alignment.Center) {
            // The indication follows clip, so the ripple is drawn inside the circle.
            Image(
                painter = icon,
                contentDescription = text,
                modifier =Modifier.size(iconSize)
                    .clip(CircleShape)
                    .indication(interactionSource, ripple()))
        }
    } else Spacer(modifier = modifier.width(iconSize + padding * 2)) // keeps the slot's width without an icon
}
