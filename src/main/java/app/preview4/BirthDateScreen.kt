/*
 * Renders a date-selection screen from a single view-data object: a title header, a scrollable
 * body with a date field, and a footer with cancel and validate buttons. It also shows a toast
 * when viewData.error is set. Every user action leaves through a callback parameter. Each callback
 * defaults to a private no-op, so the screen can be drawn from view data alone, as the previews
 * do. The loading and enabled state of the validate button come straight from viewData, so the
 * caller controls them by emitting new view data.
 */
package app.preview4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.loadingButtonSecondary
import app.resources.DialogStrings
import app.dialog5.loadingButtonPrimary
import app.quote.registration.QAcquisitionDateViewData as AcquisitionDateViewData
import datefield.DateFieldWithDefaults
import java.time.LocalDate
import fr.melrovik.app.R

/**
 * Callers override only the callbacks they handle; any callback left out falls back to a no-op
 * defined below.
 */
@Composable
fun showBirthDateScreen(viewData: AcquisitionDateViewData,
                        onDateSelected: (LocalDate?) -> Unit = ::onDateSelected,
                        onValidate: () -> Unit = ::onValidate,
                        onCancel: () -> Unit = ::onCancel,
                        onInfo: () -> Unit = ::onInfo) {
    scrollWithFooterContent(
        header = {
            titleText(text = stringResource(viewData.title))
        },
        footer = {
            Column(verticalArrangement = Arrangement.spacedBy(20.dp),
                modifier = Modifier.padding(horizontal = 20.dp),
                horizontalAlignment = CenterHorizontally
            ) {
                loadingButtonSecondary(text = stringResource(DialogStrings.dialog_cancel), onClick = onCancel)
                // The button shows loading while viewData.loading is true and accepts taps only
                // when viewData.canValidate is true.
                loadingButtonPrimary(
                    text = stringResource(R.string.reg_button_validate),
                    isLoading = viewData.loading,
                    enabled = viewData.canValidate,
                    onClick = onValidate,
                    testTag = "validate"
                )
            }
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        bottomContent = {
            ShowToastEffect(visible = viewData.error, onDisplayed = onInfo) {
                // The toast body is the shared placeholder preview, and onInfo is passed as the
                // toast's onDisplayed callback.
                PreviewSamples.placeholderPreview()
            }
        }
    ) {
        Spacer(Modifier.height(20.dp))
        // Each date change goes directly to onDateSelected, whose LocalDate parameter is nullable;
        // minAvailableDate and maxAvailableDate are handed to the field as its bounds.
        DateFieldWithDefaults(
            modifier = Modifier.align(CenterHorizontally),
            date = viewData.acquisitionDate,
            minDate = viewData.minAvailableDate,
            maxDate = viewData.maxAvailableDate,
            isError = viewData.withDay,
            onDateChange = onDateSelected
        )
    }

}

/**
 * These no-op functions are the default callbacks of showBirthDateScreen.
 */
private fun onDateSelected(localDate: LocalDate?) = Unit
private fun onValidate() = Unit
private fun onCancel() = Unit
private fun onInfo() = Unit
