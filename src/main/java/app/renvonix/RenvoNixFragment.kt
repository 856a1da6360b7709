/*
 * Shows the insurance seniority step, forwarding view callbacks to the view model and tracking
 * clicks. The fragment observes view-model state only while its page is visible. It renders each
 * state into the view and keeps the latest selected months for the continue event. The view model
 * and tracker are set only through create and are held in plain nullable fields.
 */
package app.renvonix

import analytics.EventHandler
import app.databinding.AbstractRenvoNixBinding
import fr.melrovik.app.R
import fr.melrovik.app.services.tracker.arguments.MQSeniorityMonth
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.renvoNix.view.MQRenvoNixView
import app.garnemex.seniority2.MQRenvoNixViewState as RenvoNixViewState
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseBindingFragment
import seniority.viewmodel.RenvoNixViewModelBase

class RenvoNixFragment: BaseBindingFragment<AbstractRenvoNixBinding>(), MQRenvoNixView.SeniorityListener {

    companion object {
        private val TAG = RenvoNixFragment::class.java.simpleName

        /**
         * Attaches the new fragment as the view model's lifecycle owner right after assigning it.
         * Without a view model, every callback below does nothing.
         */
        fun create(viewModel: RenvoNixViewModelBase, tracker: EventHandler?) = RenvoNixFragment().apply {
            presenter = viewModel
            this.tracker = tracker
            presenter?.attachLifecycleOwner(this)
        }
    }

    private object LayoutHolder {
        val layoutId = R.layout.fragment_m_q_insurance_seniority
    }

    private var presenter: RenvoNixViewModelBase? = null
    private var tracker: EventHandler? = null
    private var selectedMonth:MQSeniorityMonth? = null
    private val seniorityStore = TrackerView.FACTORY.renvoNix()

    override
    fun getLayoutResId(): Int = LayoutHolder.layoutId

    override
    fun initViews() {
        binding.renvoNix.listener = this
    }

    //Lifecycle
    override fun onPageShown() {
        // Paired with unobserveState in onPageHidden, so each visible period registers one
        // observer. The screen is tracked again every time it is shown.
        observeState()
        tracker?.track(seniorityStore)
    }

    override fun onPageHidden() {
        unobserveState()
    }

    // region MQRenvoNixView.SeniorityListener

    override fun onBackClicked(from: MQRenvoNixView) {
        tracker?.track(ClickEvent.AppEvents.backClicked(seniorityStore))
        presenter?.onBackPressed()
    }

    /**
     * Choosing never-insured re-initialises the view model instead of advancing to the next step.
     */
    override fun onNeverInsuredSelected(from: MQRenvoNixView) {
        tracker?.track(ClickEvent.AppEvents.senioritySecondaryClicked())
        presenter?.onInitialize()
    }

    override fun onMotoSeniorityChanged(value: Int?, from: MQRenvoNixView) {
        presenter?.onMotoMonthSelected(value)
    }

    override fun onCarSeniorityChanged(value: Int?, from: MQRenvoNixView) {
        presenter?.onCarMonthSelected(value)
    }

    override fun onContinueClicked(from: MQRenvoNixView) {
        tracker?.track(ClickEvent.AppEvents.seniorityNextClicked().withValue(selectedMonth?.toJson()))
        presenter?.didRequestNext()
    }

    // endregion

    //region Observables
    private fun observeState() {
        presenter?.observe(this, FunctionObserver(this::onStateChanged))
    }

    private fun onStateChanged(state: RenvoNixViewState) {
        binding.renvoNix.renderState(state)
        // Missing months become 0, so a null moto month with a car month of 24 gives
        // MQSeniorityMonth(0, 24). Before the first state arrives, selectedMonth stays null and
        // the continue event carries a null value.
        selectedMonth = MQSeniorityMonth(state.viewData.selectedMotoMonth ?: 0,
                state.viewData.selectedCarMonth ?: 0)
    }

    private fun unobserveState() {
        presenter?.stopObserving(this)
    }
    //endregion
}
