/*
 * Fragment that shows offer detail data and forwards its view's callbacks to an
 * OfferDetailContract while sending tracking events to an EventHandler. Both collaborators are set
 * only through newInstance, and each call through them is null-safe, so without them the screen
 * simply does nothing. initViews registers the fragment as the view's listener; initState binds
 * the contract's current state and records a screen view.
 */
package app.ui.drabebex

import android.content.Context
import app.R
import app.databinding.DrabeBexDetailsBinding
import app.housing2.AnalyticsParam
import app.housing2.ToggleState
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import analytics.EventHandler
import dialog.MessageDialogBuilder
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.drabeBex.details.view.OfferDrabeBexDetailsView
import offer.detail.OfferDetailContract
import ui.fragment.BaseBindingFragment

class DrabeBexPresenter : BaseBindingFragment<DrabeBexDetailsBinding>(),
    OfferDrabeBexDetailsView.Listener {

    /**
     * Not stored in fragment arguments, so an instance rebuilt through the no-arg constructor has
     * this null.
     */
    private var viewModel: OfferDetailContract? = null
    private var tracker: EventHandler? = null

    override fun initState() {
        // Binds only when both the contract and its state are non-null; the screen-view event
        // below is tracked either way.
        viewModel?.state?.also {
            binding.drabeBexDetailsView.bindViewData(it)
        }
        tracker?.track(TrackerView.drabeBexDetails())
    }

    override fun initViews() {
        binding.drabeBexDetailsView.listener = this
    }

    /**
     * This getter has a side effect: every read calls onStop on the contract before reporting no
     * propagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onStop()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onEnableToggled(enable: Boolean, from: OfferDrabeBexDetailsView) {
        viewModel?.confirmPurchase()
        // The toggle's value becomes the Choice string parameter of the click event, e.g. enable =
        // true sends ToggleState.Enable.value.
        val toggleState = if (enable) ToggleState.Enable else ToggleState.Disable
        val param = AnalyticsParam.StringParam(
            AnalyticsParam.AnalyticsKey.Choice,
            toggleState.value
        )
        tracker?.track(ClickEvent.drabeBexToggle(), param)
    }

    override fun onEdit(from: OfferDrabeBexDetailsView) {
        viewModel?.onStart()
    }

    override fun onDelete(from: OfferDrabeBexDetailsView) {
        viewModel?.addToFavorites()
        tracker?.track(ClickEvent.drabeBexDetailsClose())
    }

    /**
     * The bar style comes from a MessageDialogBuilder with its first button hidden.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder().setShowFirstButton(false).build(navigationContext)
    }

    override fun getLayoutResId(): Int = LayoutHolder.getLayoutId()

    private object LayoutHolder {
        private val LAYOUT_ID = R.layout.fragment_offer_additional_driver_details

        fun getLayoutId(): Int {
            return LAYOUT_ID
        }
    }

    companion object {
        private val TAG = DrabeBexPresenter::class.java.simpleName

        /**
         * Only place where viewModel and tracker are assigned, so the presenter should be created
         * through here.
         */
        fun newInstance(viewModel: OfferDetailContract, tracker: EventHandler): DrabeBexPresenter {
            val fragment = DrabeBexPresenter()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            return fragment
        }
    }
}
