/*
 * Coordinates the smartphone offer screens. getFragment builds the entry fragment from the
 * injected dependencies. onStateChanged opens a details popup for an active offer state and tears
 * it down on a closed one. onDeclarationSelected pushes a child OfferCoordinator onto the router.
 * The sheet and popup fields are the shared state; they are read and written under the instance
 * lock. The lateinit fields are filled by the init block, so they are usable once construction
 * finishes.
 */
package app.offer.ui

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.dialog10.PopupFragment
import app.dialog2.DialogSpec
import app.device2.TelreRixRepository
import app.network.client.AlohomoraClientHolder
import app.offer10.OfferCoordinator
import app.quote.viewmodel.SmartphoneQuoteContract
import app.quote.viewmodel.SmartphoneQuoteListener
import app.repository.UserRepository
import app.tabs.DeeplinkHandler
import app.tracking3.QuoteIdTracker
import app.vehicle.view.VehicleViewFactory
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import app.page.DialogFactory
import fr.melrovik.app.App
import javax.inject.Inject
import offer.context.Offer
import offer.context.OfferContext
import offerdialog.OfferDialogFactory
import offer.state.OfferState
import quote.delayed.DelayedListFragment
import quote.status.QuoteStatus
import navigation.Router

class OfferFlow(
    override val router: Router,
    private val quoteType: QuoteStatus.MobileStatus,
    private val deeplinkListener: DeeplinkHandler?,
    private val tracker: EventHandler
) : ContractFlow, SmartphoneQuoteListener, DelayedListFragment.DetailsListener {

    /**
     * Filled by App.component().inject(this) in the init block; like the other injected fields,
     * reading it before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var dialog: QuitPrompt

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var mobileHelper: TelreRixRepository

    /**
     * Holds the view shown inside popup; sheet and popup are set together in onStateChanged and
     * cleared together in onDetailsClosed.
     */
    private var sheet: DelayedListFragment? = null
    private var popup: PopupFragment? = null

    init {
        App.component().inject(this)
    }

    override val children = mutableListOf<ListItem>()

    override fun start() {}

    /**
     * Clearing both references lets the next active state build a fresh popup instead of being
     * skipped by the null check in onStateChanged.
     */
    override fun onDetailsClosed() {
        synchronized(this) {
            popup?.dismissImmediately()
            popup = null
            sheet = null
        }
    }

    override fun onStateChanged(state: OfferState) {
        synchronized(this) {
            when (state) {
                is OfferState.OfferStateActive -> {
                    val fragmentManager = router.host().childFragmentManager
                    val context = router.host().context
                    // A popup is built only when none is tracked, so repeated active states while
                    // one is open are ignored, even if their content differs. With no host context
                    // nothing is shown and both stay null, so a later active state tries again.
                    if (sheet == null || popup == null) {
                        if (context != null) {
                            val fragment = VehicleViewFactory.createView(
                                    context,
                                    state.content,
                                    tracker,
                                    this)
                            val specs = DialogSpec.PageSpec(
                                    DialogFactory.PageViewType.FragmentViewType(fragment),
                                    PopupFragment.DialogStyle(0, null))
                            // Both references are stored before showSafely so a concurrent state
                            // change under the lock sees the popup as already open.
                            sheet = fragment
                            popup = specs.build(context)
                            popup?.showSafely(fragmentManager, context)
                        }
                    }
                }
                is OfferState.OfferStateClosed -> {
                    // The nested synchronized(this) in onDetailsClosed is fine because JVM
                    // monitors are reentrant.
                    onDetailsClosed()
                }
            }
        }
    }

    private fun buildFragment(): Fragment {
        return OfferDialogFactory.create(
                dialog,
                this,
                tracker,
                melrovikApi,
                context,
                mobileHelper,
                profileRepository)
    }

    /**
     * Builds a new fragment on every call; nothing is cached.
     */
    override fun getFragment(): Fragment {
        return buildFragment()
    }

    override fun onDeclarationSelected(offerDeclarationContext: Offer, offerContext: OfferContext) {
        // Is a no-op when no details popup is open, because sheet is null then.
        sheet?.setDataReady(true)
        val offerFlow = OfferCoordinator(
                router,
                NavigationMode.withNavigation,
                offerContext,
                offerDeclarationContext,
                deeplinkListener,
                QuoteIdTracker(tracker)
        )
        // The coordinator is attached before the push and detached in the router's removal
        // callback.
        attachCoordinator(offerFlow)
        router.push(offerFlow, false) { detachCoordinator(offerFlow) }
        // start runs only after the push, so the coordinator is already on the router's stack when
        // it begins.
        offerFlow.start()
    }

    /**
     * Exit dismisses the whole router presentation, whereas close in onClosed pops only the top
     * entry.
     */
    override fun onExitRequested(from: SmartphoneQuoteContract) {
        router.dismiss()
    }
    override fun onClosed(from: SmartphoneQuoteContract) {
        router.pop()
    }
}
