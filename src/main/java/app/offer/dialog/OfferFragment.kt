/*
 * Runs the offer selection screen. It passes each user action from its OfferView to an
 * OfferActions view model and logs tracking events through the quote id tracker. Save and
 * subscribe results become dialogs through the ChoiceNavigator. The view model sends state back
 * only while the view is resumed, and each state is drawn on the view and then reported as a
 * select-offer analytics event. In the subscribe and save flows, each loading phase unregisters or
 * re-registers the fragment, and the subscribe flow also blocks back navigation. Dependencies are
 * assigned by create() after construction.
 */
package app.offer.dialog

import android.content.Context
import app.databinding.OfferViewBinding
import app.housing2.AnalyticsParam
import app.housing2.ToggleState
import app.items.ItemListener
import app.loading.ResultCallback
import app.loading.ResultCallback.LoadingState
import app.loading.trace.AppLoadingTrace
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.offer11.OfferActions
import app.quote.choice.ChoiceCallback
import app.quote.choice.ChoiceNavigator
import app.quote.choice.ChoiceNavigator.NavigationCase.CloseNavigation as CloseCase
import app.quote.choice.ChoiceNavigator.NavigationCase.Error as ErrorCase
import app.quote.choice.ChoiceNavigator.NavigationCase.SaveQuoteSuccess as SaveQuoteSuccessCase
import app.tracking2.ClickEvent
import app.tracking2.TrackerEvent
import app.tracking2.TrackerView
import app.tracking3.QuoteIdTracker
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.ui.offerstate.OfferViewState
import app.text2.formatCurrency
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.OfferView
import insurance.option.OfferOption
import navigation3.BackPressedListener
import navigation3.PopStrategy
import offer.card.OfferCard
import onboarding.OnboardingPresenter.OnboardingAction
import ui.fragment.BaseBindingFragment

/**
 * Every dependency field is nullable and every use of it goes through ?., so if create() was not
 * used, actions and state updates are skipped without error.
 */
class OfferFragment : BaseBindingFragment<OfferViewBinding>(), OfferView.OfferViewListener, ChoiceCallback,
    BackPressedListener {
    private var viewModel: OfferActions? = null
    private var offerDialog: ChoiceNavigator? = null
    private var tracker: QuoteIdTracker? = null
    private var monitor: ItemListener? = null
    /**
     * Holds the last phase reported by the subscribe callback and is read by onBackPressedEvent;
     * it is null until the first report, and the save callback never updates it.
     */
    private var loadingState: LoadingState? = null

    /**
     * Maps an onboarding result to the success dialog. The subscribe variant runs closeOffer (view
     * model retry) when its button is clicked, and the go-home variant runs onQuit. Any other
     * action, or null, does nothing.
     */
    private fun handleResult(it: OnboardingAction?) =
        when (it) {
            OnboardingAction.ShowEmailPopupAndSubscribe ->
                showDialog(viewModel?.offerId) { closeOffer() }
            OnboardingAction.ShowEmailPopupAndGoHome ->
                showDialog(viewModel?.offerId) { onQuit() }
            else -> {}
        }

    private fun closeOffer() {
        viewModel?.retry()
    }

    /**
     * Called on every resume and undone on pause, so renderState runs only while the view is
     * resumed.
     */
    private fun observeState() {
        viewModel?.observe(this) { state -> renderState(state) }
    }

    private fun renderState(state: OfferViewState) {
        binding.offerView.render(state)
        bindState(state)
    }

    private fun setupView() {
    }

    /**
     * Shows the navigator's error case; it is used when a save or subscribe result holds an
     * exception.
     */
    private fun openDialog() {
        offerDialog?.navigate(requireContext(), ErrorCase(), dialogHost())
    }

    /**
     * The completion is wrapped so that the dialog's button runs it; a null completion leaves the
     * button with no action.
     */
    private fun showDialog(quoteNumber: String?, completion: (() -> Unit)?) {
        offerDialog?.navigate(
            requireContext(),
            SaveQuoteSuccessCase(quoteNumber, CompletionCallback(completion)),
            dialogHost(),
        )
    }

    /**
     * Sends one select-offer event per rendered state. The card is looked up by id among the
     * header cards; if none matches, the label is sent blank and no price params are added, so the
     * event carries 2 params instead of 4. Example: with mobile selected, monthly 20 and
     * effectiveMonthly 18, MonthlyPrice is formatted from 18.
     */
    private fun bindState(state: OfferViewState) {
        // Set before tracking so that later click events, which attach simulationId, refer to the
        // offer selected here.
        tracker?.simulationId = state.selectedOffer
        val params = mutableListOf<AnalyticsParam>(
            AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Code, state.selectedOffer)
        )
        val offer = state.viewData.headerViewData.cards.firstOrNull { it.id == state.selectedOffer }
        params.add(AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Label, offer?.title?.let { getString(it) } ?: ""))
        offer?.price?.let {
            val isMobile = state.mobileIsSelected
            val monthlyAmount =
                if (isMobile) it.effectiveMonthly else it.monthly
            val yearlyAmount =
                if (isMobile) it.effectiveYearly else it.yearly
            params.add(
                AnalyticsParam.StringParam(
                    AnalyticsParam.AnalyticsKey.MonthlyPrice, monthlyAmount.formatCurrency()
                )
            )
            params.add(
                AnalyticsParam.StringParam(
                    AnalyticsParam.AnalyticsKey.AnnualPrice, yearlyAmount.formatCurrency()
                )
            )
        }
        tracker?.track(TrackerEvent.offerQuoteSelectOffer(), *params.toTypedArray())
    }

    // Stops observing the view model state
    private fun attachView() {
        viewModel?.unobserve(this)
    }

    /**
     * Registers this fragment as the OfferView listener; onDestroyView clears it again.
     */
    override fun initViews() = binding.offerView.run {
        listener = this@OfferFragment
        setupView()
    }

    override fun getLayoutResId() = R.layout.fragment_offer

    /**
     * Every read of this getter has side effects: it tracks a close click and opens the close
     * dialog, then returns NoPropagation.
     */
    override val centerPropagation: PropagationMode get() {
        tracker?.track(ClickEvent.offerQuoteClose())
        offerDialog?.navigate(requireContext(), CloseCase(this), dialogHost())
        return PropagationMode.NoPropagation
    }

    /**
     * Reading it triggers the view model's onLoad; like the center action, it returns
     * NoPropagation.
     */
    override val leftPropagation: PropagationMode get() {
        viewModel?.onLoad()
        return PropagationMode.NoPropagation
    }

    override fun onViewResumed() {
        observeState()
        tracker?.track(TrackerView.offerPage())
    }

    override fun onViewPaused() {
        attachView()
    }

    /**
     * Builds the bar style as a message dialog with the quit warning text, using the context that
     * navigation passes in.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setTextRes(R.string.general_informationQuitWarning)
            .setColor(R.color.colorPrimary)
            .build(navigationContext)

    override fun onDestroyView() {
        // hasBinding guards against a binding that has already been released; dropping the
        // listener stops the view from calling back into a destroyed fragment.
        if (hasBinding()) binding.offerView.listener = null
        super.onDestroyView()
    }

    override fun onOfferSelected(selectOffer: OfferCard, from: OfferView) {
        viewModel?.selectOffer(selectOffer.id)
    }

    /**
     * Tracks the subscribe click, then installs the callback that drives the quote creation flow.
     */
    override fun onActionsChanged(from: OfferView) {
        tracker?.track(ClickEvent.offerQuoteSubscribe().withValue(tracker?.simulationId))
        viewModel?.setSuccessCallback(object : ResultCallback<OnboardingAction> {
            override fun onLoadingStateChanged(loadingState: LoadingState) {
                val fragment = this@OfferFragment
                // Stored so that onBackPressedEvent refuses back navigation while the phase is
                // Begin.
                fragment.loadingState = loadingState
                when (loadingState) {
                    // On Begin the fragment is unregistered and the quote creation trace is added;
                    // End registers the fragment again but does not remove the trace.
                    LoadingState.Begin -> {
                        unregisterFragment(fragment)
                        monitor?.onItemAdded(AppLoadingTrace.QuoteCreationTrace)
                    }
                    LoadingState.End -> registerFragment(fragment)
                }
            }

            override fun onResult(result: Result<OnboardingAction>) {
                // onAcceptAll runs for every result, success or failure, before the result is
                // inspected.
                viewModel?.onAcceptAll()
                if (result.isSuccess) {
                    // The quote creation trace is removed only on success; after a failure it
                    // stays added.
                    monitor?.onItemRemoved(AppLoadingTrace.QuoteCreationTrace)
                    handleResult(result.getOrNull())
                }
                if (result.exceptionOrNull() != null) {
                    openDialog()
                }
            }
        })
    }

    override fun onBodyClicked(from: OfferView) {
        tracker?.track(
            ClickEvent.offerQuoteShowDetails().withValue(tracker?.simulationId)
        )
        viewModel?.showDetails()
    }

    override fun onSwitchChanged(from: OfferView) {
        tracker?.track(ClickEvent.offerQuoteHideDetails().withValue(tracker?.simulationId))
        viewModel?.hideDetails()
    }

    override fun onChat() {
        tracker?.track(ClickEvent.offerQuoteChat().withValue(tracker?.simulationId))
        viewModel?.onCancel()
    }

    override fun onQuit() {
        tracker?.track(ClickEvent.offerQuoteQuit().withValue(tracker?.simulationId))
        viewModel?.onClose()
    }

    // Back navigation is blocked while the quote creation is loading
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean =
        loadingState != LoadingState.Begin

    override fun onBodyRefreshed(from: OfferView) {
        tracker?.track(ClickEvent.offerQuoteNext().withValue(tracker?.simulationId))
        viewModel?.onNext()
    }

    /**
     * A long press refreshes without tracking anything.
     */
    override fun onBodyLongClicked(from: OfferView) {
        viewModel?.onRefresh()
    }

    /**
     * Here the view model is called first and the offerTelbeVik click is tracked afterwards, the
     * reverse of the other handlers.
     */
    override fun onBodyDismissed(from: OfferView) {
        viewModel?.onBack()
        tracker?.track(ClickEvent.offerTelbeVik().withValue(tracker?.simulationId))
    }

    override fun onBodyAction(from: OfferView) {
        tracker?.track(ClickEvent.offerQuoteShowError().withValue(tracker?.simulationId))
        viewModel?.showError()
    }

    /**
     * Tracks a cancel click and a click wrapping the page view before cancelling; onChat also ends
     * in onCancel but tracks a chat click instead.
     */
    override fun onActionClicked(from: OfferView) {
        tracker?.track(ClickEvent.offerQuoteCancel())
        tracker?.track(ClickEvent.withView(TrackerView.offerPage()))
        viewModel?.onCancel()
    }

    override fun onBodyExpanded(from: OfferView) {
        tracker?.track(ClickEvent.offerQuoteConfirm().withValue(tracker?.simulationId))
        viewModel?.onConfirm()
    }

    override fun onBodyItemSelected(id: Int, from: OfferView) {
        viewModel?.selectOfferById(id)
    }

    override fun onValueChanged(value: Any, option: OfferOption, from: OfferView) {
        viewModel?.selectOption(value, option)
    }

    /**
     * Follows the same shape as the subscribe flow but goes through setFailureCallback. Its
     * loading phases only unregister and register the fragment, without touching loadingState, the
     * trace monitor or onAcceptAll.
     */
    override fun onSave() {
        tracker?.track(ClickEvent.offerQuoteSave().withValue(tracker?.simulationId))
        viewModel?.setFailureCallback(object : ResultCallback<OnboardingAction> {
            override fun onLoadingStateChanged(loadingState: LoadingState) {
                val fragment = this@OfferFragment
                when (loadingState) {
                    LoadingState.Begin ->
                        unregisterFragment(fragment)
                    LoadingState.End -> registerFragment(fragment)
                }
            }

            override fun onResult(result: Result<OnboardingAction>) {
                // A Result is either a success or a failure, so exactly one branch runs:
                // handleResult for a success, the error dialog for an exception.
                if (result.isSuccess) handleResult(result.getOrNull())
                if (result.exceptionOrNull() != null) {
                    openDialog()
                }
            }
        })
    }

    override fun onBodyToggle(value: Boolean, from: OfferView) {
        viewModel?.setMobile(value)
    }

    /**
     * The view model is updated first, then the choice is tracked as the ToggleState value of the
     * new flag.
     */
    override fun onItemEnabledChanged(id: Int, enable: Boolean, from: OfferView) {
        viewModel?.setFeatureEnabled(id, enable)
        val payload = if (enable) {
            ToggleState.Enable
        } else {
            ToggleState.Disable
        }
        tracker?.track(
            ClickEvent.offerTelbeVik(),
            AnalyticsParam.StringParam(
                AnalyticsParam.AnalyticsKey.Choice,
                payload.value
            )
        )
    }

    /**
     * Each option carries its own tracker click, which is sent with yes or no before the view
     * model is updated.
     */
    override fun onToggleChanged(isOn: Boolean, option: OfferOption, from: OfferView) {
        val payload = if (isOn) {
            "yes"
        } else {
            "no"
        }
        tracker?.track(option.trackerClick.withValue(payload))
        viewModel?.setOptionEnabled(isOn, option)
    }

    /**
     * Values are assigned to fields after the no-argument constructor runs, not passed into it.
     * Nothing here saves them, so an instance recreated without create() has every dependency
     * null.
     */
    companion object Factory {
        private val TAG = OfferFragment::class.java.simpleName

        fun create(
            viewModel: OfferActions,
            offerDialog: ChoiceNavigator,
            tracker: QuoteIdTracker?,
            monitor: ItemListener?
        ): OfferFragment = OfferFragment().also {
            it.viewModel = viewModel
            it.offerDialog = offerDialog
            it.tracker = tracker
            it.monitor = monitor
        }
    }
}
