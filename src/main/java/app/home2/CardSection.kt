/*
 * Lays out a scrollable home page as a header block over a picture, followed by a content block,
 * joined by a strip with rounded top corners so the content reads as a card rising over the
 * header. HomePageTemplate takes header and content as slots and paints the viewport
 * header-colored on top and content-colored on the lower half through cardShape.
 */
package app.home2

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import androidx.compose.material.LocalContentColor as LocalContentColors
import fr.melrovik.app.R

@Composable
fun HomePageTemplate(
    cornerRadius: Dp = 16.dp,
    @DrawableRes headerIconResId: Int = R.drawable.ic_rounded_book,
    header: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Read once so the corner strip and the content column share the exact color of the lower-half
    // backdrop.
    val contentBackground = AppTheme.colors.contentBackground
    // Both backgrounds come before verticalScroll, so they paint the fixed viewport rather than
    // the scrolled children: for an 800-pixel viewport the top 400 show the header color and the
    // bottom 400 the content color, which fills any gap below short content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.headerBackground)
            .background(AppTheme.colors.contentBackground, cardShape)
            .verticalScroll(rememberScrollState()),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
        ) {
            // matchParentSize makes the picture take the Box size after the header and strip are
            // measured, so it never sets the height; Crop fills that area and trims overflow.
            Image(
                painter = painterResource(headerIconResId),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
            Column {
                // Only the header slot gets the header content color; the content slot keeps the
                // inherited one.
                CompositionLocalProvider(
                    LocalContentColors provides AppTheme.colors.headerContent
                ) {
                    header()
                }
                // Rounded top edge of the content area, drawn over the header image
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(cornerRadius)
                        .background(
                            contentBackground,
                            RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
                        ),
                )
            }
        }
        Column(
            modifier = Modifier
                .background(contentBackground)
                .animateContentSize(),
        ) {
            content()
        }
    }
}

// Covers only the lower half of the bounds
private val cardShape = GenericShape { size, _ ->
    moveTo(0f, size.height / 2)
    // For 400 by 800 bounds the path goes from (0, 400) to (400, 400), down to (400, 800), back to
    // (0, 800), and the fill closes it.
    lineTo(size.width, size.height / 2)
    lineTo(size.width, size.height)
    lineTo(0f, size.height)
}
