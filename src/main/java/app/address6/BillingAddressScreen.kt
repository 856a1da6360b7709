/*
 * Renders the billing address step: a question whether billing matches the product address, then
 * either an editable address form with a continue button or a read-only summary of the product
 * address, plus an optional confirmation dialog. Everything shown comes from
 * HSBillingAddressViewState, and every user action goes out through the callback parameters, so
 * the caller owns the state and its changes. The three-valued isSameThanProductAddress flag picks
 * the branch, and only an explicit false opens the form.
 */
package app.address6

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.address.form.AddressField
import address.form.AddressForm
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.titleText
import app.text2.joinNonBlank
import app.dialog5.displayButtons as dialogButtons
import app.dialog7.ConfirmDialog
import app.dialog7.DismissTarget
import app.theme.Typography as LeoTypography
import app.subscription.search2.SearchViewContext
import app.ui.cardselect.YesNoSelector
import app.ui.cardselect.ContentWidgets.surface
import fr.melrovik.app.R

/**
 * Keeps no local state, and each callback defaults to a no-op, so a caller can pass only viewState
 * and the handlers it needs.
 */
@Composable
fun BillingAddressScreen(
    viewState: HSBillingAddressViewState,
    onSubmit: () -> Unit = {},
    onAddressChange: (SearchViewContext) -> Unit = {},
    onFieldChange: (String, AddressField) -> Unit = { _, _ -> },
    onSameAddressChange: (Boolean) -> Unit = {},
    onValidation: (DismissTarget) -> Unit = {},
    onDismiss: () -> Unit = {}) {
    // Drawn on top of the page whenever the view state asks for it, whichever branch the page
    // below shows.
    if (viewState.displayPnoSameAddress) {
        ConfirmDialog(
            title = stringResource(R.string.billing_address_same_confirm_title),
            textContent = stringResource(R.string.billing_address_same_confirm_content),
            positiveText = stringResource(R.string.Confirm),
            negativeText = stringResource(R.string.billing_address_same_confirm_cta_negative),
            onConfirmClick = onDismiss,
            onDismiss = onValidation,
        )
    }
    LeoScrollableContentPage(
        modifier = Modifier.fillMaxSize(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        footer = if (viewState.isSameThanProductAddress == false) {
            {
                // Continue stays disabled until the form view data reports itself valid, and
                // tapping it calls onSubmit.
                dialogButtons(
                    primaryText = stringResource(R.string.addressed_continue),
                    primaryEnabled = viewState.addressFormViewData.isValid,
                    onPrimaryClick = onSubmit,
                )
            }
        } else {
            // No footer means no continue button while the answer is still null or true.
            null
        },
        content = {
            titleText(
                text = stringResource(R.string.billing_address_title),
                topPadding = 0.dp,
                bottomPadding = 20.dp,
            )
            Text(text = stringResource(R.string.billing_address_screen_question))
            Spacer(Modifier.height(20.dp))
            YesNoSelector(
                value = if (viewState.isSameThanProductAddress == false) {
                    viewState.isSameThanProductAddress
                } else {
                    null
                },
                onValueClick = onSameAddressChange,
            )
            Spacer(Modifier.height(20.dp))
            if (viewState.isSameThanProductAddress == false) {
                // Edits go out through onFieldChange with the new text and the AddressField it
                // belongs to, and address searches go out through onAddressChange with a
                // SearchViewContext.
                AddressForm(
                    viewData = viewState.addressFormViewData,
                    onAddressChange = onAddressChange,
                    onChange = onFieldChange,
                )
            } else {
                // This branch covers both null and true, so the product address summary shows even
                // before the user answers.
                surface(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.drawable.ic_alert_circle),
                            contentDescription = null,
                            modifier = Modifier.height(24.dp))
                        Spacer(Modifier.width(16.dp))
                        Column {
                            Text(
                                text = stringResource(R.string.sepa_service_address_warning_title),
                                style = LeoTypography.titleSmall)
                            Spacer(Modifier.height(4.dp))
                            // Built in two levels: the zip code and the upper-cased city are
                            // joined with a space, then the street, the additional line and that
                            // result are joined with ", ". For example, zip 75001 and city Paris
                            // give "75001 PARIS" as the last part. A null city stays null after
                            // ?.uppercase().
                            Text(
                                text = joinNonBlank(
                                    values = listOf(
                                        viewState.productAddress.street,
                                        viewState.productAddress.additional,
                                        joinNonBlank(
                                            listOf(
                                                viewState.productAddress.zipCode,
                                                viewState.productAddress.city?.uppercase(),
                                            ), " "),
                                    ), separator = ", "))
                        }
                    }
                }
            }
        },
    )
}
