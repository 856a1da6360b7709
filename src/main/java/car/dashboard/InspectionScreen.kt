/*
 * Draws a vehicle's inspection dashboard with Compose. InspectionDashboardContent passes one
 * DashboardViewData to a shared scroll-with-footer layout. The header card shows the name, plate
 * and either a dated status row or a scheduling button, chosen from the inspection status. The
 * bottom content lists the history entries, and the footer shows a button only when the view data
 * asks for one. Every clickable element goes through SectionCard, so all cards share the same
 * rounded, padded, tappable look.
 */
package car.dashboard

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.search.SearchGarageButton
import app.search.ShowViewData
import app.theme.AppColors
import app.theme.Typography
import inspection.CCDashboardViewData as DashboardViewData
import inspection.CCDashboardHistoryViewData as InspectionHistoryViewData
import inspection.InspectionType
import inspection.status.DatedInspection as CCTechnicalInspectionStatusDateViewData
import inspection.status.InspectionStatus
import app.helpers.formatDateCompact
import fr.melrovik.app.R

/**
 * Shows a tappable card with the label and status chip on one line, the last-update date under
 * them, and a chevron at the end; onClick defaults to a no-op, but the card stays clickable.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun InspectionStatusDateRow(
    label: String,
    statusDate: CCTechnicalInspectionStatusDateViewData,
    onClick: () -> Unit = {},
) {
    SectionCard(
        color = AppColors.palette14,
        onClick = onClick,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column whatever width is left after the 10dp spacer and
            // the chevron, so long text never pushes the chevron off the card.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // FlowRow moves the status chip under the label when both cannot fit on one line,
                // instead of cutting either one off.
                FlowRow(
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = label,
                        color = AppColors.palette19,
                        style = Typography.headlineLarge
                    )
                    ShowViewData(
                        modifier = Modifier.padding(start = 8.dp),
                        viewData = statusDate
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                // The date is formatted by formatDateCompact and put into the string resource as
                // its format argument, so the resource decides where the date appears in the
                // sentence.
                markdownLabel(
                    text = stringResource(R.string.ca_dashboard_date_last_update, statusDate.date.formatDateCompact()),
                    style = Typography.bodyLarge
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.padding(10.dp)
            )
        }
    }

}

/**
 * Public entry point: the callbacks default to no-ops, and each one is passed unchanged to the
 * card or button that fires it.
 */
@Composable
fun InspectionDashboardContent(
    dashboardViewData: DashboardViewData,
    onMitaToScheduleClick: () -> Unit = {},
    onMitaToDetailClick: () -> Unit = {},
    onCaRoolClick: () -> Unit = {},
    onHistoryClick: () -> Unit = {},
) {
    scrollWithFooterContent(
        modifier = Modifier.background(AppColors.palette13),
        scrollableContent = {
            MitaToCard(
                dashboardViewData,
                onMitaToScheduleClick,
                onMitaToDetailClick,
                onCaRoolClick
            )
        },
        footer = {
            if(dashboardViewData.showGarageSearch) {
                // The footer button fires onHistoryClick and appears only when showGarageSearch is
                // true; otherwise the footer slot is empty.
                InspectionDetailButton(onHistoryClick)
            }
        },
        scrollMode = ScrollMode.NOT_SCROLLABLE,
        horizontalPadding = 24.dp,
        topSpacing = 0.dp,
        bottomContent = {
            InspectionHistoryList(dashboardViewData.history)
        }
    )
}

/**
 * Wraps SearchGarageButton with 24dp horizontal and 20dp vertical padding; the two padding calls
 * add up rather than replace each other.
 */
@Composable
private fun InspectionDetailButton(
    onClick: () -> Unit = {}
) {
    SearchGarageButton(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(vertical = 20.dp),
        onClick = onClick
    )
}

/**
 * Builds the header: the title, then the plate, then a status card or scheduling button, an
 * optional secondary button, and a history heading only when there is history to show.
 */
@Composable
private fun MitaToCard(
    dashboardViewData: DashboardViewData,
    onMitaToScheduleClick: () -> Unit,
    onMitaToDetailClick: () -> Unit,
    onCaRoolClick: () -> Unit,
) {
    Column(modifier = Modifier) {
        titleText(
            text = dashboardViewData.name,
            horizontalPadding = 24.dp
        )
        Column(modifier = Modifier.padding(horizontal = 24.dp)) {
            Text(
                text = dashboardViewData.plate,
                color = AppColors.palette18,
                textAlign = TextAlign.Center,
                style = Typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(20.dp))

            when (dashboardViewData.technicalInspectionStatus) {
                is InspectionStatus.Past,
                is InspectionStatus.Today,
                is InspectionStatus.Soon,
                is InspectionStatus.NotSoon -> {
                    // The cast assumes each of these four variants is a DatedInspection; if one is
                    // not, Kotlin throws ClassCastException during composition.
                    InspectionStatusDateRow(
                        label = stringResource(R.string.ca_inspection_status),
                        statusDate = dashboardViewData.technicalInspectionStatus as CCTechnicalInspectionStatusDateViewData,
                        onClick = onMitaToDetailClick
                    )
                }
                InspectionStatus.NoInspection -> {
                    ScheduleInspectionButton(onMitaToScheduleClick)
                }
            }
            // The 10dp spacer sits inside the check, so no gap is left when the button is hidden.
            if (dashboardViewData.showCaRool) {
                Spacer(modifier = Modifier.height(10.dp))
                SecondaryActionButton(onCaRoolClick)
            }

            // Only the heading depends on hasHistory(); the list itself is drawn separately in
            // bottomContent, and with no items it just shows nothing.
            if(dashboardViewData.hasHistory()) {

                Spacer(modifier = Modifier.height(28.dp))

                Text(
                    text = stringResource(R.string.ca_history),
                    color = AppColors.palette19,
                    style = Typography.headlineLarge,
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * LazyColumn composes only the rows on screen and puts 10dp between them, with no gap before the
 * first row or after the last.
 */
@Composable
private fun InspectionHistoryList(history: List<InspectionHistoryViewData>) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Rows are keyed by position, because no key is given to items.
        items(history) { historyItem ->
            InspectionHistoryItem(historyItem)
        }
    }
}

/**
 * Each row shows a round icon, the entry's label taking the free width, and its formatted date at
 * the end.
 */
@Composable
private fun InspectionHistoryItem(historyItem: InspectionHistoryViewData) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The background with CircleShape comes before padding, so the circle includes the 8dp
        // padding around the icon.
        Box(
            modifier = Modifier
                .background(AppColors.palette01, shape = CircleShape)
                .padding(8.dp)
        ) {
            Image(
                painter = painterResource(2131231559),
                contentDescription = null,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // As a statement, this when needs no else branch; a type without a branch here leaves the
        // row with only the icon and spacer.
        when(historyItem.type) {
            InspectionType.TECHNICAL_INSPECTION -> {
                Text(
                    text = stringResource(R.string.ca_history_item_name_tech_inspection),
                    modifier = Modifier.weight(1f),
                    color = AppColors.palette19,
                    style = Typography.bodyLarge
                )

                Spacer(modifier = Modifier.width(24.dp))

                Text(
                    text = stringResource(R.string.ca_history_item_date_tech_inspection, historyItem.date.formatDateCompact()),
                    color = AppColors.palette18,
                    style = Typography.bodyLarge)

            }
        }
    }

}

@Composable
private fun ScheduleInspectionButton(
    onClick: () -> Unit = {}
) {
    ActionTextButton(
        textRes = R.string.ca_set_tech_inspection,
        onClick = onClick
    )
}

/**
 * Shows a card with a resource string on the left and a list icon on the right; this layout is
 * shared by the schedule and secondary buttons.
 */
@Composable
private fun ActionTextButton(
    @StringRes textRes: Int,
    onClick: () -> Unit,
) {
    SectionCard(
        color = AppColors.palette14,
        onClick = onClick,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text wrap inside the remaining width, keeping the icon and its
            // 24dp gap in view.
            Text(
                text = stringResource(textRes),
                modifier = Modifier.weight(1f),
                color = AppColors.palette19,
                style = Typography.headlineLarge,
            )

            Spacer(modifier = Modifier.width(24.dp))

            Image(
                painter = painterResource(R.drawable.ic_list_detail),
                contentDescription = null,
            )
        }
    }
}

/**
 * Same card as ScheduleInspectionButton but with the ca_button_palu text; it is shown only when
 * showCaRool is true.
 */
@Composable
private fun SecondaryActionButton(
    onClick: () -> Unit = {}
) {
    ActionTextButton(
        textRes = R.string.ca_button_palu,
        onClick = onClick
    )
}

/**
 * Shared container for every tappable card here; content is drawn inside a full-width rounded box
 * with the given color.
 */
@Composable
private fun SectionCard(
    color: Color,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Modifier order matters: clip comes before background and clickable, so both the fill and the
    // ripple follow the rounded shape; padding comes last, so the 20dp inset is inside the tap
    // area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(color)
            .clickable(onClick = onClick)
            .padding(20.dp)
    ) {
        content()
    }
}
