/*
 * Renders a booking summary screen in Compose. It shows a title built from the appointment date
 * and time, then a scrollable body with the subject, the reason, a notification switch and a
 * privacy-policy link, and a confirm button below the body. BAResumeContent owns the layout and
 * the loading flag. The three private ColumnScope helpers only draw sections from the values
 * passed in. User actions leave through the callbacks, and the button runs the suspend loadData in
 * a coroutine tied to this composition.
 */
package app.booking.resume2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.Switch
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.claims.card.ClaimCard
import app.dialog5.loadingButtonPrimary
import app.resume.BAResumeViewData as ResumeViewData
import app.resume.SubjectData
import app.text2.formatDayMonth
import app.text2.formatTimeFrench
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.contract.ContractView
import kotlinx.coroutines.launch
import fr.melrovik.app.R

@Composable
internal fun BAResumeContent(
    viewData: ResumeViewData,
    onCheckedChange: (Boolean) -> Unit = {},
    loadData: suspend () -> Unit = {},
    onClickPrivacyPolicy: () -> Unit,
) {
    // This scope is bound to the composition, so leaving the screen cancels a running loadData.
    val coroutineScope = rememberCoroutineScope()
    // The flag is remembered local state that drives the button's loading display. It is set
    // before the coroutine starts and cleared after loadData returns.
    var isLoading by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.palette13),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When dateTime is null, both date and time become empty strings, so the title's format
        // arguments are filled with nothing.
        val date = viewData.dateTime?.formatDayMonth() ?: ""
        val time = viewData.dateTime?.formatTimeFrench() ?: ""
        titleText(text = stringResource(R.string.ba_resume_title, date, time))
        // weight(1f) gives this column only the height left over after the title and button. The
        // button therefore stays below the body while the content scrolls. Scroll is applied
        // before padding, so the padding scrolls with the content.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(Dimens.contentPadding)
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When there is no subject data, the whole subject section, including its heading, is
            // skipped.
            viewData.subjectData?.let {
                SubjectContent(it)
            }
            ReasonContent(viewData)
            // The switch shows viewData's value and keeps no state of its own. A toggle only
            // appears once the caller passes updated viewData.
            NotificationSwitchContent(viewData.isNotificationIntended, onCheckedChange)
            markdownLabel(
                modifier = Modifier
                    .padding(top = 30.dp)
                    .clickable { onClickPrivacyPolicy() },
                text = stringResource(R.string.resume_privacy_policy),
                style = Typography.bodySmall,
                color = AppColors.palette05,
            )
        }
        loadingButtonPrimary(
            modifier = Modifier
                .focusTarget()
                .padding(24.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.ba_resume_buttonlabel),
            isLoading = isLoading,
            onClick = {
                isLoading = true
                coroutineScope.launch {
                    // isLoading is reset only after loadData finishes, so the button stays in its
                    // loading state for the whole call.
                    loadData()
                    isLoading = false
                }
            },
        )
    }
}

@Composable
private fun ColumnScope.SubjectContent(baSubjectData: SubjectData) {
    Text(stringResource(R.string.resume_subject_title), style = Typography.displayMedium)
    Spacer(modifier = Modifier.height(12.dp))

    // The subject kind picks the view: claim data renders a ClaimCard, and contract data renders a
    // ContractView.
    when (baSubjectData) {
        is SubjectData.ClaimSubjectData -> {
            ClaimCard(
                claim = baSubjectData.claimCardViewData,
            )
        }
        is SubjectData.ContractSubjectData -> {
            ContractView(contract = baSubjectData.contractViewData)
        }
    }
    Spacer(modifier = Modifier.height(20.dp))
}

@Composable
private fun ColumnScope.ReasonContent(viewData: ResumeViewData) {
    Text(stringResource(R.string.resume_reason_title), style = Typography.displayMedium)
    Spacer(modifier = Modifier.height(12.dp))
    Text(
        text = if (viewData.reason.isNullOrBlank()) {
            stringResource(R.string.resume_no_reason)
        } else {
            viewData.reason
        },
        style = Typography.titleMedium,
    )
    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
private fun ColumnScope.NotificationSwitchContent(
    notificationIntended: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
) {
    Text(
        stringResource(R.string.resume_notification_title),
        style = Typography.displayMedium,
    )
    // weight(1f) on the label hands it the width left over after the switch's fixed 46dp, so long
    // text wraps instead of pushing the switch out.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        Text(
            stringResource(R.string.resume_notification_content),
            style = Typography.titleMedium,
            modifier = Modifier
                .padding(top = 12.dp)
                .weight(1f),
        )
        // The switch is controlled: checked comes from the parameter, and each change is passed
        // straight to the caller's callback.
        Switch(
            checked = notificationIntended,
            modifier = Modifier
                .height(46.dp)
                .width(46.dp),
            onCheckedChange = onCheckedChanged,
        )
    }
}
