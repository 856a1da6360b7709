/*
 * Wraps Material `Surface` in composables that share one set of parameters: shape, container and
 * content colours, border, elevation and an optional click handler. `surface` does the only real
 * work. Every other surface and card variant just changes some defaults and forwards to it, so a
 * call moves from variant defaults to `surface` and then to Material. `textButton` builds on
 * `card` and adds an icon above text, taking its colours and icon from a `ButtonSpec`. No state is
 * held between calls.
 */
package app.ui.cardselect

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.SurfaceDefaults
import app.theme.Typography

/** The content widgets: surfaces, cards and text buttons, under the one name that the screens call. */
object ContentWidgets {

/**
 * The opt-in is needed because Material's clickable `Surface` overload is experimental. When
 * `contentColor` is not passed, `contentColorFor` gives the theme's matching on-colour for a theme
 * container colour, and otherwise the current local content color.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun surface(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    containerColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(containerColor),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable (() -> Unit),
) {
    // The clickable `Surface` overload needs a non-null `onClick`, so a null handler takes the
    // plain overload instead. That surface then gets no click handling or click indication.
    if (onClick != null) {
        Surface(
            onClick = onClick,
            modifier = modifier,
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
            border = border,
            elevation = elevation
        ) {
            content()
        }
    } else {
        Surface(
            modifier = modifier,
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
            border = border,
            elevation = elevation
        ) {
            content()
        }
    }

}

/**
 * Differs from `surface` only in its defaults: a background-coloured container outlined by a 1.dp
 * border in the theme's surface colour. Passing `border = null` removes the outline.
 */
@Composable
fun surfaceWithDefaults(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    containerColor: Color = MaterialTheme.colors.background,
    contentColor: Color = contentColorFor(containerColor),
    border: BorderStroke? = BorderStroke(1.dp, MaterialTheme.colors.surface),
    elevation: Dp = 0.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable (() -> Unit),
) {
    surface(
        modifier = modifier,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        border = border,
        elevation = elevation,
        onClick = onClick,
        content = content
    )
}

/**
 * The default shape is the theme's medium shape with only the bottom-start corner squared off.
 */
@Composable
fun outlinedSurface(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium.copy(bottomStart = CornerSize(0.dp)),
    containerColor: Color = AppColors.palette07,
    contentColor: Color = MaterialTheme.colors.onSurface,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable (() -> Unit),
) {
    // The arguments are passed by position, so they must stay in the same order as `surface`'s
    // parameters, or values will land in the wrong slots.
    surface(modifier, shape, containerColor, contentColor, border, elevation, onClick, content)
}

/**
 * Unlike `surface`, the content colour is fixed to `onSurface` rather than derived from the
 * container. Changing `containerColor` therefore leaves the text colour unchanged.
 */
@Composable
fun card(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    containerColor: Color = SurfaceDefaults.contentColor(MaterialTheme.colors),
    contentColor: Color = MaterialTheme.colors.onSurface,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable (() -> Unit),
) = surface(
    modifier = modifier,
    shape = shape,
    containerColor = containerColor,
    contentColor = contentColor,
    border = border,
    elevation = elevation,
    onClick = onClick,
    content = content
)

/**
 * Forwards by position to `card`, so its parameter order must stay the same as `card`'s.
 */
@Composable
fun cardWithDefaults(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    containerColor: Color = AppColors.palette03,
    contentColor: Color = AppColors.palette13,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable (() -> Unit),
) = card(modifier, shape, containerColor, contentColor, border, elevation, onClick, content)

/**
 * Only the colours come from `spec`, while shape, border and elevation stay at `card`'s defaults.
 * The padding is applied inside the card, so on a clickable button the pressed area includes the
 * padding.
 */
@Composable
fun textButton(
    modifier: Modifier = Modifier,
    spec: ButtonSpec = ButtonSpecDefaults.Default,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    onClick: (() -> Unit)? = null,
    text: @Composable () -> Unit,
) {
    card(
        modifier = modifier,
        containerColor = spec.containerColor(),
        contentColor = spec.contentColor(),
        onClick = onClick
    ) {
        // Stacks the icon above the text, 8.dp apart, with both centred horizontally.
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // `Color.Unspecified` draws the icon in its own colours instead of tinting it with the
            // content colour. A null description makes accessibility services skip the icon.
            Icon(
                painter = painterResource(spec.icon()),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified
            )
            // Text in the slot that reads `LocalTextStyle` gets `bodyLarge`, unless it passes its
            // own style.
            CompositionLocalProvider(
                LocalTextStyle provides Typography.bodyLarge,
            ) {
                text()
            }
        }
    }
}

/**
 * Always uses the default spec and `textButton`'s 16.dp padding; only the modifier, click handler
 * and text can vary.
 */
@Composable
fun simpleTextButton(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    text: @Composable () -> Unit,
) = textButton(
    modifier = modifier,
    spec = ButtonSpecDefaults.Default,
    onClick = onClick,
    text = text
)

/** A section of a page: its content, one under the other. */
@Composable
fun section(content: @Composable ColumnScope.() -> Unit) = Column(content = content)

/**
 * A card's title: its icon beside its text, centred vertically in the card. The text takes the
 * card's current text style.
 */
@Composable
fun title(titleText: String, titleIcon: Painter) {
    // `fillMaxHeight` makes the row as tall as its parent allows, so `CenterVertically` centres
    // the icon and text within that height. The padding is asymmetric: 16.dp at the start and
    // 24.dp at the end.
    Row(
        modifier = Modifier.fillMaxHeight().padding(start = 16.dp, end = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is always drawn 64.dp square and has no description for accessibility services.
        Image(painter = titleIcon, contentDescription = null, modifier = Modifier.size(64.dp))
        androidx.compose.material3.Text(text = titleText)
    }
}
}
