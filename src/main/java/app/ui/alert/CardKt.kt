/*
 * Builds card rows: Card passes its title, subtitle and content to Section for layout and wraps
 * the result in Surface, which adds the container, padding, optional click handling and an
 * optional trailing icon. Surface lays out a full-width Row inside ContentWidgets.surface, and the
 * content takes whatever width the icon leaves. The second Card overload skips Section and puts a
 * start icon beside a column of title and bottom content.
 */
package app.ui.alert

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.IconResources
import app.theme.SurfaceDefaults
import app.ui.cardselect.ContentWidgets

/**
 * Padding, click and notice options go to Surface, while the text slots and spacing go to Section;
 * a null content leaves only the subtitle and title.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    horizontalPadding: Dp = 20.dp,
    verticalPadding: Dp = 16.dp,
    title: @Composable () -> Unit,
    subtitle: (@Composable () -> Unit)? = null,
    spacing: Dp = 20.dp,
    showGrayNotice: Boolean = false,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    Surface(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding,
        showGrayNotice = showGrayNotice
    ) {
        Section(
            title = title,
            subtitle = subtitle,
            spacing = spacing,
            content = content
        )
    }
}

/**
 * The enabled flag is only passed to the clickable modifier, so it has no effect when onClick is
 * null.
 */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    onClick: (() -> Unit)? = null,
    horizontalPadding: Dp = 20.dp,
    verticalPadding: Dp = 16.dp,
    showGrayNotice: Boolean = false,
    content: @Composable () -> Unit
) {
    ContentWidgets.surface(
        modifier = modifier,
        containerColor = containerColor
    ) {
        // Only clickable when a click handler is given
        val clickableModifier = if (onClick == null) {
            Modifier
        } else {
            Modifier.clickable(
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
        }

        // The clickable modifier comes after fillMaxWidth and before padding, so the touch target
        // spans the full width, padding included.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(clickableModifier)
                .padding(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding
                ),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the content the remaining width, which pushes the icon to the end;
            // the gap between them is a fixed 20.dp, not a parameter.
            Box(
                modifier = Modifier.weight(1f)
            ) {
                content()
            }
            if (showGrayNotice) {
                // The icon has no content description, so accessibility services skip it.
                Icon(
                    painter = painterResource(IconResources.trailingIcon),
                    contentDescription = null,
                    tint = SurfaceDefaults.trailingColor(androidx.compose.material.MaterialTheme.colors)
                )
            }
        }
    }
}

/**
 * A card with an icon at the start: the title, then bottomContent below it, beside the icon,
 * spacing apart.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    title: @Composable () -> Unit,
    startIcon: @Composable () -> Unit,
    spacing: Dp = 20.dp,
    bottomContent: @Composable ColumnScope.() -> Unit
) {
    // Only modifier and onClick reach Surface, so this overload always uses Surface's default
    // padding and enabled state and never shows the trailing icon.
    Surface(modifier = modifier, onClick = onClick) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            startIcon()
            Column {
                title()
                bottomContent()
            }
        }
    }
}
