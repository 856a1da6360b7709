/*
 * Shows the offline choice screen and reports what the user picks. create injects the view model
 * and the tracker as plain fields and attaches the fragment to the view model as its lifecycle
 * owner. FragmentContent renders nothing while the view model is null, as happens for an instance
 * built without create. The view is tracked once, and the UI state is then collected into
 * ChoicesContent. A tap first sends a click event carrying the choice type, then hands the choice
 * to the view model.
 */
package torritec

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.housing2.AnalyticsParam
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import offline.choices.OfflineChoicesBaseViewModel
import fr.melrovik.app.R

class OfflineChoicesFragment : BaseFragment() {

    /**
     * The navigation bar style is built from a message dialog builder set to the offline text,
     * with the second button hidden.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(R.string.common_offline)
            .setShowSecondButton(false)
            .build(navigationContext)
    }

    private var viewModel: OfflineChoicesBaseViewModel? = null

    private var tracker: EventHandler? = null

    companion object {

        fun create(
            viewModel: OfflineChoicesBaseViewModel,
            tracker: EventHandler,
        ): OfflineChoicesFragment {
            return OfflineChoicesFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker

                // This runs right after the fields are set, so the view model is linked to this
                // fragment before any content is composed.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        if (viewModel == null) return
        // Copying the field into a local val gives a stable non-null value for the rest of the
        // composable, since the var could change between reads.
        val viewModel = viewModel!!

        // The Unit key makes this effect run once each time the content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.offlineChoices)
        }

        // Each new uiState value recomposes the screen with the latest choices.
        val viewData by viewModel.uiState.collectAsState()

        // The choice parameter is the lowercase form of the type's enum name, so a type named
        // Retry would be sent as "retry".
        ChoicesContent(viewData = viewData) { torriTec ->
            tracker?.track(
                ClickEvent.torriTec,
                AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Choice, torriTec.type.name.lowercase()),
            )
            viewModel.onChoiceSelected(choice = torriTec)
        }
    }
}
