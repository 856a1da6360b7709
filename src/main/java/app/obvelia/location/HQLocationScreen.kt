/*
 * Renders the location step as a scrolling page with a fixed footer. The title and address form
 * fill the scrollable area, one primary button sits in the footer, and an error toast sits in the
 * bottom content. Everything it shows comes from HQLocationViewState, and every user action leaves
 * through the callback parameters, so the composable keeps no state of its own.
 */
package app.obvelia.location

import address.form.AddressForm
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.address.form.AddressField
import app.checkbox.ErrorToast
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import app.subscription.search2.SearchViewContext

/**
 * Every callback defaults to a no-op, so a caller can pass only the view state. The primary button
 * is enabled only while the form data reports isValid.
 */
@Composable
fun HQLocationScreen(
    viewState: HQLocationViewState,
    onPrimaryClick: () -> Unit = {},
    onSearchChanged: (SearchViewContext) -> Unit = {},
    onSearchSubmitted: (String, AddressField) -> Unit = { _, _ -> },
    onSecondaryClick: () -> Unit = {}
) {
    // The toast's visibility follows viewState.error, and onSecondaryClick is passed as its
    // onDisplayed callback. The message fills the error string with two arguments: the formatted
    // legal phone number and a location-error string.
    scrollWithFooterContent(
        modifier = Modifier.fillMaxSize(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        scrollableContent = {
            titleText(horizontalPadding = 0.dp, text = stringResource(R.string.obvelia_pick_location_title))
            Spacer(Modifier.height(20.dp))
            AddressForm(
                viewData = viewState.addressFormViewData,
                onAddressChange = onSearchChanged,
                onChange = onSearchSubmitted
            )
        },
        footer = {
            dialogButtons(
                primaryText = stringResource(id = R.string.obvelia_get_quote_button),
                primaryTag = "primary_button",
                onPrimaryClick = onPrimaryClick,
                primaryEnabled = viewState.addressFormViewData.isValid
            )
        },
        bottomContent = {
            ShowToastEffect(
                visible = viewState.error,
                onDisplayed = onSecondaryClick,
                content = {
                    ErrorToast(message = {
                        Text(stringResource(
                            id = R.string.obvelia_get_quote_error,
                            stringResource(id = R.string.legal_phone_number_formatted),
                            stringResource(id = R.string.obvelia_get_location_error_args)
                        ))
                    })
                }
            )
        }
    )
}
