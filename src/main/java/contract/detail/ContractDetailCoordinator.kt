/*
 * Builds each screen of a contract's belroren flow and moves between them as callbacks arrive from
 * screens it hands itself to. getFragment must run first, since it creates the shared
 * BelrorenStorage and the contract list screen. A RulesPresenter callback opens the start date, a
 * DatePickerViewModelImpl action opens the end date, and a DatePickerViewModel navigation opens
 * the offer sheet. navigateToContract shows a separate offer sheet for any contract id. Injected
 * dependencies are filled in during construction.
 */
package contract.detail

import android.content.Context
import androidx.fragment.app.Fragment
import app.claims.setup.SetupViewModel
import app.contract.factory4.ContractModuleFactory
import coordinator.ContractFlow
import coordinator.ListItem
import app.contract.navigation.ContractNavigator
import app.contract.transition.TransitionListener
import app.contract.usecase.ContractsUseCase
import app.contractlist.di.ContractListScreenFactory
import app.database.AppDatabase
import app.datepicker.viewmodel.DatePickerViewModel
import app.errors2.ErrorDialogHelper
import app.feature.storage.ComponentFactory
import app.fragment.nav.FragmentWrappers
import app.listener3.NavigationListener
import app.network.client.AlohomoraClientHolder
import app.offer.builder.OfferBuilder
import app.offer.detail3.BaseOfferDetailViewModel
import offerdetail2.OfferDetailItem.MotoBelroren
import app.promo.listener.SourceListener
import presenter.RulesPresenter
import navigation.Router
import app.dialog10.PopupFragment as SheetFragment
import app.page.DialogFactory.PageViewType
import app.dialog2.DialogSpec as SheetSpec
import app.text2.dpToPx
import app.belroren.BelrorenStorage
import analytics.EventHandler
import callbacks3.ActionListener
import connectivity.ConnectivityLocalDataSource
import datepicker.DatePickerViewModelImpl
import fr.melrovik.app.App
import javax.inject.Inject
import local2.ContractLocalDataSource
import navigation4.NavigationFactory
import offer.detail2.OfferDetailFragment
import preferences.UniverseAccessPreferences
import sheet.SheetFactory
import sheet.SheetStyle
import belroren.detail.BelrorenDetailPresenter

/**
 * Drives the belroren flow for one contract: start date, then end date, then the offer sheet,
 * all sharing one BelrorenStorage.
 */
class ContractDetailCoordinator(
    override val router: Router,
    private val contractId: String,
    private val tracker: EventHandler,
) : NavigationListener, ActionListener, TransitionListener, ContractFlow,
    ContractNavigator {

    /**
     * Passed to OfferBuilder in navigateToContract.
     */
    @Inject
    lateinit var appSharedPreferences: UniverseAccessPreferences

    /**
     * Only used to build the sheet in navigateToContract; the list screen and OfferBuilder get
     * context instead.
     */
    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var dialog: ErrorDialogHelper
    @Inject
    lateinit var context: Context
    /**
     * Given to both factories, and its transport supplies the contracts API for
     * navigateToContract.
     */
    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder
    @Inject
    lateinit var analytics: ConnectivityLocalDataSource
    @Inject
    lateinit var navigator: AppDatabase
    @Inject
    lateinit var contractsUseCase: ContractsUseCase
    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource

    /**
     * Created in getFragment and handed to every step screen, so they share one instance; opening
     * a step before getFragment throws because it is still uninitialized.
     */
    private lateinit var storage: BelrorenStorage

    override fun navigateFrom(from: RulesPresenter) {
        openStartDate()
    }

    private fun openEndDate() {
        // Pushed onto the router like the start date, with the same storage and this coordinator
        // as callback.
        val endDateFragment = NavigationFactory.create(storage, this)
        router.navigateTo(FragmentWrappers.wrapFragment(endDateFragment))
    }

    private fun openOffer() {
        val offerDetailFragment = ContractModuleFactory(
            melrovikApi = melrovikApi,
            dialog = dialog,
            contractLocalDataSource = contractLocalDataSource
        ).createContractModule(
            storage = storage,
            contractId = contractId,
            navigation = this
        )

        // The offer screen is wrapped in a sheet with a 20 dp radius converted to pixels, and
        // shown as a dialog instead of being pushed.
        val sheet = SheetFactory(
            SheetStyle(
                radiusPx = 20f.dpToPx(),
                viewType = PageViewType.FragmentViewType(offerDetailFragment)
            )
        ).createSheet()

        router.showDialog(FragmentWrappers.wrapFragment(sheet))
    }

    private fun openStartDate() {
        val startDateFragment = ComponentFactory.create(storage, this)
        router.navigateTo(FragmentWrappers.wrapFragment(startDateFragment))
    }

    /**
     * Only the first BelrorenDetailPresenter found is shown again. If there is none, only the
     * loading state is set.
     */
    override fun onEnter(from: SetupViewModel) {
        router.setLoading(true)
        // The existing fragment instance is reused rather than created again.
        router.fragmentManager.fragments.firstOrNull { it is BelrorenDetailPresenter }?.let {
            router.replaceWith(FragmentWrappers.wrapFragment(it))
        }
    }

    override fun onExit(from: SetupViewModel) {
        router.setLoading(true)
    }

    /**
     * Each call replaces storage, so screens built earlier keep the old instance while later steps
     * get the new one.
     */
    override fun getFragment(): Fragment {
        storage = BelrorenStorage()
        return ContractListScreenFactory(
            backendApi = melrovikApi,
            context = context,
            dialog = dialog,
            contractLocalDataSource = contractLocalDataSource
        ).createContractListScreen(
            contractId = contractId,
            storage = storage,
            navigation = this,
        )
    }

    override fun onAction(from: DatePickerViewModelImpl) {
        openEndDate()
    }

    /**
     * Last step: the offer sheet ends the sequence started in navigateFrom.
     */
    override fun onNavigate(from: DatePickerViewModel) {
        openOffer()
    }

    private var listenersAdded = false

    /**
     * Only the first call adds the pair of listeners, and nothing here removes them.
     */
    override fun start() {
        if (listenersAdded) return
        listenersAdded = true
        // Any back stack change blocks the router and any pop locks it, for as long as the
        // fragment manager keeps these listeners.
        router.fragmentManager.addOnBackStackChangedListener {
            router.setBlocked(true)
        }

        router.fragmentManager.addOnBackStackPopListener {
            router.setLocked(true)
        }
    }

    /**
     * The contractId parameter shadows the coordinator's field, so the sheet is built for the
     * given id, not this coordinator's.
     */
    override fun navigateToContract(contractId: String, from: RulesPresenter) {
        val offer = OfferBuilder.createViewModel(
            context,
            MotoBelroren(contractId, melrovikApi.transport.contractsApi()),
            "F1",
            object : SourceListener {
                // Every change reported by the offer view model puts the router into loading.
                override fun onChanged(from: BaseOfferDetailViewModel) {
                    router.setLoading(true)
                }
            }, appSharedPreferences, tracker
        )
        val sheet = SheetSpec.PageSpec(
            viewType = PageViewType.FragmentViewType(offer),
            SheetFragment.DialogStyle(0, null),
            listener = ContractActionListener(offer)
        ).build(appContext)
        router.showDialog(FragmentWrappers.wrapFragment(sheet))
    }


    /**
     * Holds the offer shown in the sheet and refreshes its offers when the sheet is dismissed.
     */
    private class ContractActionListener(
        private val offerDetailFragment: OfferDetailFragment,
    ) : SheetFragment.DismissListener {

        override fun onDismiss() {
            offerDetailFragment.refreshOffers()
        }
    }

    /**
     * Injection runs during construction, so the lateinit fields are set before any method call;
     * children, declared below, is initialized after this block.
     */
    init {
        App.dataComponent.injectBelrorenCoordinator(this)
        App.dataComponent.injectBelrorenCoordinator(this)
    }

    /**
     * Starts empty; nothing in this class adds to it.
     */
    override val children = mutableListOf<ListItem>()
}
