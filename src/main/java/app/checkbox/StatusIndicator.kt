/*
 * Builds a family of pill-shaped button composables on top of a card widget. ButtonContent is the
 * base layer: it sets the card's minimum height and shape from a ButtonSize, adds an optional test
 * tag, and lays out an optional leading slot beside the main content in a padded row.
 * ButtonWithIcon fills that leading slot with a tinted icon and the main slot with a text label.
 * CountLabel turns an item count into a label and renders it as a ButtonWithIcon with the add
 * icon.
 */
package app.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.DialogStrings
import app.resources.IconResources
import app.ui.cardselect.ContentWidgets
import clickable.zones.testTag

@Composable
fun ButtonContent(
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color = ContentColor.contentColorFor(containerColor),
    tag: String? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    size: ButtonSize,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // The card is at least size.height tall. A tag such as "save" becomes the test tag "save_tag",
    // and a null tag leaves the modifier unchanged.
    ContentWidgets.card(
        modifier = modifier
            .heightIn(min = size.height)
            .let { if (tag != null) it.testTag(tag + "_tag") else it },
        shape = size.shape,
        containerColor = containerColor,
        contentColor = contentColor,
        onClick = onClick,
        content = {
            Row(
                modifier = Modifier.padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    size.horizontalPadding
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Providing size.textStyle here means any Text in either slot picks up the size's
                // style unless it sets its own.
                CompositionLocalProvider(
                    LocalTextStyle provides size.textStyle
                ) {
                    // The receiver is the leading lambda itself, and this@apply() invokes it. When
                    // leadingContent is null, no Box is emitted, so the spacing applies only
                    // between the children that exist.
                    leadingContent?.apply {
                        Box(
                            modifier = Modifier.size(size.iconSize),
                            contentAlignment = Alignment.Center
                        ) {
                            this@apply()
                        }
                    }
                    Box {
                        content()
                    }
                }
            }
        }
    )
}

/**
 * Negative counts are not filtered out. For example, -3 is neither above 1 nor equal to 0, so it
 * gets the single-item label. The icon is tinted with the same color as the text.
 */
@Composable
fun CountLabel(
    modifier: Modifier = Modifier,
    count: Int,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    containerColor: Color = MaterialTheme.colors.primary,
    size: ButtonSize =  ButtonSize.Small()
) {
    // Label for several items, for none, and for a single item
    val add = if (count > 1) stringResource(
        DialogStrings.added, count
    )
    else if (count == 0) stringResource(DialogStrings.noSync)
    else stringResource(DialogStrings.added1)
    ButtonWithIcon(
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        icon = IconResources.fabAdd,
        iconColor = contentColor,
        label = add,
        size = size
    )
}

@Composable
fun ButtonWithIcon(
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color = ContentColor.contentColorFor(containerColor),
    tag: String? = null,
    icon: Int? = null,
    iconColor: Color = Color.Unspecified,
    label: String,
    size: ButtonSize,
    onClick: (() -> Unit)? = null
) {
    // A null icon resource passes a null leading slot, so only the label is shown.
    ButtonContent(
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        tag = tag,
        leadingContent = if (icon != null) {
            {
                // The icon has no content description, so it is treated as decorative. It is
                // capped at 20dp and centered inside a box of size.iconSize.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.sizeIn(maxWidth = 20.dp, maxHeight = 20.dp),
                    tint = iconColor

                )
            }
        } else null,
        size = size,
        content = {
            Text(
                text = label,
                style = size.textStyle
            )
        },
        onClick = onClick
    )
}
