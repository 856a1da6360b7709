/*
 * Shows an address form and hands its edits, field-edit requests, billing toggle and next clicks
 * to a view model supplied through newInstance, while drawing the view model's UI state back into
 * the form. The UI state is collected only while the view is at least STARTED; each state is bound
 * to the form and its billing-editable flag is cached for the next-click tracking event. When the
 * page is shown, the screen is tracked and the view model subscribes; when it is hidden, the view
 * model unsubscribes and then returns to its setup state.
 */
package app.address.ui

import app.address.Address2 as Address
import app.address.AddressForm as AddressInput
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.address2.AddressViewModelBase
import app.address2.SAddressViewModel as AddressViewModel
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.R
import app.databinding.SAddressBinding
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.common.features.address.views.SAddressView
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.launch
import ui.fragment.BaseBindingFragment

/**
 * Implements SAddressView.Listener so that initViews can register this fragment as the form's
 * listener.
 */
class AddressFragment : BaseBindingFragment<SAddressBinding>(), SAddressView.Listener {

    /**
     * Keeps the layout id returned by getLayoutResId.
     */
    private object LayoutHolder {
        @LayoutRes
        val layoutId = R.layout.fragment_s_address
    }

    companion object Factory {

        private val TAG = AddressFragment::class.java.simpleName

        fun newInstance(
            viewModel: AddressViewModelBase,
            tracker: EventHandler,
            disposeBag: CompositeDisposable? = null
        ): AddressFragment =
            AddressFragment().apply {
                // The dispose bag is passed on only when one is given; with null, setDisposeBag is
                // not called.
                if (disposeBag != null) setDisposeBag(disposeBag)
                // These are the only assignments of viewModel and tracker, so a fragment built
                // another way leaves both null and every call made through them is skipped.
                this.viewModel = viewModel
                this.tracker = tracker
            }
    }

    // Fields
    private var viewModel: AddressViewModelBase? = null
    private var tracker: EventHandler? = null
    // Last billing-editable state from the view model, reported when next is clicked
    private var billingEditable: Boolean? = null

    private fun dispatchStart() {
        viewModel?.subscribe()
    }

    private fun dispatchStop() {
        // The view model unsubscribes before it is reset to its setup state.
        viewModel?.unsubscribe()
        viewModel?.setSetupState()
    }

    override fun getLayoutResId(): Int = LayoutHolder.layoutId

    override fun onNextClicked(from: SAddressView) {
        // A cached true gives "yes" and false gives "no"; if no state has arrived yet, the value
        // stays null.
        val withValue = billingEditable?.let { if (it) "yes" else "no" }
        tracker?.track(ClickEvent.EVENT_080.withValue(withValue))
        // The click is tracked first, then the view model confirms.
        viewModel?.confirm()
    }

    override fun onAddressEditRequested(
        from: SAddressView,
        address: Address,
        view: PatronumEditText,
        fieldType: AddressViewModel.FieldType
    ) {
        viewModel?.openFieldEditor(
            address = address,
            view = view,
            fieldType = fieldType
        )
    }

    override fun onBillingEditableChanged(from: SAddressView, billingAddressEditable: Boolean) {
        viewModel?.setEditable(billingAddressEditable)
    }

    override fun onAddressChanged(from: SAddressView, address: AddressInput) {
        viewModel?.publishAddress(address)
    }

    override fun initViews() {
        // Without this, none of the listener callbacks above receive the form's events.
        binding.sAddressView.listener = this
    }

    override fun onPageHidden() {
        dispatchStop()
    }

    override fun onPageShown() {
        tracker?.track(TrackerView.FACTORY.addressScreen())
        dispatchStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns,
            // so the binding is only touched while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.getUiState()?.collect { state ->
                    binding.sAddressView.bind(state)
                    // Cached for onNextClicked, which reports it with the click event.
                    billingEditable = state.model.billingAddressEditable
                }
            }
        }
    }
}
