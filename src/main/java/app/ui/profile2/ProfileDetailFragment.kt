/*
 * Draws the profile detail page from a view model and a tracker that create sets on a new
 * fragment. The content follows the view model's state flow and sends profile action clicks and
 * toast dismissal back to it. The back press only calls release on the view model.
 */
package app.ui.profile2

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.profile.detail.BaseProfileDetailViewModel
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment

/** The profile's detail page; leaving it hands back to the flow through the view model's release. */
class ProfileDetailFragment : BaseFragment(), BackPressedListener {
    private var viewModel: BaseProfileDetailViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // A fragment not built through create has no view model and draws nothing.
        val viewModel = viewModel ?: return
        val viewState by viewModel.state.collectAsState()
        ProfileDetailPage(
            viewState = viewState,
            eventHandler = tracker,
            onProfileActionClick = viewModel::handleSettingsAction,
            onToastDisplayed = viewModel::resetDialogState,
        )
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.release()
        // Returning false does not claim the back press, so it is still handled after release.
        return false
    }

    companion object {
        fun create(viewModel: BaseProfileDetailViewModel, tracker: EventHandler) = ProfileDetailFragment().also {
            it.viewModel = viewModel
            it.tracker = tracker
            viewModel.attachLifecycleOwner(it)
        }
    }
}
