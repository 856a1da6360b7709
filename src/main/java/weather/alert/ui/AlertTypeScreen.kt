/*
 * Renders a full-screen column on the palette08 background that always shows the title and then
 * one body chosen from the state of typeChoices. A missing or unfinished result shows a spinner, a
 * failure shows the empty-result message, and a success shows the choice list with onSelect passed
 * through.
 */
package weather.alert.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R.string
import app.booking.type2.AppointmentTypeInfo
import app.booking.type2.TypeChoicesViewData
import app.checkbox.titleText
import app.core.Result
import app.theme.AppColors

@Composable
fun AlertTypeContent(
    typeChoices: TypeChoicesViewData?,
    onSelect: ((AppointmentTypeInfo) -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                AppColors.palette08,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The title is drawn before the state check, so it stays above every body.
        titleText(text = stringResource(string.b2b_title))

        // The null case covers both a null typeChoices holder and a null typeChoices field inside
        // it.
        when (val result = typeChoices?.typeChoices) {
            null, is Result.Empty, is Result.Loading -> LoadingIndicatorContent()
            is Result.Failure -> EmptyMessageContent()
            is Result.Success -> showTypeChoices(result.value, onSelect)
        }
    }
}
