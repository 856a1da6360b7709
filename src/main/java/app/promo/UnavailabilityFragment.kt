/*
 * Shows a promo card for an unavailability screen, driven by a view model and an event tracker
 * that newInstance stores in nullable fields. newInstance also attaches the fragment as the view
 * model's lifecycle owner. FragmentContent collects the view model's uiState, sends its
 * trackerView to the tracker, and routes the card's two clicks to forward and back navigation. If
 * either dependency is missing, composition records an exception and draws nothing.
 */
package app.promo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import ui.fragment.BaseFragment
import app.views.unavailability.UnavailabilityBaseViewModel
import analytics.EventHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics

class UnavailabilityFragment : BaseFragment() {

    /**
     * Set only by newInstance; a fragment built through its plain constructor keeps both fields
     * null.
     */
    private var viewModel: UnavailabilityBaseViewModel? = null
    private var tracker: EventHandler? = null

    companion object {
        fun newInstance(
            viewModel: UnavailabilityBaseViewModel,
            tracker: EventHandler
        ): UnavailabilityFragment {
            val fragment = UnavailabilityFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            // The owner is attached before the fragment is returned, so it is in place before the
            // fragment is shown.
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    @Composable
    override fun FragmentContent() {

        // Dependencies are injected through newInstance; report and skip composition when missing
        val viewModel = viewModel
        // The field is copied to a local first because a mutable var property cannot be smart-cast
        // to non-null.
        if (viewModel == null) {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException("checkNotNullBeforeComposition failed with type : " + UnavailabilityBaseViewModel::class.java.simpleName)
            )
            return
        }
        val tracker = tracker
        if (tracker == null) {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException("checkNotNullBeforeComposition failed with type : " + EventHandler::class.java.simpleName)
            )
            return
        }

        val viewState = viewModel.uiState.collectAsState()

        // Keyed on trackerView, so tracking runs on first composition and again only when
        // trackerView changes, not on every recomposition.
        LaunchedEffect(key1 = viewState.value.trackerView) {
            tracker.track(viewState.value.trackerView)
        }

        PromoCard (
            onPrimaryClick = {viewModel.navigateForward()},
            onWebClick = {viewModel.navigateBack()},
            viewData = viewState.value
        )
    }
}
