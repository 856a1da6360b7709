package app.checkbox

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode.NOT_SCROLLABLE
import app.checkbox.ScrollMode.SCROLLABLE
import app.checkbox.ScrollMode.SCROLLABLE_OVERFLOW
import app.theme.AppTheme
import app.theme.Dimens

/**
 * Composable function to display a scrollable content area with an optional header and footer.
 *
 * Utilizes a [ColumnScope] for the main scrollable content.
 *
 * @param modifier Modifier to be applied to this composable.
 * @param header Optional composable content for the header area, displayed above the scrollable body and footer.
 * @param footer Optional composable content for the footer area, displayed below the scrollable body and header.
 * @param verticalArrangement The vertical arrangement of the scrollable content area's [ColumnScope].
 *                             Controls spacing between children within the scrollable body.
 * @param horizontalAlignment The horizontal alignment of the scrollable content area's [ColumnScope].
 *                             Controls alignment of children within the scrollable body.
 * @param scrollMode How the scrollable body area scrolls. Defaults to [ScrollMode.SCROLLABLE].
 * @param horizontalPadding Horizontal padding for the scrollable body area. Defaults to [Dimens.contentPadding].
 * @param scrollState Scroll state of the scrollable body area.
 * @param topSpacing Vertical spacing above the scrollable content area. Defaults to 12.dp.
 * @param footerSpacing Vertical spacing below the footer. Defaults to 24.dp.
 * @param footerScrollableSpacing Vertical spacing between the scrollable body area and the footer. Defaults to 20.dp.
 * @param backgroundColor Background color of the entire composable. Defaults to [AppTheme.colors.background].
 * @param bottomContent Optional composable content displayed at the very bottom of the screen, below everything else.
 * @param bottomPadding Padding around the [bottomContent] composable. Defaults to 10.dp.
 * @param scrollableContent Composable lambda that provides the content for the scrollable body area.
 *                          It receives a [ColumnScope] as context.
 *
 */
@Composable
fun ScrollWithFooter(
    modifier: Modifier = Modifier,
    header: (@Composable ColumnScope.() -> Unit) ? = null,
    footer: (@Composable () -> Unit) ? = null,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    scrollMode: ScrollMode = SCROLLABLE,
    horizontalPadding: Dp = Dimens.contentPadding,
    scrollState: ScrollState = rememberScrollState(),
    topSpacing: Dp = 12.dp,
    footerSpacing: Dp = 24.dp,
    footerScrollableSpacing: Dp = 20.dp,
    backgroundColor: Color = AppTheme.colors.background,
    bottomContent: (@Composable () -> Unit) ? = null,
    bottomPadding: Dp = 10.dp,
    scrollableContent: @Composable ColumnScope.() -> Unit,
) {
    // Footer height in pixels. It starts at 0 and is only written in SCROLLABLE_OVERFLOW mode, so
    // until the footer's first layout the body's bottom padding is just footerScrollableSpacing.
    var footerHeight by remember {
        mutableIntStateOf(IntSize.Zero.width)
    }

    // This outer column always stacks top to start; the caller's arrangement and alignment apply
    // only to the body column.
    Column(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top spacing sits above the header as well as the body.
        Spacer(modifier = Modifier.height(topSpacing))
        if (header != null) {
            header()
        }
        // Example: a 150px footer at density 2 gives 75.dp + 20.dp = 95.dp of extra scrollable
        // space at the end of the content.
        val scrollModifier = when (scrollMode) {
            SCROLLABLE -> Modifier.fillMaxHeight().verticalScroll(state = scrollState)
            // Leaves room below the content for the measured footer height.
            SCROLLABLE_OVERFLOW -> Modifier.fillMaxHeight().verticalScroll(state = scrollState).padding(bottom = with(LocalDensity.current) { footerHeight.toDp() } + footerScrollableSpacing)
            NOT_SCROLLABLE -> Modifier.fillMaxHeight()
        }

        // The weight gives the body whatever height the header, footer and bottom content leave,
        // which keeps the footer at the bottom.
        Column(
            modifier = scrollModifier.weight(1f).padding(horizontal = horizontalPadding),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment
        ) {
            scrollableContent()
        }
        // In these modes the footer follows a fixed spacer. Overflow mode instead adds that
        // spacing to the body's bottom padding.
        if (scrollMode != SCROLLABLE_OVERFLOW) {
            if (footer != null) {
                Spacer(modifier = Modifier.height(footerScrollableSpacing))
                footer(spacing = footerSpacing, footerContent = footer)
            }
        }
        if (scrollMode == SCROLLABLE_OVERFLOW) {
            if (footer != null) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(
                        modifier = Modifier.onGloballyPositioned {
                            // Writing this state recomposes the body with padding matching the
                            // footer's current height.
                            footerHeight = it.size.height
                        },
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.Start
                    ) {
                        footer(spacing = footerSpacing, footerContent = footer)
                    }
                }
            }
        }

        if (bottomContent != null) {
            // The padding applies on every side of the bottom content, not just below it.
            Box(modifier = Modifier.padding(bottomPadding), contentAlignment = Alignment.TopStart) {
                bottomContent.invoke()
            }
        }
    }
}

/**
 * The given spacing always goes below the footer content, so it also counts toward the measured
 * footer height.
 */
@Composable
private fun footer(
    spacing: Dp = 24.dp,
    footerContent: @Composable () -> Unit,
) {
    footerContent()
    Spacer(modifier = Modifier.height(spacing))
}
