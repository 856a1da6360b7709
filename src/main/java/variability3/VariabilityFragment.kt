/*
 * Shows the variability help screen, bound to state from a TitleObservable view model. create
 * assigns context, viewModel and tracker after construction. Every use reaches these nullable
 * fields through ?., so any one left unset is skipped. Observation runs from onViewResumed to
 * onViewPaused: resume tracks the view event and binds each OfferVariabilityHelpViewState to
 * helpView, and pause removes the observer. A back press tracks the click event, asks the view
 * model to navigate back and stops propagation.
 */
package variability3

import analytics.EventHandler
import android.content.Context
import androidx.lifecycle.Observer
import app.databinding.OfferVariabilityHelpBinding
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.offer.variability.OfferVariabilityHelpViewState
import app.offer.variability.VariabilityContext
import dialog.MessageDialogBuilder
import offer.title.TitleObservable
import ui.fragment.BaseBindingFragment
import fr.melrovik.app.R

class VariabilityFragment : BaseBindingFragment<OfferVariabilityHelpBinding>() {
    private var context: VariabilityContext? = null

    private var viewModel: TitleObservable? = null
    private var tracker: EventHandler? = null
    override fun onViewPaused() {
        unobserve()
    }


    /**
     * This getter has side effects: each read tracks the click event and calls navigateBack, so
     * reading it twice repeats both.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        this.context?.clickEvent?.also { tracker?.track(it) }
        viewModel?.navigateBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }


    override fun onViewResumed() {
        // The view event is tracked on every resume, not only the first.
        this.context?.trackerView?.also { tracker?.track(it) }
        observeState()
    }

    /**
     * The title resource comes from the view model and is null when viewModel is unset.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
                .setTextRes(viewModel?.getTitle())
                .setShowFirstButton(false)
                .build(navigationContext)
    }

    override fun getLayoutResId(): Int {
        return LayoutHolder.getLayoutRes()
    }

    private object LayoutHolder {
        private val layoutRes = R.layout.fragment_offer_variability_help

        fun getLayoutRes(): Int {
            return layoutRes
        }
    }

    override fun initViews() {
        releaseResources()
    }

    /**
     * Observes the current view model's state
     */
    private fun observeState() {
        // Each state emitted while observed is bound straight into binding.helpView; this pairs
        // with unobserve() in onViewPaused.
        viewModel?.observe(this, Observer<OfferVariabilityHelpViewState> { state -> binding.helpView.bindState(state) });
    }

    private fun releaseResources() {
    }


    /**
     * Stops observing the view model's state.
     */
    private fun unobserve() {
        viewModel?.removeObserver(this);
    }

    companion object {
        private val TAG = VariabilityFragment::class.java.simpleName
        /**
         * A factory method to allocate a [VariabilityFragment] holding the given context,
         * view model and tracker.
         *
         * @param context The data needed to display the variabilities
         * @return The [VariabilityFragment] instantiated
         */
        fun create(context: VariabilityContext, viewModel: TitleObservable, tracker: EventHandler): VariabilityFragment {
            // The fields are set directly on the new instance, not passed as constructor
            // arguments.
            val fragment = VariabilityFragment()
            fragment.context = context
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            return fragment
        }
    }
}
