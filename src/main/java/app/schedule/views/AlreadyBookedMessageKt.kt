/*
 * Shows a centred two-line notice that a booking already exists. The headline puts the booked
 * date's day and time into a string resource, and code-span segments in it are drawn in a palette
 * colour. A fixed subtitle follows below it.
 */
package app.schedule.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.markdownLabel
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownToken
import app.text2.formatDayOfWeekDayMonth
import app.text2.formatTimeFrench
import app.theme.AppColors
import java.time.LocalDateTime

/**
 * Fills the width and centres both labels. The caller's modifier goes on the outer column only, so
 * each label's bottom padding is set here: 16.dp under the headline and 30.dp under the subtitle.
 */
@Composable
fun AlreadyBookedMessage(modifier: Modifier = Modifier, alreadyBookedDate: LocalDateTime) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,

    ) {
        // The resource takes two format arguments: first the formatted day-of-week, day and month,
        // then the formatted time. The configure block maps the Code token to a colour option, so
        // any code-marked part of the resolved text is rendered in AppColors.palette02 rather than
        // the headline style's colour.
        markdownLabel(
            text = stringResource(
                R.string.schedule_unavailable_time_already_booked_at,
                alreadyBookedDate.formatDayOfWeekDayMonth(),
                alreadyBookedDate.formatTimeFrench()
            ),
            modifier = Modifier.padding(bottom = 16.dp),
            style = app.theme.Typography.headlineLarge,
            textAlign = TextAlign.Center,
            configure = {
                addOption(
                    MarkdownToken.Code,
                    MarkdownRenderer.TextOption.TextOptionColor(
                        color = AppColors.palette02
                    )
                )
            }
        )
        // The subtitle has no configure block, so it keeps the default markdown rendering in
        // bodyLarge.
        markdownLabel(
            text = stringResource(R.string.schedule_unavailable_time_already_booked_subtitle),
            modifier = Modifier.padding(bottom = 30.dp),
            style = app.theme.Typography.bodyLarge,
            textAlign = TextAlign.Center
        )
    }
}
