/*
 * Draws small pill-shaped tags. TagStyle fixes a tag's height and its icon size, and both
 * composables round their corners by half that height. Both also pad the content by 8dp on each
 * side.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography as AppTypography

/**
 * The size of a tag: its fixed height and the size of its leading icon.
 */
sealed class TagStyle(val height: Dp, val iconSize: Dp) {
    /**
     * A 14dp icon sits inside a 24dp pill.
     */
    class Icon : TagStyle(height = 24.dp, iconSize = 14.dp)
    /**
     * An icon size of 0 keeps the icon box empty, but in IconTag the 4dp gap before the content is
     * still added.
     */
    class Text : TagStyle(height = 24.dp, iconSize = 0.dp)
}

/**
 * A pill of the style's height with a leading icon and content, both drawn in contentColor.
 */
@Composable
fun IconTag(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    leadingIcon: @Composable () -> Unit,
    style: TagStyle,
    content: @Composable () -> Unit,
) {
    // Text and Icon inside the tag that set no colour of their own take contentColor from here.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // A radius of half the height gives fully round ends: for 24dp, the radius is 12dp.
        Row(
            modifier = modifier
                .height(style.height)
                .background(backgroundColor, RoundedCornerShape(style.height / 2))
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The box is fixed to iconSize, so an icon of any size is laid out in exactly that
            // square.
            Box(modifier = Modifier.size(style.iconSize)) { leadingIcon() }
            content()
        }
    }
}

/**
 * A pill of the style's height holding one line of text.
 */
@Composable
fun TextTag(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    text: String,
    style: TagStyle,
) {
    // TextTag reads only the style's height; its iconSize plays no part.
    Box(
        modifier = modifier
            .height(style.height)
            .background(backgroundColor, RoundedCornerShape(style.height / 2))
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The text colour is always textPrimary, whatever backgroundColor is.
        Text(text = text, color = AppColors.textPrimary, style = AppTypography.caption)
    }
}
