/*
 * Draws a schedule as titled sections, each holding rows of slot boxes, with Jetpack Compose.
 * renderSections is the only public entry point and stacks one renderSection per section. Each
 * renderSection draws its title and then hands the section's lines to renderLineGroups, which
 * turns each line into a row of renderSlot boxes. The optional click callback is passed down
 * unchanged through every level. It can only fire from bookable slots.
 */
package app.schedule.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.booking.model.ScheduleLineViewData
import app.booking.model.ScheduleSectionViewData
import app.booking.model.ScheduleSectionsViewData
import app.booking.model.ScheduleSlot
import app.theme.AppColors
import app.theme.Typography

/**
 * The section title comes from stringResource, so section.name is a string resource id. The line
 * spacing inside the section is not passed down, so renderLineGroups always uses its own 12.dp
 * default.
 */
@Composable
private fun renderSection(
    modifier: Modifier = Modifier,
    section: ScheduleSectionViewData,
    onSlotClick: ((ScheduleSlot.BookableSlot) -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(section.name),
            modifier = Modifier.padding(bottom = 10.dp),
            color = AppColors.palette19,
            style = Typography.titleSmall,
            textAlign = TextAlign.Start,
        )

        renderLineGroups(lines = section.lines, onSlotClick = onSlotClick)
    }
}

/**
 * The spacing parameter only sets the gap between sections. The caller's modifier applies only to
 * the outer column, because each section is called with the default Modifier.
 */
@Composable
fun renderSections(
    modifier: Modifier = Modifier,
    sections: ScheduleSectionsViewData,
    spacing: Dp = 12.dp,
    onSlotClick: ((ScheduleSlot.BookableSlot) -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start,
    ) {
        sections.sections.forEach {
            renderSection(section = it, onSlotClick = onSlotClick)
        }
    }
}

@Composable
private fun renderLineGroups(
    modifier: Modifier = Modifier,
    lines: List<ScheduleLineViewData>,
    spacing: Dp = 12.dp,
    onSlotClick: ((ScheduleSlot.BookableSlot) -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // The slot count is read from the first line only, and that one value decides filtering
        // for every line. An empty list gives 0, and the loop then draws nothing.
        val slotCount = lines.firstOrNull()?.slots?.size ?: 0

        lines.forEach { line ->
            // With a single slot per line, only bookable slots are shown
            val visibleSlots =
                if (slotCount == 1) {
                    // In single-slot mode, a line whose only slot is unbookable becomes an empty
                    // row. That row still takes part in the column's spacing.
                    line.slots.filterIsInstance<ScheduleSlot.BookableSlot>()
                } else {
                    line.slots
                }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                visibleSlots.forEach { slot ->
                    renderSlot(
                        modifier = Modifier.weight(1f),
                        slot = slot,
                        onSlotClick = onSlotClick,
                    )
                }
            }
        }
    }
}

/**
 * Unbookable slots ignore selection and use the unselected text style with empty text. Their
 * background and content colours both default to LightGray.
 */
@Composable
private fun renderSlot(
    modifier: Modifier = Modifier,
    slot: ScheduleSlot,
    selectedBackground: Color = AppColors.palette02,
    unselectedBackground: Color = AppColors.palette13,
    disabledBackground: Color = Color.LightGray,
    selectedContent: Color = AppColors.palette13,
    unselectedContent: Color = AppColors.palette20,
    disabledContent: Color = Color.LightGray,
    selectedStyle: TextStyle = Typography.bodyMedium,
    unselectedStyle: TextStyle = Typography.bodyLarge,
    height: Dp = 40.dp,
    onSlotClick: ((ScheduleSlot.BookableSlot) -> Unit)? = null,
) {
    val backgroundColor =
        when (slot) {
            is ScheduleSlot.BookableSlot -> if (slot.selected) selectedBackground else unselectedBackground
            is ScheduleSlot.UnBookableSlot -> disabledBackground
        }

    val contentColor =
        when (slot) {
            is ScheduleSlot.BookableSlot -> if (slot.selected) selectedContent else unselectedContent
            is ScheduleSlot.UnBookableSlot -> disabledContent
        }

    val textStyle =
        when (slot) {
            is ScheduleSlot.BookableSlot -> if (slot.selected) selectedStyle else unselectedStyle
            is ScheduleSlot.UnBookableSlot -> unselectedStyle
        }

    // Only bookable slots receive a click handler, so an unbookable slot never reaches
    // onSlotClick.
    val isClickable = slot is ScheduleSlot.BookableSlot
    val clickableModifier =
        if (isClickable) {
            Modifier.clickable {
                // A bookable slot stays clickable even when onSlotClick is null. In that case the
                // ?. call does nothing.
                onSlotClick?.invoke(slot)
            }
        } else {
            Modifier
        }

    // The order of modifiers matters here. Clip comes before background, so the background fills
    // the rounded shape. Clickable follows clip, so the touch area keeps that shape. Padding comes
    // last, so it insets only the text and leaves the fixed 40dp click area unchanged.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(height)
                .clip(MaterialTheme.shapes.small)
                .background(backgroundColor)
                .then(clickableModifier)
                .padding(horizontal = 14.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text =
                when (slot) {
                    is ScheduleSlot.BookableSlot -> slot.label
                    is ScheduleSlot.UnBookableSlot -> ""
                },
            color = contentColor,
            style = textStyle,
            textAlign = TextAlign.Center,
        )
    }
}
