/*
 * Lays out the residence step as scrollable content with a fixed footer: a title, the address form
 * and, only in full-address mode, the parking-address toggle. Every value shown comes from the
 * ASResidenceViewState passed in, and every user action leaves through a callback, so the screen
 * keeps no state of its own. All callbacks default to no-ops, which lets previews call it with
 * state alone.
 */
package app.preview

import address.form.AddressForm
import app.R
import app.address.form.AddressField
import app.address.form.AddressFormMode
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import app.screens.address.ParkingSection
import app.subscription.search2.SearchViewContext
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import residence.address.ASResidenceViewState

@Composable
fun ResidenceScreen(
    viewState: ASResidenceViewState,
    onContinue: () -> Unit = {},
    onAddressSelected: (SearchViewContext) -> Unit = {},
    onFieldChanged: (String, AddressField) -> Unit = { _, _ -> },
    onToggleChanged: (Boolean) -> Unit = {},
    onDismissed: () -> Unit = {}
) {
    // The proceed button is enabled only while the address is complete and shows loading while the
    // step validates. The toast is visible while hasError holds and calls onDismissed through
    // onDisplayed, which the fragment connects to clearing errors.
    scrollWithFooterContent(
        modifier = Modifier.fillMaxSize(),
        footer = {
            dialogButtons(
                primaryText = stringResource(R.string.proceed),
                primaryEnabled = viewState.isAddressComplete,
                primaryLoading = viewState.isValidatingStep,
                onPrimaryClick = onContinue
            )

        },
        bottomContent = {
            ShowToastEffect(
                visible = viewState.hasError,
                onDisplayed = onDismissed,
                content = AddressPreviews.defaultPreview
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
    ) {
        // Zero top padding places the title directly at the start of the scrolled content.
        titleText(
            topPadding = 0.dp,
            text = stringResource(R.string.residence_title)
        )
        // Address Form
        AddressForm(
            viewData = viewState.addressFormViewData,
            onAddressChange = onAddressSelected,
            onChange = onFieldChanged
        )

        // Show toggle only for FullAddress mode
        if (viewState.addressFormViewData.inputState == AddressFormMode.FullAddress) {
            // In any other input mode the section is left out entirely, while
            // parkingAddressIdentical keeps its value in the state.
            ParkingSection(
                identical = viewState.parkingAddressIdentical,
                onParkingClick = onToggleChanged
            )
        }
    }
}
