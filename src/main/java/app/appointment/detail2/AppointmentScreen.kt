/*
 * Renders an appointment detail page in Compose as a scrollable page: the content shows a title, a
 * status sentence, an optional subject card and the reason, and the footer holds the calendar and
 * cancel buttons. The Timeframe state picks the title and the status sentence, and decides whether
 * the footer shows any buttons. Click handlers are passed straight down to the buttons. The page
 * keeps no state of its own, so the caller decides what a click does.
 */
package app.appointment.detail2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.appointment4.AppointmentDetailViewData
import app.appointment4.AppointmentSubject
import app.appointment4.Timeframe
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.claims.card.ClaimCard
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.text2.formatDayOfWeekDayMonth
import app.text2.formatTimeFrench
import app.theme.Dimens
import app.theme.Typography
import app.ui.contract.ContractView
import fr.melrovik.app.R

/**
 * Both callbacks default to no-ops, so callers showing a past or ongoing appointment can leave
 * them out; the buttons that use them only appear when state is Oncoming.
 */
@Composable
fun appointmentContent(
    state: Timeframe,
    viewData: AppointmentDetailViewData,
    onSaveToCalendarClick: () -> Unit = {},
    onCancelAppointmentClick: () -> Unit = {}
): Unit {
    LeoScrollableContentPage(
        footer = {
            // Calendar and cancel actions are only offered for upcoming appointments
            if (state == Timeframe.Oncoming) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(Dimens.contentPadding),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    showSaveToCalendarButton(onSaveToCalendarClick)
                    showCancelButton(onCancelAppointmentClick)
                }
            }
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        content = {
            val titleRes = when (state) {
                // Past and Oncoming share one header string, and only Ongoing has its own.
                Timeframe.Past, Timeframe.Oncoming -> R.string.appointment_page_header_past
                Timeframe.Ongoing -> R.string.appointment_page_header_ongoing
            }
            titleText(
                topPadding = 0.dp,
                text = stringResource(titleRes)
            )
            showStatusText(state, viewData)
            viewData.subjectData?.let { SubjectContent(it) }
            ReasonContent(viewData)
        }
    )

}

/**
 * Only called when subjectData is non-null; lays out a header, a 12dp gap, the subject card and a
 * 20dp gap before the reason section.
 */
@Composable
private fun ColumnScope.SubjectContent(baSubjectData: AppointmentSubject) {
    Text(
        text = stringResource(R.string.appointment_page_subject_header),
        style = Typography.displayMedium
    )
    Spacer(Modifier.height(12.dp))
    // A claim is drawn as a ClaimCard and a contract as a ContractView, each from the subject's
    // own view data.
    when (baSubjectData) {
        is AppointmentSubject.Claim -> {
            ClaimCard(
                claim = baSubjectData.claimCardViewData
            )
        }

        is AppointmentSubject.Contract -> {
            ContractView(
                contract = baSubjectData.contractViewData
            )
        }
    }
    Spacer(Modifier.height(20.dp))
}

@Composable
private fun showStatusText(state: Timeframe, viewData: AppointmentDetailViewData) {
    val text = when (state) {
        Timeframe.Past -> {
            // replaceFirstChar uppercases only the first character of the formatted date so it can
            // open the sentence, and leaves the rest as formatted.
            val dateString = viewData.dateTime.formatDayOfWeekDayMonth()
                .replaceFirstChar { it.uppercaseChar() }
            stringResource(R.string.appointment_page_past, dateString, viewData.dateTime.formatTimeFrench())
        }

        Timeframe.Ongoing -> {
            val startStr = viewData.dateTime.formatTimeFrench()
            // The end time is the start plus durationMinutes. For example, a 14:30 start with 45
            // minutes gives 15:15. plusMinutes carries over into the next hour or day when needed.
            val endStr = viewData.dateTime
                .plusMinutes(viewData.durationMinutes.toLong())
                .formatTimeFrench()
            stringResource(R.string.appointment_page_ongoing, startStr, endStr)
        }

        Timeframe.Oncoming -> {
            val dateString = viewData.dateTime.formatDayOfWeekDayMonth()
                .replaceFirstChar { it.uppercaseChar() }
            stringResource(R.string.appointment_page_oncoming, dateString, viewData.dateTime.formatTimeFrench())
        }
    }
    // The status string is shown through markdownLabel, so any markup in these string resources is
    // interpreted rather than shown as text.
    markdownLabel(
        modifier = Modifier.padding(top = 10.dp),
        text = text,
        style = Typography.titleMedium
    )
    Spacer(Modifier.height(20.dp))
}

@Composable
private fun showCancelButton(onCancelAppointmentClick: () -> Unit) {
    loadingButtonPrimary(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.contentPadding),
        text = stringResource(R.string.appointment_page_cancel_button),
        colors = ButtonDefaults.filledColors(),
        onClick = onCancelAppointmentClick
    )
}

@Composable
private fun ColumnScope.ReasonContent(viewData: AppointmentDetailViewData) {
    Text(
        text = stringResource(R.string.appointment_page_reason_header),
        style = Typography.displayMedium
    )
    Spacer(Modifier.height(12.dp))
    Text(
        text = if (viewData.reason.isNullOrBlank()) {
            stringResource(R.string.appointment_page_reason_fallback)
        } else {
            viewData.reason
        },
        style = Typography.titleMedium
    )
    Spacer(Modifier.height(12.dp))
}

@Composable
private fun showSaveToCalendarButton(onSaveToCalendarClick: () -> Unit) {
    // This button matches the cancel button except for its text and its use of indicatorColors
    // instead of filledColors.
    loadingButtonPrimary(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.contentPadding),
        text = stringResource(R.string.appointment_page_save_button),
        colors = ButtonDefaults.indicatorColors(),
        onClick = onSaveToCalendarClick
    )
}
