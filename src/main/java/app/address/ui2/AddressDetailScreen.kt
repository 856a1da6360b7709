/*
 * Renders an address-entry page from an ASParkingAddressViewState as a scrollable page: a title
 * and an AddressForm as content, a confirm button in the footer, and a toast. The function holds
 * no state of its own. Every value it shows is read from viewState, and every user action is
 * handed outward through a callback. Each callback defaults to a do-nothing function, so a caller
 * can pass only the state, as the previews do.
 */
package app.address.ui2

import address.form.AddressForm
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.address.form.AddressField
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import app.dialog5.displayButtons as DialogButtons
import app.subscription.search2.SearchViewContext
import parking2.ASParkingAddressViewState

/**
 * The confirm button is enabled only while addressFormViewData.isValid is true and shows loading
 * while isValidatingStep is true. The toast is visible while hasError is true, and its onDisplayed
 * event is forwarded to onToastDismiss.
 */
@Composable
fun show(
    viewState: ASParkingAddressViewState,
    onConfirm: () -> Unit = ::noopAction,
    onSearchSelected: (SearchViewContext) -> Unit = ::ignoreSelection,
    onFieldValueChange: (String, AddressField) -> Unit = ::ignoreResult,
    onToastDismiss: () -> Unit = ::noopCallback
) {
    // The form's address search selection and per-field edits go straight to onSearchSelected and
    // onFieldValueChange, so any change to the displayed values must come back through a new
    // viewState.
    LeoScrollableContentPage(
        modifier = Modifier.fillMaxSize(),
        footer = {
            // CONFIRM BUTTONS
            DialogButtons(
                primaryText = stringResource(2131952933),
                primaryEnabled = viewState.addressFormViewData.isValid,
                onPrimaryClick = onConfirm,
                primaryLoading = viewState.isValidatingStep
            )
        },
        toast = {
            ShowToastEffect(
                visible = viewState.hasError,
                onDisplayed = onToastDismiss,
                content = AddressScreenPreviews.previewEmpty
            )
        },
        content = {
            titleText(topPadding = 0.dp, text = stringResource(2131953260))

            // ADDRESS INPUT FORM
            AddressForm(
                viewData = viewState.addressFormViewData,
                onAddressChange = onSearchSelected,
                onChange = onFieldValueChange
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW
    )
}

/**
 * Each default handler takes the parameters its callback type requires and ignores them, letting
 * callers omit any callback they don't need.
 */
private fun noopAction() = Unit

private fun ignoreSelection(viewContext: SearchViewContext) {}
private fun ignoreResult(text: String, field: AddressField) {}
private fun noopCallback(){}
