/*
 * Coordinates a garage search made of three screens pushed onto the router in turn: a location
 * search, a results list, and a place details screen. The search screen reports an origin through
 * onEvent, which opens results. A result reports a selection through onGarageSelected, which opens
 * details. The details screen calls back through openUrl and dialPhone. The navigation mode
 * decides whether start() pushes the search screen or getFragment() hands it out. Dependencies are
 * field-injected in init, before any lazy property is first read.
 */
package garage

import analytics.EventHandler
import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.Fragment
import app.di2.PlacesApi
import app.garage.data2.Garage
import app.garage.data2.GarageSearchOrigin
import app.garage.location.EventSink
import app.garage.location.GarageSearchLocationFragment
import garage.results.GarageResultsFragment
import garage.results.GarageResultsNavigation
import app.garage2.ContactActionListener
import app.helpers.dialPhone as dialPhoneIntent
import app.helpers.launchUriString
import app.location.ui.LocationSearchFactory
import app.network.client.AlohomoraClientHolder
import app.places.PlacesScreenFactory
import app.places2.PlaceDetailsFactory
import assistance3.AssistanceErrorHandler
import dialog.navigation.CaseNavigationHandler
import fr.melrovik.app.App
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import navigation.Router
import javax.inject.Inject

/**
 * When the router's close action fires, listener receives this coordinator. With a null listener,
 * closing does nothing here.
 */
class GarageSearchCoordinator(
    override val router: Router,
    private val tracker: EventHandler,
    private val navigation: NavigationMode = NavigationMode.withNavigation,
    private val listener: ExitListener? = null
) : ContractFlow, EventSink, GarageResultsNavigation, ContactActionListener {

    interface ExitListener {

        fun onExit(from: GarageSearchCoordinator)
    }

    /**
     * This and the other lateinit fields are only filled by App.component().inject(this). Reading
     * one before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dialog: AssistanceErrorHandler

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var garageSearchLocationDialog: CaseNavigationHandler

    @Inject
    lateinit var googlePlacesEndpoint: PlacesApi

    override val children = mutableListOf<ListItem>()

    /**
     * Injection runs first because the lazy location manager and the screens read context,
     * melrovikApi and googlePlacesEndpoint when they are built. Back and close are wired during
     * construction, before start() is called.
     */
    init {
        App.component().inject(this)
        observeRouter()
    }

    /**
     * Null when the system service is unavailable or is not a LocationManager. The screen
     * factories receive it as nullable.
     */
    private val locationManager: LocationManager? by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    /**
     * Built once on first use, so start() and getFragment() share the same screen instance.
     */
    private val garageSearch: GarageSearchLocationFragment by lazy {
        LocationSearchFactory.createLocationSearch(
            locationManager = locationManager,
            melrovikApi = melrovikApi,
            googlePlacesEndpoint = googlePlacesEndpoint,
            dialog = garageSearchLocationDialog,
            tracker = tracker,
            navigation = this
        )
    }

    private fun observeRouter() {
        // Back always pops one screen, even from the first pushed screen.
        router.setOnBackListener { router.pop() }
        router.setOnCloseListener { listener?.onExit(this) }

    }

    /**
     * These navigation callbacks keep ContractFlow's children: a pushed child is attached, a popped
     * one detached, and a reset drops them all.
     */
    fun onNavigationPushed(listItem: ListItem) = attachCoordinator(listItem)

    /**
     * Drops every child without detaching them one by one.
     */
    fun onNavigationReset() = children.clear()

    fun onNavigationPopped(listItem: ListItem) = detachCoordinator(listItem)

    override fun onBackRequested(garageResultsFragment: GarageResultsFragment) {
        router.pop()
    }

    override fun onGarageSelected(garage: Garage) {
        openGarageDetails(garage.id)
    }

    override fun onEvent(source: GarageSearchOrigin) {
        openGarageResults(source)
    }

    override fun openUrl(url: String) {
        context.launchUriString(url)
    }

    override fun dialPhone(phoneNumber: String) {
        // dialPhoneIntent returns false when the call could not be started. In that case a
        // CallError case carrying the number is shown on the router's navigation controller.
        if (!dialPhoneIntent(context, phoneNumber))
            dialog.showCase(
                context,
                AssistanceErrorHandler.AssistanceCase.CallError(phoneNumber),
                router.navigationController
            )
    }

    /**
     * In standalone mode the router's host fragment is returned. With navigation, the lazily built
     * search screen is returned, which is the same instance start() would push.
     */
    override fun getFragment(): Fragment = when (navigation) {
        NavigationMode.standalone -> router.host()
        NavigationMode.withNavigation -> garageSearch
    }

    override fun start() {
        when (navigation) {
            // Only standalone mode opens the search screen here; with navigation it is exposed
            // through getFragment() instead.
            NavigationMode.standalone -> { router.push(garageSearch) }
            NavigationMode.withNavigation -> Unit
        }
    }

    /**
     * Each selection builds a fresh details screen for the garage id and pushes it above the
     * results.
     */
    private fun openGarageDetails(id: String) {
        val garageDetails = PlaceDetailsFactory.create(
            placeId = id,
            googlePlacesEndpoint = googlePlacesEndpoint,
            tracker = tracker,
            navigation = this
        )
        router.push(garageDetails)
    }

    /**
     * Each origin event builds a new results screen. Pushes stack up, so repeated searches add
     * screens until they are popped.
     */
    private fun openGarageResults(source: GarageSearchOrigin) {
        val resultsFragment: GarageResultsFragment = PlacesScreenFactory.createScreen(
            source = source,
            melrovikApi = melrovikApi,
            locationManager = locationManager,
            googlePlacesEndpoint = googlePlacesEndpoint,
            tracker = tracker,
            navigation = this
        )
        router.push(resultsFragment)
    }
}
