/*
 * Shows an offer's detail as a page and routes the page's user events to a view model and a
 * tracker. create sets both on the instance, and both stay nullable, so each call through them is
 * skipped while unset. onPageShown tracks the display, binds the view model's state into
 * OfferDetailView and loads guaranties. onPageHidden removes this fragment's observers again.
 * Accepting a guaranty opens a dialog built from that guaranty and the view model's data.
 */
package offer.detail2

import analytics.EventHandler
import app.databinding.OfferDetailBinding
import app.dialog2.DialogSpec
import app.guarantee.GuarantyModel
import app.guarantee.GuarantyTutorialInformation
import app.loading.ResultCallback
import app.loading.ResultCallback.LoadingState
import app.offer.detail3.BaseOfferDetailViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.OfferDetailView
import ui.fragment.BaseBindingFragment

class OfferDetailFragment : BaseBindingFragment<OfferDetailBinding>(), OfferDetailView.Listener {

    companion object Factory {
        private val TAG = OfferDetailFragment::class.java.simpleName

        fun create(
            viewModel: BaseOfferDetailViewModel,
            tracker: EventHandler
        ): OfferDetailFragment =
            OfferDetailFragment().also { fragment ->
                fragment.viewModel = viewModel
                fragment.tracker = tracker
            }
    }

    private var viewModel: BaseOfferDetailViewModel? = null
    private var tracker: EventHandler? = null

    private object LayoutId {
        val layoutId: Int get() = LAYOUT_ID
        private const val LAYOUT_ID = R.layout.fragment_offer_detail
    }

    override fun getLayoutResId(): Int = LayoutId.layoutId

    private fun observeState() {
        // Each emitted state is bound straight into the view. The fragment is the lifecycle owner,
        // so stopObserving can remove its observers by owner.
        viewModel?.observe(this) { state -> binding.offerDetailView.bindState(state) }
    }

    private fun initialize() {
    }

    private fun showGuarantyDialog(guaranty: GuarantyModel) {
        // Nothing is shown when the fragment has no activity, or when the view model, its selected
        // offer name or its title is null.
        this.activity?.let { activity ->
            val selectedOfferName = viewModel?.selectedOfferName ?: return
            val title = viewModel?.title ?: return
            // The guaranty gives the dialog title, the selected offer name becomes the subtitle,
            // and the view model's title feeds the description text.
            DialogSpec.GuarantySpec(
                    title = guaranty.title,
                    subtitle = selectedOfferName,
                    type = guaranty.buildDescription(activity, title)
            ).build(activity).showSafely(childFragmentManager, activity)
        }
    }

    private fun stopObserving() {
        viewModel?.removeObservers(this)
    }

    override fun onOfferChosen(offer: String, from: OfferDetailView) {
        viewModel?.selectOffer(offer)
    }

    override fun onPageHidden() = stopObserving()

    override fun onPageShown() {
        tracker?.track(TrackerView.LicensePlateEventsItem.offerDetailDisplayed())
        observeState()
        // Only the loading state is used here; the result itself is ignored.
        viewModel?.loadGuaranties(object : ResultCallback<Unit> {
            override fun onResult(result: Result<Unit>) = Unit

            override fun onLoadingStateChanged(loadingState: LoadingState) {
                return when (loadingState) {
                    // Begin unregisters this fragment, and every other loading state registers it
                    // again.
                    LoadingState.Begin -> unregisterFragment(this@OfferDetailFragment)
                    else -> registerFragment(this@OfferDetailFragment)
                }
            }
        })
    }

    fun refreshOffers() {
        binding.offerDetailView.collapseBody()
    }

    override fun onGuarantyAccepted(guaranty: GuarantyModel, from: OfferDetailView) {
        showGuarantyDialog(guaranty)
    }

    override fun onHeaderTapped(from: OfferDetailView) {
        tracker?.track(ClickEvent.offerDetailBackTapped())
        viewModel?.navigateBack()
    }

    override fun onTutorialOpened(tutorialInformation: GuarantyTutorialInformation, from: OfferDetailView, completion: (() -> Unit)?) {
        viewModel?.consumeTechnicalError(completion)
    }

    override fun initViews() {
        // Makes this fragment the view's listener so that its offer, guaranty, header and tutorial
        // callbacks reach the overrides in this class.
        binding.offerDetailView.also { it.listener = this }
        initialize()
    }
}
