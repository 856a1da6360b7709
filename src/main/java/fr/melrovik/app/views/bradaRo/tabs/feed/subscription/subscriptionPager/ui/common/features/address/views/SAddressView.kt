/*
 * Renders an address step as a custom view. bind takes an AddressViewState, keeps a reference to
 * its address model, sets the submit button, title and product info, then hands off to setup or
 * normal rendering by step. User edits flow the other way: street changes are validated, written
 * into the held model and reported through Listener.onAddressChanged. Callbacks from
 * SBillingAddressView update the billing complement, report expansion and forward edit requests.
 * The held billingAddress is the shared state, so until bind supplies a non-null model, edits are
 * neither stored nor reported.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.common.features.address.views

import app.address2.SAddressViewModel as AddressViewModel
import app.address.Address2
import app.address.AddressForm as BillingAddress
import addressview.SAddressViewState as AddressViewState
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.jakewharton.rxbinding4.widget.textChanges
import app.databinding.BillingAddressBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.common.features.address.views.components.SBillingAddressView
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views.components.producInformation.SubscriptionProductInformationView
import fr.melrovik.patronum.edit_text.PatronumEditText
import app.helpers.LayoutUtils
import app.helpers.addTo
import app.helpers.setEditorActionDone
import app.enable.EnableState
import app.ui.extensions2.clickIfEnabled
import app.validation.BlankAddressValidator

class SAddressView(context: Context, attrs: AttributeSet) :
    BindingConstraintLayout<BillingAddressBinding>(context, attrs), SBillingAddressView.SBillingAddressViewListener {

    override fun getLayoutResId(): Int = LayoutResHolder.layoutId

    override fun initViews() {
        setupListeners()
    }

    /**
     * Sets the scroll view's bottom padding to the form's height, so a 240 px form gives 240 px of
     * padding. A height of 0 means the form is not measured yet, so the method waits through
     * LayoutUtils.whenLaidOut and runs again.
     */
    private fun adjustBottomPadding() {
        val formLayoutHeight = layout.formLayout.height
        if (formLayoutHeight == 0) {
            LayoutUtils.whenLaidOut(layout.formLayout) { adjustBottomPadding() }
        } else {
            layout.scrollView.setPadding(
                layout.scrollView.paddingLeft,
                layout.scrollView.paddingTop,
                layout.scrollView.paddingRight,
                formLayoutHeight
            )
        }
    }

    // region Delegates

    interface Listener {
        /**
         * Receives the same object that bind stored and edits mutated in place, not a snapshot.
         */
        fun onAddressChanged(from: SAddressView, address: BillingAddress)
        fun onBillingEditableChanged(from: SAddressView, billingAddressEditable: Boolean)
        fun onNextClicked(from: SAddressView)

        fun onAddressEditRequested(
            from: SAddressView,
            address: Address2,
            view: PatronumEditText,
            fieldType: AddressViewModel.FieldType
        )
    }

    /**
     * Every callback is skipped while this is null.
     */
    var listener: Listener? = null

    // endregion

    private var billingAddress: BillingAddress? = null

    private fun bindAddressInput() {
        // skipInitialValue drops the current text that RxBinding emits on subscribe. The filter
        // drops text equal to the model's street, so bindNormalState writing the model's own
        // street into the field is not echoed back as a user edit.
        layout.streetInput.maskEditText
                .textChanges()
                .skipInitialValue()
                .map(CharSequence::toString)
                .filter {
                    it != (billingAddress?.product?.street ?: "")
                }
                .subscribe {

                    layout.streetInput.let {
                        validateEditText(it)
                    }
                    // Writes into the object from the last bound view state, because
                    // billingAddress holds that reference rather than a copy.
                    billingAddress?.product?.street = it
                    notifyAddressChanged()
                }.addTo(uiDisposable)
    }

    /**
     * Only the street input is handled. Any other field throws IllegalStateException.
     */
    private fun validateEditText(editText: PatronumEditText) {
        val text = editText.text
        when (editText) {
            // A null result from BlankAddressValidator means valid and maps to Normal. Any other
            // result maps to Error.
            layout.streetInput -> editText.changeState(
                if (BlankAddressValidator.validate(text) == null)
                    PatronumEditText.FieldState.Normal
                else
                    PatronumEditText.FieldState.Error
            )
            else -> error("this edit text is not handle in validate function ! Please handle it in when condition.")
        }
    }

    private fun notifyAddressChanged() {
        // Returns silently before bind has set a non-null model.
        val billingAddress = billingAddress ?: return
        listener?.onAddressChanged(this, billingAddress)
    }

    private fun setupBilling(viewState: AddressViewState) {
        val expandState = when {
            // sameAsBilling wins over billingAddressEditable. If both are true, the section is
            // AlwaysExpanded.
            viewState.model.dataView?.sameAsBilling == true -> SBillingAddressView.ExpandState.AlwaysExpanded
            viewState.model.billingAddressEditable -> SBillingAddressView.ExpandState.Expanded
            else -> SBillingAddressView.ExpandState.Collapsed
        }
        // Applied without animation because this reflects bound state rather than a user action.
        layout.billingAddressView.updateExpandState(expandState, animate = false)
    }

    private fun bindNormalState(viewState: AddressViewState) {
        setupBilling(viewState)

        // SET BILLING ADDRESS
        val newText = viewState.model.dataView?.product?.street ?: ""
        // Skips the write when the field already shows that text, leaving the field untouched.
        if (layout.streetInput.text != newText)
            layout.streetInput.safeText = newText

        // SET PRODUCT ADDRESS
        viewState.model.dataView?.product?.let { address ->
            layout.cityInput.text = let {
                // With city "Lyon" and postal code "69001" this shows "Lyon (69001)". With an
                // empty or null postal code it shows just "Lyon".
                if (address.postalCode.isNullOrEmpty())
                    address.city
                else
                    "${address.city} (${address.postalCode})"
            } ?: ""
        }

        viewState.model.dataView?.let {
            layout.billingAddressView.bindBillingAddress(
                questionInformation = R.string.billing_address_screen_question,
                billingAddress = it.billing
            )
        }

    }

    private fun bindSetupState(viewState: AddressViewState) {
        setupBilling(viewState)

        // Exactly one of these two views is visible: product info when the city is non-empty, the
        // city input when it is null or empty.
        layout.productInformationView.isVisible = viewState.model.dataView?.product?.city.isNullOrEmpty() != true
        layout.cityInput.isVisible = viewState.model.dataView?.product?.city.isNullOrEmpty() == true
    }

    /**
     * Runs from initViews. Street input changes are observed only after bindAddressInput
     * subscribes here.
     */
    private fun setupListeners() {
        adjustBottomPadding()
        setupNextButton()
        bindAddressInput()
        layout.billingAddressView.listener = this
        layout.streetInput.maskEditText.setEditorActionDone()
        layout.cityInput.setOnClickListener { onProductAddressClick(it) }
    }

    private fun onProductAddressClick(v: View) {
        // Nothing is requested when no product address has been bound yet.
        billingAddress?.product?.let {
            listener?.onAddressEditRequested(
                from = this,
                address = it,
                view = layout.cityInput,
                fieldType = AddressViewModel.FieldType.Product
            )
        }
    }

    private fun setupNextButton() {
        layout.submitButton.setOnClickListener { onNextClick(it) }
    }

    private fun onNextClick(v: View) {
        listener?.onNextClicked(this)
    }

    /**
     * Stores the billing complement in the held model, then reports the whole address.
     */
    override fun onAdditionalAddressUpdated(
        from: SBillingAddressView,
        additionalAddress: String
    ) {
        billingAddress?.billing?.complement = additionalAddress
        notifyAddressChanged()
    }

    override fun onExpandStateChanged(
        from: SBillingAddressView,
        newState: SBillingAddressView.ExpandState
    ) {
        // Expanded and AlwaysExpanded both count as editable. Only Collapsed reports false.
        listener?.onBillingEditableChanged(
            from = this,
            billingAddressEditable = newState == SBillingAddressView.ExpandState.Expanded || newState == SBillingAddressView.ExpandState.AlwaysExpanded
        )
    }

    override fun onExpandStateWillChange(
        from: SBillingAddressView,
        newState: SBillingAddressView.ExpandState
    ) {
        // ignore, we are waiting for final state only.
    }

    override fun onAdditionalAddressClicked(from: SBillingAddressView) {
        // Goes through the submit button instead of calling onNextClicked directly.
        layout.submitButton.clickIfEnabled()
    }

    override fun onEditAddressRequested(
        from: SBillingAddressView,
        billingAddress: Address2,
        view: PatronumEditText
    ) {
        listener?.onAddressEditRequested(
            from = this,
            address = billingAddress,
            view = view,
            fieldType = AddressViewModel.FieldType.Billing
        )
    }

    override fun onScrollRequested(from: SBillingAddressView) {
        // Scrolls to a fixed vertical offset in pixels from the top.
        layout.scrollView.scrollTo(0, 130)
    }

    /**
     * The button state is always applied. Everything else depends on a non-null dataView. The
     * Editable step keeps the model reference but leaves title, product info and fields as they
     * were.
     */
    fun bind(viewState: AddressViewState) {
        layout.submitButton.isEnabled = viewState.nextButtonState == EnableState.Enable
        billingAddress = viewState.model.dataView

        billingAddress?.let { billing ->

            if (viewState.state == AddressViewState.AddressViewStep.Editable) {
                return@let
            }
            layout.titleView.setTextFromResId(R.string.billing_address_title)
            layout.productInformationView.setInformation(
                SubscriptionProductInformationView.Information(
                    icon = R.drawable.ic_location,
                    title = billing.product.city ?: "",
                    information = arrayListOf(
                        SubscriptionProductInformationView.AdditionalInformation(
                            text = billing.product.postalCode ?: "",
                            iconRes = R.drawable.ic_location,
                            textColor = R.color.dark_centered,
                            textSize = 14f
                        )
                    )
                )
            )

            // Editable has already returned above. Any other step not listed here renders only the
            // title and product info.
            when (viewState.state) {
                AddressViewState.AddressViewStep.Setup -> bindSetupState(viewState)
                AddressViewState.AddressViewStep.Normal -> bindNormalState(viewState)
                else -> Unit
            }
        }
    }

    private object LayoutResHolder {
        @LayoutRes
        val layoutId = R.layout.view_s_address
    }
}
