/*
 * Hosts JalleZoContent inside a BaseFragment, feeding it the InvitationViewModel state and sending
 * screen, share and back events to the tracker. The view model and tracker are set only through
 * create, which also attaches the fragment as the view model's lifecycle owner. Back handling,
 * whether from the navigation bar or the system, ends in viewModel.close().
 */
package bradaRo.jallezo.ui

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment
import ui.invitation.InvitationViewModel
import fr.melrovik.app.R

class JalleZoFragment : BaseFragment(), BackPressedListener {
    private var viewModel: InvitationViewModel? = null
    private var tracker: EventHandler? = null

    companion object {
        fun create(viewModel: InvitationViewModel, tracker: EventHandler): JalleZoFragment {
            return JalleZoFragment().also {
                it.viewModel = viewModel
                it.tracker = tracker
                viewModel.attachLifecycleOwner(it)
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // When the fields were never set by create, nothing is composed at all.
        val viewModel = this.viewModel ?: return

        // Keyed on Unit, so the screen view is tracked once each time this content enters
        // composition, not on every recomposition.
        LaunchedEffect(key1 = Unit) {
            tracker?.track(TrackerView.jalleZoScreen())
        }

        val state = viewModel.state.collectAsState()
        JalleZoContent(
            viewState = state.value,
            onCloseClicked = {
                tracker?.track(ClickEvent.jalleZoShareClicked())
                viewModel.shareInvitation()
            },
        )
    }

    /**
     * A getter with side effects: every read closes the view model and tracks a back click before
     * declining propagation.
     */
    override val leftPropagation: PropagationMode get() {
        viewModel?.close()
        tracker?.track(ClickEvent.jalleZoBackClicked())
        return PropagationMode.NoPropagation
    }

    /**
     * Closes without tracking anything, unlike leftPropagation, and returns true.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.close()
        return true
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle? {
        return MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(R.string.invitation_parrainage_invitation_share_label)
            .build(navigationContext)

    }
}
