/*
 * Hosts the mobile eligibility screen. Its view renders eligibility view data from a view model,
 * and the view's clicks are forwarded to that view model as actions. Dependencies are assigned by
 * newInstance rather than through fragment arguments, and every use of them is null-safe. Live
 * data is observed from resume to pause, and each emission is rendered before its optional action
 * state is handled. The first resume counts as a push that may advance or update automatically;
 * later resumes count as pops and only re-render.
 */
package telrerix.fragment

import analytics.EventHandler
import androidx.lifecycle.Observer
import app.databinding.TelreRixBinding2 as TelreRixBinding
import app.dialog2.ButtonSpec
import app.error.ErrorDialogPresenter
import app.error.ErrorDialogPresenter.ErrorCase
import app.quote.eligibility.EligibilityState
import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import app.quote.eligibility.QTelreRixViewData.ButtonState
import app.quote.eligibility.QTelreRixViewState as EligibilityViewState
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import eligibility.viewmodel.EligibilityBaseViewModel
import eligibility.viewmodel.EligibilityViewModel.EligibilityAction as Action
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.steps.telreRix.views.QTelreRixView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import search2.SearchNavigator
import search2.completeDefaults
import ui.fragment.BaseBindingFragment

class TelreRixFragment :
    BaseBindingFragment<TelreRixBinding>(), QTelreRixView.Listener {

    companion object TelreRixFragmentFactory {
        private val TAG: String = TelreRixFragment::class.java.simpleName

        /**
         * Fields are set directly on the new instance, so a fragment the system recreates with its
         * no-arg constructor has them all null.
         */
        fun newInstance(
            viewModel: EligibilityBaseViewModel,
            tracker: EventHandler?,
            dialog: ErrorDialogPresenter,
            navigation: SearchNavigator?
        ): TelreRixFragment =
            TelreRixFragment().also {
                it.viewModel = viewModel
                it.navigation = navigation
                it.tracker = tracker
                it.dialog = dialog
            }
    }

    private var viewModel: EligibilityBaseViewModel? = null
    private var navigation: SearchNavigator? = null
    private var dialog: ErrorDialogPresenter? = null

    private var tracker: EventHandler? = null
    /**
     * Starts as Pushed and is set to Popped at the end of every onViewResumed, so only the first
     * resume of this instance runs the Pushed branch.
     */
    private var state: StackDirection = StackDirection.Pushed


    enum class StackDirection {
        Pushed,
        Popped
    }


    override fun getLayoutResId(): Int = R.layout.fragment_q_mobile_eligibility

    /**
     * Makes this fragment the view's click listener and seeds the view with the current ui data,
     * skipping the setup when there is no view model or state yet.
     */
    override fun initViews() {
        binding.telreRixView.listener = this
        viewModel?.getState()?.let { binding.telreRixView.setup(it.uiState) }
    }

    /**
     * Moves on according to the current state: when pushed, goes to the next step once the mobile
     * is already tested and eligible, or asks for an update when interested; when popped, renders
     * the current state again.
     */
    private fun handleNavigationState() {
        when (state) {
            StackDirection.Pushed -> {
                val uiState = viewModel?.getState()?.uiState ?: return

                // For example, a mobile already tested but not eligible gives false, so a Testing
                // button stays on this screen.
                val shouldNavigate = (uiState.mobileIsAlreadyTested && uiState.isEligible)

                // A Testing button advances only when shouldNavigate holds, while an Interested
                // button always sends Update; any other button state does nothing.
                if (uiState.state is ButtonState.Testing && shouldNavigate) {
                    viewModel?.onAction(Action.Next)
                } else if (uiState.state is ButtonState.Interested) {
                    viewModel?.onAction(Action.Update)
                }
            }

            StackDirection.Popped -> {
                viewModel?.getState()?.let {
                    // Re-renders with a fixed Update action and false, whereas renderViewState
                    // passes the button's own requestAction and true.
                    binding.telreRixView.render(
                        it.uiState,
                        Action.Update,
                        false
                    )
                }
            }
        }
    }

    private fun observeViewState() {
        // Returns early while the live data already has active observers, from this or any other
        // owner, so repeated resumes do not register a second observer.
        if (viewModel?.getStateLiveData()?.hasActiveObservers() == true) return

        viewModel?.getStateLiveData()?.observe(
            this,
            Observer { viewState: EligibilityViewState ->
                renderViewState(viewState.uiState)
                // A null action state means the emission only updates the rendered data.
                viewState.actionState?.let { handleState(it) }
            })
    }

    private fun showNotEligibleDialog() {
        // On validation the click is tracked; only a non-mandatory step then completes the
        // navigator's defaults on the fragment's main-thread scope.
        val errorCase = ErrorCase.NotEligibility(object : ButtonSpec.ButtonClickListener {
            override fun onClick() {
                tracker?.track(ClickEvent.notEligibleDialogValidated)
                viewModel?.getState()?.uiState?.let {
                    if (!it.isMandatoryStep) {
                        scope.launch { navigation?.completeDefaults() }
                    }
                }
            }
        })
        dialog?.present(requireContext(), errorCase, dialogHost())
    }

    private fun stopObserving() {
        // Removes every observer registered with this fragment as owner, which lets the next
        // observeViewState register again.
        viewModel?.getStateLiveData()?.removeObservers(this)
    }

    private fun handleState(state: EligibilityState) {
        when (state) {
            is EligibilityState.Idle -> {
                binding.telreRixView.resetOverlay()
            }

            is EligibilityState.StopLoading -> {
                // The result screen is tracked on every StopLoading, just before the overlay shows
                // the new button state and text.
                tracker?.track(TrackerView.FACTORY.telreRixResultScreen())
                binding.telreRixView.showOverlay(
                    state.buttonState,
                    state.newButtonText,
                )
            }

            is EligibilityState.Error -> {
                onError(state.throwable)
            }
        }
    }

    /**
     * The throwable is not inspected: every error shows the not-eligible dialog, then a null
     * action is posted through the view model.
     */
    private fun onError(error: Throwable) {
        showNotEligibleDialog()
        viewModel?.postAction(null)
    }

    private fun renderViewState(uiState: EligibilityViewData) {
        binding.telreRixView.render(uiState, uiState.state.requestAction, true)
    }

    override fun onViewPaused() {
        stopObserving()
    }

    /**
     * Observation starts before handleNavigationState, and the state flips to Popped only
     * afterwards, so the first resume is handled as a push.
     */
    override fun onViewResumed() {
        observeViewState()

        tracker?.track(TrackerView.FACTORY.telreRixScreen())

        handleNavigationState()
        state = StackDirection.Popped
    }

    override fun onPrimaryClick(from: QTelreRixView) {
        // The button state is read after Next is sent, so the click event tracked depends on the
        // state the view model holds at that point.
        viewModel?.onAction(Action.Next)
        val buttonState = viewModel?.getState()?.uiState?.state

        when (buttonState) {
            is ButtonState.Testing -> {
                tracker?.track(ClickEvent.testMobileClicked)
            }
            is ButtonState.Interested -> {
                tracker?.track(ClickEvent.interestedClicked)
            }
            else -> {}
        }
    }

    override fun onSecondaryClick(from: QTelreRixView) {
        viewModel?.requestPass()
    }

    /**
     * The job belongs to the fragment rather than its view, so dialog-triggered navigation is
     * cancelled only in onDestroy.
     */
    private val job = Job()
    private val scope = CoroutineScope(job + Dispatchers.Main)

    override fun onDestroy() {
        // Cancels any completeDefaults call still running from the not-eligible dialog before the
        // fragment is destroyed.
        job.cancel()
        super.onDestroy()
    }

}
