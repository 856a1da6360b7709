/*
 * A fragment that hosts the offer variability editor and forwards the view's segment, switch, add
 * and edit callbacks to the VariabilityActions it is given. Its dependencies come only from
 * create. onViewStarted records the page view and starts observing state, which is pushed into the
 * view, and onClosed stops observing. Observation is keyed by the fragment itself, so observe and
 * unobserve must pair on the same instance.
 */
package app.offer.variability3

import analytics.EventHandler
import ui.fragment.BaseBindingFragment
import app.databinding.OfferVariabilityEditBaseBinding
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.OfferVariabilityEditView
import app.insurance3.Coverage
import offer.variability.OfferEditContext
import variability2.VariabilityActions

class OfferVariabilityEditFragment : BaseBindingFragment<OfferVariabilityEditBaseBinding>(),
    OfferVariabilityEditView.Listener {
    /**
     * These are set only by create; a fragment built any other way keeps them null, and every
     * handler below then does nothing.
     */
    private var context: OfferEditContext? = null
    private var viewModel: VariabilityActions? = null
    private var tracker: EventHandler? = null

    override fun onSegmentChanged(variabilityType: Coverage, index: Int, from: OfferVariabilityEditView) {
        viewModel?.selectVariabilityValue(variabilityType, index)
    }

    override fun onSwitchChanged(variabilityType: Coverage, isOn: Boolean, from: OfferVariabilityEditView) {
        viewModel?.setVariabilityEnabled(variabilityType, isOn)
    }

    fun onClosed() {
        unbindViewModel()
    }

    override fun onViewStarted() {
        // The page view is sent only when the context provides one, and this happens again on each
        // start, as does the call to observe.
        context?.pageView?.let { tracker?.track(it) }
        observeState()
    }

    override fun onAddClick(from: OfferVariabilityEditView) {
        // The click event is optional, but onContinue runs whether or not one is tracked.
        context?.clickEvent?.let { tracker?.track(it) }
        viewModel?.onContinue()
    }

    override fun onEditClick(from: OfferVariabilityEditView) {
        viewModel?.onBack()
    }

    override fun getLayoutResId(): Int {
        return OfferVariabilityEditLayout.layoutId
    }

    override fun initViews() {
        // Sends the view's callbacks to this fragment, which forwards them through the overridden
        // Listener methods.
        binding.offerVariabilityEdit.listener = this
    }

    private fun observeState() {
        // Each emitted state replaces what the view shows by calling bindState.
        viewModel?.observe(this) { state ->
            binding.offerVariabilityEdit.bindState(state)
        }
    }

    private fun unbindViewModel() {
        viewModel?.unobserve(this)
    }

    private object OfferVariabilityEditLayout {
        val layoutId: Int
            get() = R.layout.fragment_offer_variability_edit
    }

    companion object OfferVariabilityEditFactory {
        private val TAG = OfferVariabilityEditFragment::class.java.simpleName
        fun create(
            context: OfferEditContext,
            viewModel: VariabilityActions,
            tracker: EventHandler
        ): OfferVariabilityEditFragment {
            // Assigns the fields straight after construction so they are in place before any
            // lifecycle callback reads them.
            val fragment = OfferVariabilityEditFragment()
            fragment.context = context
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            return fragment
        }
    }
}
