/*
 * Renders the address step as a scrollable page with a title, the address form fed by
 * viewState.formViewData, a footer button and an error toast. In FullAddress mode it also adds a
 * yes/no billing-address question. showAddressScreen keeps no state itself: it reads every value
 * from viewState and passes every user event out through its callback parameters. Each callback
 * defaults to a private no-op, so a caller such as a preview can pass a state alone.
 */
package app.eldetec.view

import app.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import address.form.AddressForm
import app.address.form.AddressField
import app.address.form.AddressFormMode
import app.checkbox.ErrorToastMessage
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import app.dialog5.displayButtons as DialogButtons
import app.subscription.search2.SearchViewContext
import app.theme.Typography
import app.ui.cardselect.YesNoSelector
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.address5.AddressViewState

@Composable
fun showAddressScreen(
	viewState: AddressViewState,
	onAction: () -> Unit = ::noOpAction,
	onFieldChange: (SearchViewContext) -> Unit = ::ignoreSelection,
	onFieldDone: (String, AddressField) -> Unit = ::ignoreSubmit,
	onBillingAddressClick: (Boolean) -> Unit = ::ignoreToggle,
	onSubmit: () -> Unit = ::noOpCallback,
) {
	// The footer button is enabled only while viewState.showButton is true, and it calls onAction.
	// onSubmit is not wired to any button; it is passed as the toast's onDisplayed callback.
	LeoScrollableContentPage(
		modifier = Modifier.fillMaxWidth(),
		footer = {
			DialogButtons(
				primaryText = stringResource(R.string.home_next),
				primaryEnabled = viewState.showButton,
				onPrimaryClick = onAction,
			)
		},
		scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
		horizontalPadding = 0.dp,
		toast = {
			ShowToastEffect(
				visible = viewState.toast,
				onDisplayed = onSubmit,
				content = { ErrorToastMessage() },
			)
		},
		content = {
			titleText(text = stringResource(R.string.eldetec_title), horizontalPadding = 0.dp)
			AddressForm(
				viewData = viewState.formViewData,
				onAddressChange = onFieldChange,
				onChange = onFieldDone,
			)
			// The billing question is only asked once the full address is requested
			if (viewState.formViewData.inputState == AddressFormMode.FullAddress)
				showBillingCheckbox(viewState.isBillingAddressIdentical, onBillingAddressClick)
		}
	)
}

/**
 * enabled is nullable and goes straight to YesNoSelector as its value, so a null value reaches the
 * selector unchanged.
 */
@Composable
fun showBillingCheckbox(enabled: Boolean?, onBillingAddressClick: (Boolean) -> Unit) {
	Text(stringResource(R.string.eldetec_billing_question), style = Typography.titleMedium)
	Spacer(Modifier.height(20.dp))
	YesNoSelector(value = enabled, onValueClick = { onBillingAddressClick(it) })
}

/**
 * These are the default callbacks for showAddressScreen. Each one ignores its arguments and
 * returns Unit.
 */
private fun noOpAction() = Unit
private fun ignoreSelection(context: SearchViewContext) = Unit
private fun ignoreSubmit(value: String, field: AddressField) = Unit
private fun ignoreToggle(ignored: Boolean) = Unit
private fun noOpCallback() = Unit
