/*
 * Renders the residence address step in Compose: a scrollable body with a title, a header, the
 * address form and an optional parking question, above a footer holding the submit button. All
 * displayed data comes from one residence view state, and every user action goes up through
 * callbacks, so neither composable keeps state of its own. Content decides whether ParkingSection
 * is shown at all.
 */
package app.screens.address

import address.form.AddressForm
import app.address.form.AddressField
import app.address.form.AddressFormMode
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.displayButtons as DialogButtons
import app.residence2.ParkingAddressState
import app.residence2.SResidenceViewState as ResidenceViewState
import app.subscription.search2.SearchViewContext
import app.theme.Typography
import app.ui.cardselect.YesNoSelector
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.melrovik.app.R

/**
 * Every callback defaults to a no-op, so callers that ignore an event can leave it out.
 */
@Composable
fun Content(
    viewState: ResidenceViewState,
    onSubmit: () -> Unit = {},
    onSelection: (SearchViewContext) -> Unit = {},
    onFieldChange: (String, AddressField) -> Unit = { _, _ -> },
    onParkingToggle: (Boolean) -> Unit = {}
) {
    // The submit button stays disabled until viewState.isReadyToSubmit is true.
    ScrollWithFooter(
        modifier = Modifier.fillMaxWidth(),
        footer = {
            DialogButtons(
                onPrimaryClick = onSubmit,
                primaryEnabled = viewState.isReadyToSubmit,
                primaryText = stringResource(R.string.phone_screen_submit)
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp
    ) {
        titleText(
            horizontalPadding = 0.dp,
            text = stringResource(R.string.residence_address_title)
        )
        markdownLabel(
            text = stringResource(R.string.residence_address_header),
            style = Typography.titleMedium
        )
        Spacer(modifier = Modifier.height(30.dp))
        // Search selections arrive as a SearchViewContext through onSelection, and typed edits
        // arrive through onFieldChange together with the AddressField they belong to.
        AddressForm(
            viewData = viewState.addressFormViewData,
            onAddressChange = onSelection,
            onChange = onFieldChange
        )
        // The parking question shows only in FullAddress mode with Custom parking state; the is
        // check also smart-casts parkingAddressState so parkingAddressIdentical can be read below.
        if (viewState.addressFormViewData.inputState == AddressFormMode.FullAddress &&
            viewState.parkingAddressState is ParkingAddressState.Custom) {
            ParkingSection(
                identical = viewState.parkingAddressState.parkingAddressIdentical,
                onParkingClick = onParkingToggle
            )
        }
    }
}

@Composable
fun ParkingSection(identical: Boolean?, onParkingClick: (Boolean) -> Unit) {
    Text(
        text = stringResource(R.string.residence_parking_toggle_title),
        style = Typography.titleMedium
    )
    Spacer(modifier = Modifier.height(20.dp))
    // identical is nullable and passed on unchanged; each tap forwards the chosen Boolean to
    // onParkingClick.
    YesNoSelector(
        value = identical,
        onValueClick = { onParkingClick(it) }
    )
}
