/*
 * Composable builders for tappable choice tiles, all rendered through choiceCard, which fills the
 * available width, optionally locks an aspect ratio and centers its content in a Box on a
 * ContentWidgets surface. choiceSquare passes a null ratio so its height follows its content, with
 * at least 118dp. titledImageChoiceSquare and imageChoiceSquare lay out their content via
 * choiceContent, a padded column with the image first and optional content below.
 */
package app.ui.alert

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Typography
import app.ui.cardselect.ContentWidgets

/**
 * The caller's modifier is chained after the minimum height and intrinsic-height rules. Passing a
 * null aspect ratio keeps the tile's height from being tied to its width.
 */
@Composable
fun choiceSquare(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit,
) = choiceCard(Modifier
    .heightIn(min = 118.dp)
    .height(IntrinsicSize.Min)
    .then(modifier),
    aspectRatio = null,
    onClick = onClick) {
    // Aligning to TopCenter overrides the Box's center alignment from choiceCard, so the icon
    // stays at the top even when the tile grows taller.
    Column(
        Modifier
            .padding(16.dp)
            .align(Alignment.TopCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )

        // The weight gives this column all height left below the 40dp icon, and the centered
        // arrangement places the title and subtitle in the middle of that space.
        Column(Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, textAlign = TextAlign.Center, style = Typography.bodyMedium)
            // A null subtitle adds no second Text, so only the title is centered.
            if (subtitle != null) {
                Text(subtitle, textAlign = TextAlign.Center, style = Typography.bodySmall)
            }
        }
    }
}

// Clickable card filling the available width; a non-null aspect ratio keeps it at that ratio.
@Composable
fun choiceCard(
    modifier: Modifier = Modifier,
    aspectRatio: Float? = 1f,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) = ContentWidgets.surface(
    modifier = modifier
        .fillMaxWidth()
        .then(if (aspectRatio != null) Modifier.aspectRatio(aspectRatio) else Modifier),
    onClick = onClick,
) {
    Box(contentAlignment = Alignment.Center) {
        content()
    }
}

/**
 * Same card as imageChoiceSquare, with a single centered title as the content.
 */
@Composable
fun titledImageChoiceSquare(
    modifier: Modifier = Modifier,
    aspectRatio: Float? = 1f,
    onClick: () -> Unit,
    image: @Composable () -> Unit,
    spacing: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    title: String,
    titleStyle: TextStyle = Typography.bodyLarge,
) = choiceCard(modifier, aspectRatio, onClick) {
    choiceContent(image, spacing, contentPadding) {
        Text(title, textAlign = TextAlign.Center, style = titleStyle)
    }
}

/**
 * With null content the tile shows only the image.
 */
@Composable
fun imageChoiceSquare(
    modifier: Modifier = Modifier,
    aspectRatio: Float? = 1f,
    onClick: () -> Unit,
    image: @Composable () -> Unit,
    spacing: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    content: (@Composable ColumnScope.() -> Unit)? = null,
) = choiceCard(modifier, aspectRatio, onClick) {
    choiceContent(image, spacing, contentPadding, content)
}

// Image followed by optional content, stacked and centered horizontally.
@Composable
private fun choiceContent(
    image: @Composable () -> Unit,
    spacing: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // spacedBy inserts the gap only between children, so with no content the image gets no extra
    // space.
    Column(
        Modifier.padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        image()
        // Invoked with this Column as receiver, so the content can use ColumnScope modifiers.
        content?.invoke(this)
    }
}
