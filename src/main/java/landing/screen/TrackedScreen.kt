/*
 * Hosts the landing content in a fragment whose navigation listener and tracker are set only by
 * create, so an instance built any other way keeps both null. Composition reports a missing one to
 * Crashlytics and renders nothing. Each click handler logs an event carrying the tracker's current
 * state, then navigates relative to this fragment.
 */
package landing.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import analytics.EventHandler
import analytics.tracker.StatefulTracker
import app.navigation17.NavigationListener
import app.tracking2.ClickEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ui.fragment.BaseFragment

class TrackedScreen: BaseFragment() {
    private var navigation: NavigationListener? = null
    private var tracker: StatefulTracker? = null

    companion object {
        fun create(navigation: NavigationListener, tracker: EventHandler): TrackedScreen {
            return TrackedScreen().also { fragment ->
                fragment.navigation = navigation
                // The handler is wrapped so its state can be attached to the click events below.
                fragment.tracker = StatefulTracker(tracker)
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // Copied to a local so the null check smart-casts; a mutable property cannot be.
        val tracker = tracker
        if (tracker == null) {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException("checkNotNullBeforeComposition failed with type : " + StatefulTracker::class.java.simpleName)
            )
            return
        }
        val navigation = navigation
        if (navigation == null) {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException("checkNotNullBeforeComposition failed with type : " + NavigationListener::class.java.simpleName)
            )
            return
        }

        // Keyed on tracker, navigation and the fragment, so the lambda stays the same object
        // across recompositions until one of them changes.
        val onNext: () -> Unit = remember(tracker, navigation, this) {
            {
                tracker.track(ClickEvent.backClick().withValue(tracker.state))
                navigation.navigateBack(this@TrackedScreen)
            }
        }

        val onPrevious: () -> Unit = remember(tracker, navigation, this) {
            {
                tracker.track(ClickEvent.forwardClick().withValue(tracker.state))
                navigation.navigateForward(this@TrackedScreen)
            }
        }

        return LandingContent(tracker = tracker, onStartClick = onNext, onLoginClick = onPrevious)
    }
}
