/*
 * Hosts the bank details form in a fragment, collecting the view model's state as Compose state
 * and sending each form event to the view model, with view and click tracking along the way.
 * Instances must be built through create, which sets the view model and tracker and attaches the
 * fragment as the view model's lifecycle owner.
 */
package app.bankdetails2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import analytics.EventHandler
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import bankdetails.form.BankDetailsFormViewModelBase
import ui.fragment.BaseFragment

class BankDetailsFormFragment : BaseFragment() {
    private var viewModel: BankDetailsFormViewModelBase? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Without a view model nothing is drawn, which is the case for an instance not built by
        // create.
        val vm = viewModel ?: return
        // The effect is keyed on Unit, so the view is tracked once per entry into composition and
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.BANK_DETAILS_FORM)
        }
        val viewState by vm.state.collectAsState()
        BankDetailsContent(
            viewState = viewState,
            onOwnerChange = vm::onOwnerChange,
            onIbanChange = vm::onIbanChange,
            onThirdAction = vm::onIbanValidationRequested,
            onFirstAction = {
                tracker?.track(ClickEvent.BankDetailsForm.FIRST)
                vm.didRequestNext()
            },
            onSecondAction = {
                tracker?.track(ClickEvent.BankDetailsForm.SECOND)
                vm.onCleared()
            },
        )
    }

    companion object {
        fun create(
            viewModel: BankDetailsFormViewModelBase,
            tracker: EventHandler
        ): BankDetailsFormFragment {
            val n = BankDetailsFormFragment()
            n.viewModel = viewModel
            n.tracker = tracker
            viewModel.attachLifecycleOwner(n)
            return n
        }
    }
}
