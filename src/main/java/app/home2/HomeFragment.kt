/*
 * Shows the home screen as a Compose fragment. The factory sets the view model, tab listener and
 * tracker before the fragment is used. FragmentContent then collects the view model's state,
 * copies summary values into the tracker and draws homePageScreen inside a modal bottom sheet
 * container. Most click callbacks record a click event and then forward to the view model. The
 * bottom sheet follows viewState.reassure: it opens for a non-null value and hides for null, and
 * each time it becomes hidden the view model state is reset.
 */
package app.home2

import analytics.EventHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import app.claims.ui3.HomePageReassureEvents
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.home3.Quote
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import ui.fragment.BaseFragment
import kotlinx.coroutines.launch
import bottomnav.BackHandler
import product.ProductType
import app.quote.ui2.HomePageNewQuoteEvents
import app.chat.ui.ChatStatus
import compose.showModalBottomSheetContainer
import app.info.ui.Callback
import app.tracking.AttributesTracker

internal class HomeFragment : BaseFragment(), BackHandler, BackPressable {
    companion object {
        fun create(
            viewModel: HomeViewModel,
            tabsNavigationBarListener: Callback?,
            tracker: EventHandler,
        ): HomeFragment {
            // create is the only place the three fields are set, so a fragment built any other way
            // keeps them null and FragmentContent composes nothing.
            val fragment = HomeFragment()
            fragment.viewModel = viewModel
            fragment.tabsListener = tabsNavigationBarListener
            // The raw handler is wrapped so that FragmentContent can set the attribute fields on
            // it from each new view state.
            fragment.tracker = AttributesTracker(tracker)
            // The view model is tied to the fragment's lifecycle at creation time, before any
            // composition happens.
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    private var viewModel: HomeViewModel? = null
    private var tabsListener: Callback? = null
    private var tracker: AttributesTracker? = null
    /**
     * This stays null until the first composition runs its effect, so getBackPressCondition
     * returns null until then.
     */
    private var backPressCondition: (() -> Boolean)? = null

    private fun selectQuoteType(telbeVikType: ProductType) {
        // The event value is the product's type, for example the type of ProductType.Car when the
        // car tile is tapped.
        tracker?.track(ClickEvent.telbeVikEvent().withValue(telbeVikType.type))
        viewModel?.onQuoteClick(telbeVikType)
    }

    private fun trackBenefit(index: Int) {
        // A benefit index of 2 is tracked as "benefit#2".
        tracker?.track(ClickEvent.benefitEvent().withValue("benefit#$index"))
    }

    override fun isBackHandled(): Boolean = true

    override fun getBackPressCondition(): (() -> Boolean)? = backPressCondition

    /**
     * Whether back presses reach this handler is decided by BottomSheetBackPressHandler for this
     * fragment, while isBackHandled always reports true.
     */
    override fun isEnabled(): Boolean {
        return BottomSheetBackPressHandler.isBackPressAllowed(this)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun FragmentContent() {
        // Nothing is composed until the fragment has been set up through create()
        val viewModel = this.viewModel
        // A missing view model is recorded as a non-fatal exception, and the screen stays empty
        // instead of crashing.
        if (viewModel == null) {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException(
                    "checkNotNullBeforeComposition failed with type : " + HomeViewModel::class.java.simpleName
                )
            )
            return
        }
        val tracker = this.tracker
        if (tracker == null) {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException(
                    "checkNotNullBeforeComposition failed with type : " + AttributesTracker::class.java.simpleName
                )
            )
            return
        }

        // Each new state emitted by the view model recomposes the screen through this delegated
        // value.
        val viewState by viewModel.getState().collectAsState()
        // The effect is keyed on the whole state, so it runs again on every state change. For
        // example, three waiting documents and no unpaid bills set nonCompliantContracts to 3 and
        // overdue to false.
        LaunchedEffect(viewState) {
            tracker.appointment = viewState.nextAppointment != null
            tracker.overdue = viewState.unpaidBills != null
            tracker.nonCompliantContracts = viewState.waitingDocuments.size
            tracker.currentClaims = viewState.claims.size
        }

        // With a Unit key this runs once each time the content enters composition, calling
        // onBecameVisible and tracking the home screen view.
        LaunchedEffect(Unit) {
            viewModel.onBecameVisible(this@HomeFragment)
            tracker.track(TrackerView.homeEvent())
        }

        val coroutineScope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        // The bottom sheet is shown while a reassure item is selected
        LaunchedEffect(viewState.reassure) {
            // The show or hide animation runs in the remembered scope, so it is not cancelled when
            // this effect restarts for a new reassure value.
            coroutineScope.launch {
                if (viewState.reassure == null) {
                    sheetState.hide()
                } else {
                    sheetState.show()
                }
            }
        }

        // The effect also runs on the first composition, while the sheet starts hidden, so
        // resetState is called once on entry. After that it is called whenever the sheet closes,
        // including when the user dismisses it.
        LaunchedEffect(sheetState.isVisible) {
            if (!sheetState.isVisible) {
                viewModel.resetState()
            }
        }
        LaunchedEffect(Unit) {
            // The stored lambda captures this composition's sheet state and scope, so a back press
            // can close the open sheet through BottomSheetBackPressHandler.
            backPressCondition = { BottomSheetBackPressHandler.handleBackPress(this@HomeFragment, sheetState, coroutineScope) }
        }

        showModalBottomSheetContainer(
            sheetContent = {
                viewState.reassure?.let {
                    // The sheet content exists only while a reassure item is set, and resetState
                    // is given to ChatStatus as its second argument.
                    ChatStatus(it, viewModel::resetState)
                }
            },
            sheetState = sheetState,
            true,
        ) {
            // List callbacks get both the item and its position, and the position is tracked as
            // "index#N" before the item goes to the view model.
            homePageScreen(
                viewState = viewState,
                tracker = tracker,
                onClickProfile = {
                    tracker.track(ClickEvent.helpClosedEvent())
                    tabsListener?.onAction()
                },
                onClickAssistance = {
                    tracker.track(ClickEvent.actionsEvent().withValue("assistance"))
                    viewModel.onSearchClick()
                },
                onClickFileClaim = {
                    tracker.track(ClickEvent.actionsEvent().withValue("mitaTra"))
                    viewModel.onSeeAllClick()
                },
                onClickContact = {
                    tracker.track(ClickEvent.actionsEvent().withValue("contact"))
                    viewModel.onOpenWallet()
                },
                onClickContract = { contract, index ->
                    tracker.track(ClickEvent.contractEvent().withValue("index#$index"))
                    viewModel.onContractClick(contract)
                },
                onClickArticle = { article, index ->
                    tracker.track(ClickEvent.articleEvent().withValue("index#$index"))
                    viewModel.onArticleClick(article)
                },
                onClickWeatherAlert = {
                    tracker.track(ClickEvent.weatherAlertEvent())
                    viewModel.onWeatherAlertClick(it)
                },
                onRegularizeClick = {
                    tracker.track(ClickEvent.quoteOrNewEvent())
                    viewModel.onQuoteOrNewAction()
                },
                onClickWaitingDocumentContract = { document, index ->
                    tracker.track(ClickEvent.waitingDocumentEvent().withValue("index#$index"))
                    viewModel.onContractDetailClick(document.contractId)
                },
                onClickNextAppointment = {
                    tracker.track(ClickEvent.notificationsEvent())
                    viewModel.onNotificationsClick()
                },
                onClickMemo = {
                    tracker.track(ClickEvent.memoEvent().withValue("memo"))
                    viewModel.onSingleContractClick()
                },
                onClickSponsorship = {
                    tracker.track(ClickEvent.searchEvent())
                    viewModel.onMemoClick()
                },
                onClickClaims = { file, index ->
                    tracker.track(ClickEvent.claimEvent().withValue("index#$index"))
                    viewModel.onClaimClick(file)
                },
                newQuoteEvents = HomePageNewQuoteEvents(
                    onHousingClick = { selectQuoteType(ProductType.Housing) },
                    onCarClick = { selectQuoteType(ProductType.Car) },
                    onMotoClick = { selectQuoteType(ProductType.Moto) },
                    onSmartphoneClick = { selectQuoteType(ProductType.Mobile) },
                    onBikeClick = { selectQuoteType(ProductType.Bike) },
                    onPetsClick = { selectQuoteType(ProductType.Pets) },
                ),
                onClickLastTask = {
                    viewState.quote?.let {
                        // A priced quote is tracked as "quote" and a pending one as "simulation".
                        // With no quote nothing is tracked, but onAlertClick is still called.
                        tracker.track(
                            ClickEvent.simulationOrQuoteEvent().withValue(
                                when (it) {
                                    is Quote.PricedQuote -> "quote"
                                    is Quote.PendingQuote -> "simulation"
                                }
                            )
                        )
                    }
                    viewModel.onAlertClick()
                },
                onClickAllQuotes = {
                    tracker.track(ClickEvent.helpEvent())
                    viewModel.onHelpClick()
                },
                homePageReassureEvents = HomePageReassureEvents(
                    onClickSubscription = {
                        trackBenefit(it)
                        viewModel.setReassure(ReassureScreen.ReassureSubscription)
                    },
                    onClickClaims = {
                        trackBenefit(it)
                        viewModel.setReassure(ReassureScreen.ReassureClaims)
                    },
                    onClickCustomerService = {
                        trackBenefit(it)
                        viewModel.setReassure(ReassureScreen.ReassureCustomerService)
                    },
                ),
            )
        }
    }
}
