/*
 * One object implements many step and navigation interfaces and routes every event back into
 * EldeTecViewModel. Continue, back and quote-finished events invoke the view model's onCancel hook
 * when one is set. Remote checks are delegated to the view model. On finish, a step fragment built
 * by StepFragmentFactory goes to the secondary-fragment callback. Validation builds a
 * QuotePresenter over the repository's rooms storage, hands its router's fragment to the same
 * callback and then starts it.
 */
package app.eldetec

import welbetia.StepFragmentFactory
import navigation.FlowController
import eldetec.EldeTecRepository
import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.base.Gateway
import app.dialog3.DialogActionListener
import app.exclusion4.ExclusionHolder
import app.eltavan.ui.BaseEltaVanViewModel
import app.lorladex.LorladexNavigation
import app.quote.contract.DrivingLicenseDateStep
import app.quote.presenter.QuotePresenter
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep
import housing.RoomsViewModelBase
import pv.ManualVehicleFlow
import search2.SearchNavigator
import validation2.StepValidator

class EldeTecStepController(
    private val context: Context,
    private val step: ObveLiaStep,
    private val eldeTecViewModel: EldeTecViewModel,
    private val repository: EldeTecRepository,
    private val tracker: EventHandler
) : ManualVehicleFlow,
    Gateway,
    StepValidator,
    DialogActionListener,
    LorladexNavigation,
    SearchNavigator
    , DrivingLicenseDateStep
{

    // Used both by onFinished to build the step fragment and by validate as the presenter's helper
    // factory.
    private val helper = StepFragmentFactory(context)

    // When onCancel is null, the elvis operator yields Unit, so the call does nothing and the
    // return type stays Unit.
    override fun onContinue(from: Fragment) = eldeTecViewModel.onCancel?.invoke() ?: Unit

    override fun onBack(from: Fragment) = eldeTecViewModel.onCancel?.invoke() ?: Unit

    override suspend fun requestNext(
        localExclusion: ExclusionHolder?,
        remoteResult: (Result<ExclusionHolder?>) -> Unit,
        completion: () -> Unit
    ) {
        // A successful remote check carries no exclusion, so success is passed on as null.
        eldeTecViewModel.requestRemote({ result -> remoteResult(result.map { null }) }, completion)
    }

    override fun onFinished() {
        val fragment = helper.createStepFragment(step, this, tracker)
        // The factory can return null, and then nothing is shown.
        if (fragment != null) {
            eldeTecViewModel.secondaryFragmentCallback?.invoke(fragment)
        }
    }

    override fun validate(from: RoomsViewModelBase, validate: ((Int) -> Unit)?) {
        val state = repository.getStorages().roomsCalculator

        val presenter = QuotePresenter(
            router = FlowController(),
            storage = state,
            quoteHelperFactory = helper,
            tracker = tracker,
            listener = object : QuotePresenter.Listener {
                override fun onRoomsChanged(from: BaseEltaVanViewModel, numberOfRooms: Int) {
                    // The room count reaches the caller's callback before onCancel closes the
                    // flow.
                    validate?.invoke(numberOfRooms)
                    eldeTecViewModel.onCancel?.invoke()
                }

                override fun onFinished(from: QuotePresenter) =
                    eldeTecViewModel.onCancel?.invoke() ?: Unit
            })

        // The fragment is handed over before start() runs, so it is already passed on when the
        // presenter begins.
        eldeTecViewModel.secondaryFragmentCallback?.invoke(presenter.router.fragment)

        presenter.start()
    }
}
