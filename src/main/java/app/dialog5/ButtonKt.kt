/*
 * Draws a round Material button with an icon and optional uppercased label. Both public
 * composables take the same arguments and pass them unchanged to the private ButtonLayout. They
 * differ only in their default elevation: ButtonWithElevation uses ButtonDefaults.elevation() and
 * ButtonWithColors uses AppButtonDefaults.elevation(). Callers must always supply iconRes and
 * buttonColors, since neither has a default.
 */
package app.dialog5

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.Dp
import clickable.zones.testTag
import app.theme.Typography as AppTypography

// Composable Button widget

@Composable
fun ButtonWithElevation(
    modifier: Modifier = Modifier,
    minWidth: Dp = AppButtonDefaults.largeSize,
    textStyle: TextStyle = AppTypography.bodyMedium,
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    @DrawableRes iconRes: Int,
    iconTint: Color = Color.Unspecified,
    iconSize: Dp? = null,
    text: String? = null,
    contentDescription: String? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    buttonColors: ButtonColors,
    enabled: Boolean = true,
    testTag: String? = null,
    onClick: () -> Unit = {},
) = ButtonLayout(
    modifier = modifier,
    minWidth = minWidth,
    textStyle = textStyle,
    elevation = elevation,
    iconRes = iconRes,
    iconTint = iconTint,
    iconSize = iconSize,
    text = text,
    contentDescription = contentDescription,
    buttonColors = buttonColors,
    contentPadding = contentPadding,
    enabled = enabled,
    testTag = testTag,
    onClick = onClick,
)

/**
 * Same as ButtonWithElevation except for the default elevation: AppButtonDefaults.elevation()
 * (flat) instead of the raised one.
 */
@Composable
fun ButtonWithColors(
    modifier: Modifier = Modifier,
    minWidth: Dp = AppButtonDefaults.largeSize,
    textStyle: TextStyle = AppTypography.bodyMedium,
    elevation: ButtonElevation = AppButtonDefaults.elevation(),
    @DrawableRes iconRes: Int,
    iconTint: Color = Color.Unspecified,
    iconSize: Dp? = null,
    text: String? = null,
    contentDescription: String? = null,
    buttonColors: ButtonColors,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    enabled: Boolean = true,
    testTag: String? = null,
    onClick: () -> Unit = {},
) = ButtonLayout(
    modifier = modifier,
    minWidth = minWidth,
    textStyle = textStyle,
    elevation = elevation,
    iconRes = iconRes,
    iconTint = iconTint,
    iconSize = iconSize,
    text = text,
    contentDescription = contentDescription,
    buttonColors = buttonColors,
    contentPadding = contentPadding,
    enabled = enabled,
    testTag = testTag,
    onClick = onClick,
)

/**
 * Sets the button's width to exactly minWidth through Modifier.width. Icon-only buttons also get
 * that value as their height. The icon is always drawn, and the spacer and text are added only
 * when text is non-null.
 */
@Composable
private fun ButtonLayout(
    modifier: Modifier = Modifier,
    minWidth: Dp,
    textStyle: TextStyle,
    elevation: ButtonElevation = AppButtonDefaults.elevation(),
    @DrawableRes iconRes: Int,
    iconTint: Color = Color.Unspecified,
    iconSize: Dp? = null,
    text: String? = null,
    contentDescription: String? = null,
    buttonColors: ButtonColors,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    enabled: Boolean = true,
    testTag: String? = null,
    onClick: () -> Unit = {},
) {
    // CircleShape rounds the corners by half the smaller side. So a square icon-only button
    // becomes a circle, and a wider button with text becomes a pill. The Icon's own
    // contentDescription is null, so the description set on the button's semantics is the one
    // accessibility services read.
    Button(
        onClick = onClick,
        modifier = modifier.width(minWidth).semantics {
            // Falls back to the text when no content description is given
            (contentDescription ?: text)?.let {
                // If both contentDescription and text are null, nothing is assigned and the button
                // has no description. When the text is used, it is the caller's original string,
                // not the uppercased one shown on screen.
                this.contentDescription = it
            }
        }.testTag(
            "${testTag}_button",
        ).then(
            // Icon-only buttons are square
            if (text == null) {
                // For example, a minWidth of 48.dp gives a 48 by 48 dp button, which CircleShape
                // turns into a circle.
                Modifier.height(minWidth)
            } else {
                // With text present, the height is not forced, so the Button's own minimum size,
                // content and contentPadding decide it.
                Modifier
            }
        ),
        enabled = enabled,
        elevation = elevation,
        shape = CircleShape,
        colors = buttonColors,
        contentPadding = contentPadding,
        content = {
            Icon(
                painter = painterResource(
                    id = iconRes,
                ),
                contentDescription = null,
                modifier = iconSize?.let {
                    // Without an iconSize, the icon stretches to the full height inside the
                    // button's padding. Its width then follows the painter's aspect ratio.
                    Modifier.size(it)
                } ?: Modifier.fillMaxHeight(),
                tint = iconTint,
            )
            if (text != null) {
                // Keeps the standard Material gap between the icon and the label. It is added only
                // in the text branch, so icon-only buttons stay centred without extra space.
                Spacer(
                    modifier = Modifier.size(
                        ButtonDefaults.IconSpacing,
                    ),
                )
                // The label is uppercased with the current locale list, so case rules follow the
                // device language. Callers can pass mixed-case strings.
                Text(
                    text = text.toUpperCase(
                        LocaleList.current,
                    ),
                    style = textStyle,
                )
            }
        }
    )
}
