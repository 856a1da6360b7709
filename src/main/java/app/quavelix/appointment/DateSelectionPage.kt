/*
 * Renders the date selection step: a title, a subtitle naming the product in lowercase, a bounded
 * date spinner and a continue button as footer. The page keeps no state of its own. Everything
 * shown comes from viewState, and date picks and continue taps go straight to the caller's
 * callbacks.
 */
package app.quavelix.appointment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.appointment5.QuavelixLawAppointmentViewState
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.LoadingButton
import app.map.DateSpinner
import java.time.LocalDate
import fr.melrovik.app.R

@Composable
fun dateSelectionPage(
    viewState: QuavelixLawAppointmentViewState,
    onDateChange: (LocalDate) -> Unit,
    onClickContinue: () -> Unit,
) {
    ScrollWithFooter(
        footer = {
            LoadingButton(
                buttonText = stringResource(R.string.next_step),
                enabled = viewState.nextEnabled,
                onClick = onClickContinue
            )
        }
    ) {
        titleText(
            text = stringResource(R.string.insurance_acquisition_date_title),
            topPadding = 0.dp,
            bottomPadding = 20.dp
        )

        markdownLabel(
            text = stringResource(
                R.string.insurance_acquisition_date_subtitle,
                stringResource(viewState.productNameResId).lowercase()
            )
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Picks are bounded by minDate and maxDate, and each one goes to onDateChange. The shown
        // date changes only when a new viewState arrives.
        DateSpinner(
            date = viewState.date.quavelixDate,
            minDate = viewState.date.minDate,
            maxDate = viewState.date.maxDate,
            onDateChanged = onDateChange
        )
    }
}
