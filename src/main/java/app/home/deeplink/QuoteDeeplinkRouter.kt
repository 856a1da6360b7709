/*
 * Routes a quote deeplink onto the main navigation stack. openDeeplink sends the Mobile product to
 * startMobileFlow and every other product, or no product at all, to routeDeeplink. Both paths
 * first call buildQuoteTabs, which adds a Home screen only when none is already in the router's
 * stack and then always appends the quote choice sheet. That list becomes the whole stack when the
 * stack is empty, or is pushed one by one after popToRoot. The Mobile path then attaches and
 * pushes an OfferFlow itself, while the other path hands a product-specific QuoteStatus to the
 * caller's launchQuote callback.
 */
package app.home.deeplink

import androidx.fragment.app.Fragment
import analytics.EventHandler
import app.analytics.GlobalTracker
import coordinator.ContractFlow
import app.deeplink.Deeplink
import app.deeplink.InsuranceProduct
import app.deeplink.SearchingMethod
import app.fragment.nav.FragmentWrappers
import app.home2.ContractsNavigation
import app.home2.ContractsScreenFactory
import app.home2.HomeFragment
import app.info.ui.Callback
import app.offer.ui.OfferFlow
import app.tabs.DeeplinkHandler
import app.tracking3.SimulationTracker
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep
import navigation.Router
import product.ProductType
import quote.choice.TelbeVikFactory
import telbevik.TelbeVikFragment.TelbeVikListener
import quote.status.QuoteStatus

/**
 * Keeps no state of its own: every call reads and changes only the router reached through its
 * arguments.
 */
object QuoteDeeplinkRouter {

    /**
     * Lance le parcours mobile : initialise les tabs puis démarre le flow de devis mobile.
     */
    private fun startMobileFlow(
        coordinator: ContractFlow,
        homeFragmentFactory: ContractsScreenFactory,
        tabsNavigationBarListener: Callback?,
        homeNavigation: ContractsNavigation,
        telbeVikListener: TelbeVikListener?,
        deeplinkListener: DeeplinkHandler?,
        globalTracker: EventHandler,
        tracker: EventHandler
    ) {
        // The Home and choice sheet are placed first so that the OfferFlow pushed further down
        // sits above them.
        val fragments = buildQuoteTabs(
            null,
            coordinator.router,
            homeFragmentFactory,
            tabsNavigationBarListener,
            homeNavigation,
            telbeVikListener,
            globalTracker,
            tracker
        )

        if (fragments.isNotEmpty()) {
            // An empty stack gets the list installed directly, with no wrapping. Otherwise
            // popToRoot runs first and each fragment is wrapped and pushed in list order, so the
            // choice sheet, being last in the list, ends up on top.
            if (coordinator.router.navigationController.getViewControllers().isEmpty()) {
                coordinator.router.navigationController.setViewControllers(fragments, false)
            } else {
                coordinator.router.popToRoot()
                for (fragment in fragments) {
                    coordinator.router.push(FragmentWrappers.wrapFragment(fragment))
                }
            }
        }

        // The tracker is wrapped with the same MobileStatus that the flow itself receives.
        val renviFen = OfferFlow(
            router = coordinator.router,
            quoteType = QuoteStatus.MobileStatus,
            deeplinkListener = deeplinkListener,
            tracker = SimulationTracker(tracker, QuoteStatus.MobileStatus)
        )
        // The flow is attached before it is pushed and detached once popped; start() is called as
        // soon as push returns.
        coordinator.attachCoordinator(renviFen)
        coordinator.router.push(renviFen) {
            coordinator.detachCoordinator(renviFen)
        }
        renviFen.start()
    }

    /**
     * Construit les écrans de la stack principale : la Home si elle n'est pas déjà présente, puis le choix de devis.
     * @param router Router à inspecter pour réutiliser la home existante si elle est déjà montée.
     * @param homeFragmentFactory Factory Home déjà configurée par l'appelant.
     * @param tabsNavigationBarListener Listener de la barre d'onglets
     * @param homeNavigation Navigation Home.
     * @param telbeVikListener Listener quote sheet déjà configuré par l'appelant.
     * @param globalTracker Tracker global
     */
    private fun buildQuoteTabs(
        telbeVik: ProductType?,
        router: Router,
        homeFragmentFactory: ContractsScreenFactory,
        tabsNavigationBarListener: Callback?,
        homeNavigation: ContractsNavigation,
        telbeVikListener: TelbeVikListener?,
        globalTracker: EventHandler,
        tracker: EventHandler
    ): List<Fragment> {
        // Order matters: the Home, when added, comes first and the choice sheet last, so callers
        // that push in list order leave the sheet on top. The result always holds one or two
        // fragments.
        val fragments = mutableListOf<Fragment>()

        // Only the type is checked, and a HomeFragment at any position counts; the found instance
        // is not moved or pushed again. For example, a stack of [Home, Offer] yields just [choice
        // sheet], while an empty stack yields [new Home, choice sheet].
        val homeFragment: Fragment? = router.navigationController.getViewControllers()
            .firstOrNull { it is HomeFragment }

        if (homeFragment == null) {
            // The Home is created with globalTracker, not the per-flow tracker, and with null as
            // its first argument.
            fragments.add(
                homeFragmentFactory.createScreen(
                    null,
                    homeNavigation,
                    tabsNavigationBarListener,
                    globalTracker
                )
            )
        }

        fragments.add(TelbeVikFactory.buildChoiceSheet(telbeVikListener, globalTracker))
        return fragments
    }

    /**
     * Ouvre le flux de devis correspondant au deeplink navigation.
     * @param deeplink Deeplink à traiter.
     * @param coordinator Coordinator du flux global.
     * @param homeFragmentFactory Factory qui créé le Home tab
     * @param tabsNavigationBarListener Listener de la barre d'onglets
     * @param homeNavigation Navigation home
     * @param telbeVikListener Listener quote sheet
     * @param deeplinkListener Listener Deeplink
     * @param globalTracker tracker global
     * @param tracker tracker flow
     * @param launchQuote Callback qui lance le devis qu'on veut en insurance vertical
     */
    fun openDeeplink(
        deeplink: Deeplink.TelbeVik,
        coordinator: ContractFlow,
        homeFragmentFactory: ContractsScreenFactory,
        tabsNavigationBarListener: Callback? = null,
        homeNavigation: ContractsNavigation,
        telbeVikListener: TelbeVikListener? = null,
        deeplinkListener: DeeplinkHandler? = null,
        globalTracker: GlobalTracker,
        tracker: EventHandler,
        launchQuote: (QuoteStatus) -> Unit = {}
    ) {
        // Mobile must be diverted here, because routeDeeplink calls error() when it meets the
        // Mobile product.
        if (deeplink.product == InsuranceProduct.Mobile) {
            startMobileFlow(
                coordinator,
                homeFragmentFactory,
                tabsNavigationBarListener,
                homeNavigation,
                telbeVikListener,
                deeplinkListener,
                globalTracker,
                tracker
            )
        } else {
            // Any other product, or a deeplink with no product, goes through routeDeeplink. That
            // method receives only the router and never attaches a child flow to the coordinator.
            routeDeeplink(
                deeplink = deeplink,
                router = coordinator.router,
                homeFragmentFactory = homeFragmentFactory,
                tabsNavigationBarListener = tabsNavigationBarListener,
                homeNavigation = homeNavigation,
                telbeVikListener = telbeVikListener,
                globalTracker = globalTracker,
                tracker = tracker,
                launchQuote = launchQuote
            )
        }
    }

    /**
     * Turns the deeplink's product into the stack fragments plus an optional starting QuoteStatus,
     * rebuilds the stack, and then calls launchQuote only if a status was chosen. Car and Moto
     * carry their searching method into the status as the desired step, House has no step, and a
     * null product only rebuilds the stack.
     */
    private fun routeDeeplink(
        deeplink: Deeplink.TelbeVik,
        router: Router,
        homeFragmentFactory: ContractsScreenFactory,
        tabsNavigationBarListener: Callback?,
        homeNavigation: ContractsNavigation,
        telbeVikListener: TelbeVikListener?,
        globalTracker: EventHandler,
        tracker: EventHandler,
        launchQuote: (QuoteStatus) -> Unit
    ) {
        // Prerequisites to start any quote
        val result: Pair<List<Fragment>, QuoteStatus?> = when (val product = deeplink.product) {
            is InsuranceProduct.Car -> {
                // Maps how the vehicle should be found onto the car flow's step.
                // RegistrationNumber becomes LicensePlate holding its plate, and ManualSearch
                // becomes ManualVehicle holding its brand.
                val searchMethod: RenriLixStep? = when (val searchingMethod = product.searchingMethod) {
                    is SearchingMethod.RegistrationNumber -> RenriLixStep.LicensePlate(searchingMethod.licencePlate)
                    is SearchingMethod.ManualSearch -> RenriLixStep.ManualVehicle(searchingMethod.brand)
                    // With no searching method, desiredStep is null in the New state.
                    null -> null
                }
                // Each product builds its status from a SimulationState class in a different
                // package, hence the fully qualified names. displayAdvantages is passed through
                // from the deeplink in every branch.
                buildQuoteTabs(
                    telbeVik = ProductType.Car,
                    router = router,
                    homeFragmentFactory = homeFragmentFactory,
                    tabsNavigationBarListener = tabsNavigationBarListener,
                    homeNavigation = homeNavigation,
                    telbeVikListener = telbeVikListener,
                    globalTracker = globalTracker,
                    tracker = tracker
                ) to QuoteStatus.CarStatus(
                    status = app.quote.state.SimulationState.New(
                        displayAdvantages = deeplink.displayAdvantages,
                        desiredStep = searchMethod
                    )
                )
            }
            is InsuranceProduct.House -> {
                buildQuoteTabs(
                    telbeVik = ProductType.Housing,
                    router = router,
                    homeFragmentFactory = homeFragmentFactory,
                    tabsNavigationBarListener = tabsNavigationBarListener,
                    homeNavigation = homeNavigation,
                    telbeVikListener = telbeVikListener,
                    globalTracker = globalTracker,
                    tracker = tracker
                ) to QuoteStatus.HousingStatus(
                    status = app.housing.declaration.SimulationState.New(
                        displayAdvantages = deeplink.displayAdvantages
                    )
                )
            }
            is InsuranceProduct.Moto -> {
                // Same mapping as the Car branch, but to GarneMexStep, which the Moto state takes.
                val searchMethod: GarneMexStep? = when (val searchingMethod = product.searchingMethod) {
                    is SearchingMethod.RegistrationNumber -> GarneMexStep.LicensePlate(searchingMethod.licencePlate)
                    is SearchingMethod.ManualSearch -> GarneMexStep.ManualVehicle(searchingMethod.brand)
                    null -> null
                }
                buildQuoteTabs(
                    telbeVik = ProductType.Moto,
                    router = router,
                    homeFragmentFactory = homeFragmentFactory,
                    tabsNavigationBarListener = tabsNavigationBarListener,
                    homeNavigation = homeNavigation,
                    telbeVikListener = telbeVikListener,
                    globalTracker = globalTracker,
                    tracker = tracker
                ) to QuoteStatus.MotoStatus(
                    status = app.garnemex.state.SimulationState.New(
                        displayAdvantages = deeplink.displayAdvantages,
                        desiredStep = searchMethod
                    )
                )
            }
            is InsuranceProduct.Mobile -> error("Mobile is not managed")
            // With no product the stack is still rebuilt, but the null status means launchQuote is
            // not called.
            null -> buildQuoteTabs(
                telbeVik = null,
                router = router,
                homeFragmentFactory = homeFragmentFactory,
                tabsNavigationBarListener = tabsNavigationBarListener,
                homeNavigation = homeNavigation,
                telbeVikListener = telbeVikListener,
                globalTracker = globalTracker,
                tracker = tracker
            ) to null
        }

        // launchQuote is called only after the stack has been replaced, and only inside the
        // non-empty branch.
        val (fragments, status) = result
        if (fragments.isNotEmpty()) {
            // Same replacement as in startMobileFlow: set the list directly on an empty stack,
            // otherwise call popToRoot and then push each fragment wrapped, in list order.
            if (router.navigationController.getViewControllers().isEmpty()) {
                router.navigationController.setViewControllers(fragments, false)
            } else {
                router.popToRoot()
                for (fragment in fragments) {
                    router.push(FragmentWrappers.wrapFragment(fragment))
                }
            }
            if (status != null) {
                // openDeeplink defaults this callback to a no-op, so a caller that omits it gets
                // the stack change but no quote launch.
                launchQuote(status)
            }
        }
    }
}
