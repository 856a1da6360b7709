/*
 * Pages horizontally through the schedule days, one page per entry in viewData.days. The pager can
 * move in two directions. When the data marks a selected day the pager is not showing, it animates
 * to that page. Otherwise it reports each settled page change back through onDaySelected. Each
 * page shows the already-booked notice if a booked date exists, then the day's slot sections, and
 * falls back to a no-slots message.
 */
package app.schedule.views

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.booking.model.ScheduleDayViewData
import app.booking.model.ScheduleSlot
import app.booking.model.ScheduleViewData
import app.checkbox.markdownLabel as MarkdownText
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScheduleDaysPager(
    modifier: Modifier = Modifier,
    viewData: ScheduleViewData,
    contentModifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onDaySelected: ((ScheduleDayViewData) -> Unit)? = null,
    onSlotSelected: ((ScheduleSlot.BookableSlot) -> Unit)? = null
) {
    // The page count is read through a lambda, so it follows the size of the days list on each
    // recomposition.
    val pagerState = rememberPagerState(pageCount = { viewData.days.size })
    // Both values are wrapped so the long-lived collector below always sees the latest days list
    // and callback without restarting.
    val currentDays = rememberUpdatedState(viewData.days)
    val currentOnDaySelected = rememberUpdatedState(onDaySelected)
    // Holds the selected day's index only when the pager is neither on it, heading to it, nor
    // scrolling. For example, with the selected day at index 3 and the current page 0, this is 3;
    // with the current page at 3, it is null. If the day is not in the list, indexOf gives -1,
    // which survives this filter.
    val shouldAnimateToSelectedDay =
        viewData.getSelectedDay()?.let { viewData.days.indexOf(it) }
            ?.takeIf { it != pagerState.currentPage && it != pagerState.targetPage && !pagerState.isScrollInProgress }
    // Only one of these effects is in composition at a time. Switching branches cancels the other
    // effect, so page reports pause while an animation is pending.
    if (shouldAnimateToSelectedDay != null) {
        // Keyed on Unit, so the effect runs once each time this branch enters composition.
        LaunchedEffect(Unit) {
            // Wait a bit before starting animateScrollToPage
            delay(100)
            // Guards against the -1 from indexOf and against the page count shrinking during the
            // delay.
            if (shouldAnimateToSelectedDay in 0 until pagerState.pageCount) {
                pagerState.animateScrollToPage(page = shouldAnimateToSelectedDay)
            }
        }
    } else {
        LaunchedEffect(pagerState) {
            // The snapshot flow emits the current page at once and again on each change;
            // distinctUntilChanged drops repeats.
            snapshotFlow { pagerState.currentPage }
                .distinctUntilChanged()
                .collect {
                    // Uses getOrNull because the page index may pass the end of a list that has
                    // since shrunk.
                    currentDays.value.getOrNull(it)?.let { day -> currentOnDaySelected.value?.invoke(day) }
                }
        }
    }
    HorizontalPager(
        modifier = modifier
            .fillMaxWidth(),
        state = pagerState,
        pageContent = {
            val scrollState = rememberScrollState()

            LaunchedEffect(it) {
                // Keyed on the page index, so a page always starts scrolled to the top.
                scrollState.scrollTo(0)
            }
            val daySchedule = viewData.days[it]
            val sections = daySchedule.sections
            val hasSections = sections.sections.isNotEmpty()
            when {
                // A booked date takes precedence, so every page shows the notice instead of its
                // slots.
                viewData.alreadyBookedDateTime != null -> {
                    AlreadyBookedMessage(
                        modifier = contentModifier,
                        alreadyBookedDate = viewData.alreadyBookedDateTime
                    )
                }

                hasSections -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(scrollState)
                    ) {
                        renderSections(
                            modifier = contentModifier,
                            sections = sections,
                            onSlotClick = onSlotSelected
                        )
                        // Only the bottom of contentPadding is used, added as trailing space
                        // inside the scroll so the last slot can scroll fully into view.
                        Spacer(
                            modifier = Modifier.height(contentPadding.calculateBottomPadding())
                        )
                    }
                }

                else -> {
                    // The no-slots message does not scroll, so neither scrollState nor
                    // contentPadding applies to it.
                    Column(modifier = contentModifier) {
                        MarkdownText(
                            text = stringResource(id = R.string.schedule_unavailable_time_no_slots_title),
                            style = app.theme.Typography.headlineLarge
                        )
                        MarkdownText(
                            text = stringResource(id = R.string.schedule_unavailable_time_no_slots_subtitle),
                            style = app.theme.Typography.bodyLarge
                        )
                    }
                }
            }
        }
    )
}
