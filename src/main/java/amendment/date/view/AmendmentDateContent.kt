/*
 * Renders a date-picking screen from a JalbeMexViewState: a scrollable page with a top-bar button,
 * a title, a markdown description and a date spinner limited by the state's minimum and maximum
 * dates. The top-bar button shows loading while isLoading is true, and its click calls onContinue.
 * An error toast is shown while hasError is true. User actions leave the screen only through three
 * callbacks: a date change, onContinue, and the toast's onDisplayed hook, which is wired to
 * onBack. A preview draws the screen in light and dark themes.
 */
package amendment.date.view

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.jalbemex.JalbeMexViewState
import app.checkbox.ShowToastEffect
import app.checkbox.ErrorToastMessage
import app.checkbox.ScrollMode
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import app.map.DateSpinner
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.PreviewDark
import app.theme.PreviewLight
import androidx.compose.ui.unit.Dp
import java.time.LocalDate

//region Content

@Composable
fun EldeTecDateScreen(
    viewData: JalbeMexViewState,
    onDateSelected: (date: LocalDate) -> Unit = {},
    onContinue: () -> Unit = {},
    onBack: () -> Unit = {},
) = ScrollableContentPage(
    modifier = Modifier
        .background(AppColors.palette13),
    topBar = {
        dialogButtons(
            primaryText = stringResource(R.string.date_content_description),
            primaryLoading = viewData.isLoading,
            onPrimaryClick = onContinue,
        )
    },
    scrollMode = ScrollMode.SCROLLABLE,
    footer = {
        // Error toast, dismissed through onBack
        ShowToastEffect(
            visible = viewData.hasError,
            onDisplayed = onBack,
        ) {
            // Shown while hasError is true. JalbeMexFragment passes clearErrors as onBack, so
            // dismissing resets the error state.
            ErrorToastMessage()
        }
    },
) {
    // viewData.title and viewData.description hold string resource ids, which are resolved to text
    // with stringResource during composition.
    titleText(
        text = stringResource(viewData.title),
        horizontalPadding = Dp(0f),
    )
    markdownLabel(text = stringResource(viewData.description))

    // Bounds come from the view state. Each change goes up through onDateSelected, which
    // JalbeMexFragment forwards to onDateChanged.
    DateSpinner(
        date = viewData.effectDate,
        minDate = viewData.minDate,
        onDateChanged = onDateSelected,
        maxDate = viewData.maxDate,
    )
}

//endregion

@Composable
@PreviewLight
@PreviewDark
private fun Preview() = AppTheme {
    // Today's date is used as the current, minimum and maximum date, so the spinner in the preview
    // offers a single selectable day.
    EldeTecDateScreen(
        viewData = JalbeMexViewState(
            title = R.string.address_move_date_title,
            description = R.string.address_move_date_description,
            effectDate = LocalDate.now(),
            minDate = LocalDate.now(),
            maxDate = LocalDate.now(),
        ),
    )
}
