/*
 * Shows a confirmation screen for an upcoming date: a scrolling body with an illustration, a
 * countdown heading, the formatted date and a secondary button, and a footer with explanatory text
 * and a primary button. The composable keeps no state of its own. Both buttons only forward to the
 * callbacks passed in, and the countdown is worked out again from the system clock on each
 * composition.
 */
package mideVo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog5.displayButtons as DialogButtons
import app.dialog5.loadingButtonSecondary as LoadingButtonSecondary
import app.dialog5.AppButtonDefaults
import app.checkbox.AppText as BodyText
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText as TitleText
import app.helpers.formatDate
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import fr.melrovik.app.R

@Composable
fun ConfirmationContent(
    date: LocalDate,
    onClickSeeYouSoon: () -> Unit,
    onClickSaveInCalendar: () -> Unit
) {
    ScrollWithFooter(
        footer = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(id = R.string.FiscalizationAnnounced_FooterText),
                    Modifier.padding(horizontal = 20.dp),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(24.dp))
                // The footer's primary button runs onClickSeeYouSoon, so the caller decides where
                // the screen goes next.
                DialogButtons(
                    primaryText = stringResource(id = R.string.FiscalizationAnnounced_Button2),
                    onPrimaryClick = onClickSeeYouSoon
                )
            }
        }
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(62.dp))
            // With a null content description, accessibility services treat the illustration as
            // decorative.
            Image(painterResource(id = R.drawable.ill_296), null)
            Spacer(Modifier.height(20.dp))
            val today = LocalDate.now()
            // Counts whole days from today to the date. The count is negative once the date has
            // passed, and a negative count falls into the month branch below.
            val daysDiff = ChronoUnit.DAYS.between(today, date).toInt()

            // Under four weeks the remaining delay is shown in days, otherwise in rounded months.
            TitleText(
                topPadding = 0.dp,
                bottomPadding = 20.dp,
                textAlign = TextAlign.Center,
                text = if (daysDiff in 0..27)
                    pluralStringResource(id = R.plurals.FiscalizationAnnounced_Heading2Days, count = daysDiff, daysDiff)
                else {
                    // Divides by 30 and rounds to the nearest month, with ties rounded up. For
                    // example, 28 days gives 0.93, shown as 1 month, and 45 days gives 1.5, shown
                    // as 2. A date 10 days in the past gives -0.33, shown as 0.
                    val months = daysDiff.toDouble().div(30).roundToInt()
                    pluralStringResource(id = R.plurals.FiscalizationAnounced_Heading2Month, count = months, months)
                }
            )
            BodyText(
                text = stringResource(id = R.string.FiscalizationAnnounced_Text2, date.formatDate()),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(32.dp))

            // The loading flag is fixed at false, so the button never shows a spinner. A tap only
            // forwards to onClickSaveInCalendar.
            LoadingButtonSecondary(
                isLoading = false,
                text = stringResource(id = R.string.FiscalizationAnnounced_Button1),
                onClick = onClickSaveInCalendar,
                colors = AppButtonDefaults.secondaryColors(),
            )
        }
    }
}
