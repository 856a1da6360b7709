/*
 * Draws a horizontal strip of selectable schedule days, plus a shimmer skeleton version of it for
 * the loading state. daysRow estimates whether the days are wider than the space left after 32dp
 * of horizontal padding. Only then does it show back and forward arrows, which scroll a shared
 * LazyListState one item at a time. It also scrolls the selected day into view whenever the
 * selected index changes and that day is not fully visible. dayItem draws each day, and
 * highlightStrip fills its width with as many fixed-size placeholder cells as fit.
 */
package app.schedule.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.booking.model.ScheduleDayViewData
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import app.theme.AppColors
import app.theme.Typography
import kotlinx.coroutines.launch

/**
 * Each color and the number style come in pairs, and the pair is chosen by item.selected. When
 * onClick is null the cell stays clickable and shows a ripple, but a tap does nothing. The clip
 * comes before background and clickable, so both the fill and the ripple follow the extraLarge
 * shape.
 */
@Composable
private fun dayItem(modifier: Modifier = Modifier, item: ScheduleDayViewData, width: Dp = 44.dp, bgColor: Color = AppColors.palette13, selectedBgColor: Color = AppColors.palette20, dayNameColor: Color = AppColors.palette19, selectedDayNameColor: Color = AppColors.palette13, dayNumberColor: Color = AppColors.palette18, selectedDayNumberColor: Color = AppColors.palette13, dayNumberStyle: TextStyle = Typography.bodyLarge, selectedDayNumberStyle: TextStyle = Typography.bodyMedium, onClick: ((ScheduleDayViewData) -> Unit)? = null) {
    val containerColor = if (item.selected) selectedBgColor else bgColor
    val dayNmColor = if (item.selected) selectedDayNameColor else dayNameColor
    val dayNumColor = if (item.selected) selectedDayNumberColor else dayNumberColor
    val dayNumStyle = if (item.selected) selectedDayNumberStyle else dayNumberStyle

    Column(
        modifier = modifier
            .clip(MaterialTheme.shapes.extraLarge)
            .background(containerColor)
            .clickable(onClick = { onClick?.invoke(item) })
            .width(width)
            .padding(4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = item.dayName, color = dayNmColor, textAlign = TextAlign.Center, style = Typography.bodyMedium)
        Text(
            text = item.dayNumber,
            modifier = Modifier.padding(top = 10.dp),
            color = dayNumColor,
            textAlign = TextAlign.Center,
            style = dayNumStyle,
        )
    }
}

@Composable
fun highlightStrip(modifier: Modifier = Modifier, itemWidth: Dp = 44.dp, itemHeight: Dp = 54.dp, spacing: Dp = 6.dp, color: Color = AppColors.palette14) {
    // The caller's modifier goes to the LazyRow, not to this box. Because the 16dp padding is
    // applied before the box, maxWidth is measured inside that padding.
    BoxWithConstraints(modifier = Modifier.padding(horizontal = 16.dp)) {
        // Compute how many items fit: each full item takes itemWidth + spacing,
        // and the final item needs only itemWidth
        val availableWidth = maxWidth
        val stride = itemWidth + spacing
        // Fully-accounted cells (each takes stride except the last which takes itemWidth)
        val itemsFit = ((availableWidth / stride).toInt())
        // After itemsFit full-stride cells, check if one more item (itemWidth) fits
        val canFitNextFull = (stride * itemsFit + itemWidth) <= availableWidth

        // With maxWidth 346dp and a stride of 50dp, 346/50 gives 6 full cells. 6*50+44 is 344,
        // which still fits, so 7 cells are drawn.
        val itemCount = if (canFitNextFull) itemsFit + 1 else itemsFit

        val highlight = PlaceholderHighlight.shimmer(AppColors.palette13)

        LazyRow(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // Each repeat adds one lazy item, and no data is bound to it. The count is fixed for a
            // given width.
            repeat(itemCount) {
                item {
                    Column(
                        modifier = Modifier
                            .width(itemWidth)
                            .height(itemHeight),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // This bar stands in for the day name line. The bar below sits at the same
                        // 10dp top gap that dayItem puts above the day number.
                        Box(
                            modifier = Modifier
                                .width(itemWidth)
                                .height(12.dp)
                                .placeholder(true, color, CircleShape, highlight),
                        )
                        Box(
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .width(26.dp)
                                .height(20.dp)
                                .placeholder(true, color, RoundedCornerShape(6.dp), highlight),
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun daysRow(modifier: Modifier = Modifier, days: List<ScheduleDayViewData>, itemWidth: Dp = 44.dp, spacing: Dp = 6.dp, onItemClick: ((ScheduleDayViewData) -> Unit)? = null) {
    // The arrows are shown and the list padding narrowed only when the days
    // are wider than the available width.
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        val itemCount = days.size
        // The sum is n*itemWidth + (n-1)*spacing. For example, 7 days give 7*44 + 6*6 = 344dp. An
        // empty list still yields itemWidth, which is why overflow below also checks itemCount >
        // 0.
        val totalWidth = run {
            var sum = itemWidth
            for (i in 1 until itemCount) {
                sum += itemWidth + spacing
            }
            sum
        }
        // The 32dp allows for the 16dp list padding on each side when there are no arrows. If
        // maxWidth is 360dp, 328dp is available, so 7 days at 344dp overflow.
        val overflow = itemCount > 0 && totalWidth > maxWidth - 32.dp

        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()

        // The value is -1 when no day is selected, and the effect below then does nothing.
        val selectedIndex = days.indexOfFirst { it.selected }

        // Brings the selected day into view when it is not visible.
        LaunchedEffect(selectedIndex) {
            // If the list has not been laid out yet, visibleItemsInfo has no entry for the index.
            // The check then reports the day as not visible and a scroll is requested. A day that
            // is only partly on screen also triggers the scroll.
            if (selectedIndex != -1 && !listState.layoutInfo.isItemVisible(selectedIndex)) {
                listState.animateScrollToItem(selectedIndex)
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (overflow) {
                // These reads of the list state happen during composition, so scrolling recomposes
                // the row and keeps the arrow's enabled state current. A nonzero offset on item 0
                // still counts as scrollable back.
                val canScrollBack = listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset != 0
                navArrow(
                    enabled = canScrollBack,
                    iconRes = R.drawable.ic_nav_up_arrow,
                    descRes = R.string.previous_date_arrow_description,
                    onClick = {
                        scope.launch {
                            // This moves back one item from the first visible one. When the first
                            // item is already at index 0 but partly scrolled, coerceAtLeast keeps
                            // the index at 0, so the list aligns item 0 to the start.
                            listState.animateScrollToItem((listState.firstVisibleItemIndex - 1).coerceAtLeast(0))
                        }
                    },
                )
            }

            // The weight without fill lets the list shrink to its content while leaving room for
            // the forward arrow. Weighted children are measured after the unweighted arrows.
            LazyRow(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(horizontal = if (overflow) 10.dp else 16.dp),
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(spacing),
            ) {
                // dayItem gets no width here, so it draws at its own 44dp default. The overflow
                // estimate above uses itemWidth.
                items(days.size) { index ->
                    dayItem(
                        item = days[index],
                        onClick = onItemClick,
                    )
                }
            }

            if (overflow) {
                // This finds the last item among the visible ones. If it is visible, forward stays
                // enabled only while its end runs past the viewport end: offset 300 plus size 44
                // is 344, which is past an end of 330. If the last item is not visible, the result
                // falls back to true.
                val canScrollForward = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == listState.layoutInfo.totalItemsCount - 1 }?.let {
                    it.offset + it.size > listState.layoutInfo.viewportEndOffset
                } ?: true
                navArrow(
                    enabled = canScrollForward,
                    iconRes = R.drawable.ic_nav_down_arrow,
                    descRes = R.string.next_date_arrow_description,
                    onClick = {
                        scope.launch {
                            // This advances by one item from the first visible one. The index is
                            // not clamped here.
                            listState.animateScrollToItem(listState.firstVisibleItemIndex + 1)
                        }
                    },
                )
            }
        }
    }
}

/**
 * This is a 52dp touch target with the icon drawn inside it unscaled. The tint and the click
 * handling both follow enabled, so a disabled arrow is grey and does not respond.
 */
@Composable
private fun navArrow(
    enabled: Boolean,
    iconRes: Int,
    descRes: Int,
    onClick: () -> Unit,
) {
    Image(
        painter = androidx.compose.ui.res.painterResource(iconRes),
        contentDescription = androidx.compose.ui.res.stringResource(descRes),
        modifier = Modifier
            .size(52.dp)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        contentScale = ContentScale.Inside,
        colorFilter = ColorFilter.tint(if (enabled) AppColors.palette18 else AppColors.palette16),
    )
}

/**
 * This returns true only when the whole item lies within 0 and viewportEndOffset. An item at
 * offset -5, or one that is not laid out at all, counts as not visible.
 */
private fun LazyListLayoutInfo.isItemVisible(index: Int): Boolean {
    val item = visibleItemsInfo.firstOrNull { it.index == index } ?: return false
    return item.offset >= 0 && item.offset + item.size <= viewportEndOffset
}
