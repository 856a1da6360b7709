/*
 * Lays out the birth-date step as stateless UI: a scrolling column with a title, a centred 112 dp
 * illustration and a date field, above a footer holding a single next button. All displayed values
 * come from the view state, and both user actions are passed straight up through the two
 * callbacks, so the caller owns the state.
 */
package app.birthdate7

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.birthdate10.SBirthDateViewState as BirthDateViewState
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText as TitleText
import app.dialog5.displayButtons as DialogButtons
import datefield.DateFieldWithDefaults
import fr.melrovik.app.R
import java.time.LocalDate
import androidx.compose.ui.Alignment

@Composable
internal fun BirthDateScreen(
    viewState: BirthDateViewState,
    onBirthdateChange: (LocalDate?) -> Unit,
    onClickNext: () -> Unit
) {

    // The next button goes in the footer slot, apart from the scrolling content, and is enabled
    // only while the state's nextEnabled is true; the date field's allowed range comes from the
    // state's minDate and maxDate.
    ScrollWithFooter(
        footer = {
            DialogButtons(
                primaryText = stringResource(R.string.common_next),
                primaryEnabled = viewState.nextEnabled,
                onPrimaryClick = onClickNext,
            )
        },
        scrollableContent = {
            TitleText(
                text = stringResource(R.string.onboarding_fill_fields_specific_title),
                topPadding = 0.dp,
                bottomPadding = 20.dp
            )
            Image(
                painter = painterResource(R.drawable.ic_birth_date),
                contentDescription = null,
                modifier = Modifier
                    .size(112.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(20.dp))

            DateFieldWithDefaults(
                date = viewState.birthDate,
                minDate = viewState.minDate,
                maxDate = viewState.maxDate,
                onDateChange = onBirthdateChange,
            )

        }
    )
}
