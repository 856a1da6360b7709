/*
 * Draws the birth-date screen from a view state: a title, an icon and a date field in a scrolling
 * page, a Next button in the footer and an error toast. It keeps no state of its own; user actions
 * leave through the callbacks, and the next view state redraws the screen.
 */
package app.birthdate4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.birthdate.QBirthDateViewState as BirthDateViewState
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import datefield.DateFieldWithDefaults
import java.time.LocalDate
import fr.melrovik.app.R

/**
 * Next stays disabled until viewState.isValid is true; onErrorDisplayed goes to the toast effect
 * so the caller can clear the error once it has shown.
 */
@Composable
internal fun BirthDateContent(
    viewState: BirthDateViewState,
    onClickNext: () -> Unit,
    onBirthdateChange: (LocalDate?) -> Unit,
    onErrorDisplayed: () -> Unit
) = LeoScrollableContentPage(
    footer = {
        dialogButtons(
            primaryText = stringResource(R.string.next),
            primaryEnabled = viewState.isValid,
            onPrimaryClick = onClickNext
        )
    },
    horizontalPadding = 0.dp,
    toast = {
        ShowToastEffect(visible = viewState.error, onDisplayed = onErrorDisplayed, content = BirthDateComposables.contentPreview)
    }
) {
    titleText(topPadding = 0.dp, bottomPadding = 20.dp, text = stringResource(viewState.viewData.title))

    Spacer(modifier = Modifier.height(20.dp))
    Image(
        painter = painterResource(R.drawable.womens_health_icon),
        contentDescription = null,
        modifier = Modifier
            .size(112.dp)
            .align(Alignment.CenterHorizontally)
    )
    Spacer(modifier = Modifier.height(32.dp))

    // The field is bounded by the view data's min and max dates and reports each picked date to
    // onBirthdateChange.
    DateFieldWithDefaults(
        date = viewState.viewData.birthDate,
        minDate = viewState.viewData.minAvailableDate,
        maxDate = viewState.viewData.maxAvailableDate,
        onDateChange = onBirthdateChange
    )
}
