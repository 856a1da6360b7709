/*
 * Drives a profile flow that opens a region screen. Depending on the navigation mode, it either
 * hands the screen out as a fragment or pushes it through the router. Dependencies are injected on
 * construction. The screen's next, back and dismiss callbacks are forwarded to an optional
 * listener.
 */
package app.profile.flow

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.repository.UserRepository
import app.tracking2.TrackerEvent
import app.flow.NordaZa
import coordinator.ListItem
import coordinator.NavigationMode
import fr.melrovik.app.App
import javax.inject.Inject
import region.CountryDetector
import navigation.Router
import ui.PhoneNumberUpdateViewModel
import ui.RegionNavigation
import ui.RegionScreen
import ui.RegionScreenFactory

class ProfileFlowPresenter(
    override var router: Router,
    private val listener: Listener?,
    private val tracker: EventHandler,
    private val navigation: NavigationMode = NavigationMode.withNavigation
) : NordaZa, RegionNavigation {

    interface Listener {
        fun onLoaded(from : ProfileFlowPresenter)
        fun onFinished(from : ProfileFlowPresenter)
    }

    /**
     * Fills the lateinit fields below, which regionScreen needs before it can build a screen.
     */
    init {
        App.component().inject(this)
    }

    @Inject
    lateinit var regionProvider: CountryDetector

    @Inject
    lateinit var profileRepository: UserRepository

    val destinations: List<ListItem> = ArrayList()

    /**
     * Builds a new screen on every call, with this presenter as its navigation target.
     */
    private fun regionScreen(): RegionScreen {
        return RegionScreenFactory.createRegionScreen(
            tracker,
            this,
            regionProvider,
            profileRepository
        )
    }

    override fun getFragment(): Fragment {
        return when (navigation) {
            // Standalone mode returns the router's own fragment, into which start pushes the
            // region screen.
            NavigationMode.standalone ->
                router.fragment
            NavigationMode.withNavigation ->
                regionScreen()
        }
    }

    /**
     * Only standalone mode pushes; in withNavigation mode the screen comes from getFragment
     * instead.
     */
    override fun start() {
        when (navigation) {
            NavigationMode.standalone ->
                    router.push(regionScreen())
            else -> {}
        }
    }

    override fun onNext(viewModel: PhoneNumberUpdateViewModel) {
        if (null != listener) {
            listener.onFinished(this)
        }
    }

    /**
     * The back event is tracked even without a listener, and onLoaded always precedes onFinished.
     */
    override fun onBack(viewModel: PhoneNumberUpdateViewModel) {
        tracker.track(TrackerEvent.backEvent())
        if (null != listener) {
            listener.onLoaded(this)
            listener.onFinished(this)
        }
    }

    override fun onDismiss(viewModel: PhoneNumberUpdateViewModel) {
        if (null != listener) {
            listener.onFinished(this)
        }
    }
}
