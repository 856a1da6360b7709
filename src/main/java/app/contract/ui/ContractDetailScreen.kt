/*
 * Renders a full-size screen asking the user to retry the billing address: a title, a markdown
 * message and an address form scroll above a footer that holds the retry button. Text comes from
 * string resources and everything else from the passed view state, while user input is only
 * forwarded to the callbacks, which by default do nothing.
 */
package app.contract.ui

import address.form.AddressForm
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.address.form.AddressField
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.displayButtons as DialogButtons
import app.subscription.search2.SearchViewContext
import billing.address.AMBillingAddressViewState as BillingAddressViewState
import fr.melrovik.app.R

/**
 * Holds no state of its own, so the loading flag and form contents change only when the caller
 * passes a new viewState.
 */
@Composable
fun ContractDetailScreen(
    viewState: BillingAddressViewState,
    onRetryClick: () -> Unit = {},
    onSearchChange: (SearchViewContext) -> Unit = {},
    onAddressChange: (String, AddressField) -> Unit = { _, _ -> },
) {
    // The retry button lives in the footer, outside the scrolling content, and reads the screen's
    // loading flag.
    ScrollWithFooter(
        modifier = Modifier.fillMaxSize(),
        footer = {
            DialogButtons(
                primaryText = stringResource(R.string.contract_retry_billing_address_button),
                primaryLoading = viewState.isLoading,
                onPrimaryClick = onRetryClick,
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
    ) {
        titleText(
            text = stringResource(R.string.contract_retry_billing_address_title),
            horizontalPadding = 0.dp,
        )
        // This spacer and the one below keep the same 20 dp gap between title, message and form.
        Spacer(modifier = Modifier.height(20.dp))
        markdownLabel(
            text = stringResource(R.string.contract_retry_billing_address_message),
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Search edits go to onSearchChange, and per-field edits to onAddressChange with a string
        // and the AddressField they belong to.
        AddressForm(
            viewData = viewState.addressFormViewData,
            onAddressChange = onSearchChange,
            onChange = onAddressChange,
        )
    }
}
