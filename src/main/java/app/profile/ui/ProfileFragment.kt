/*
 * Shows the profile screen in Compose, using a view model and an optional event tracker that are
 * set only through create. FragmentContent collects the view model's state and passes it to
 * ProfileContent. Its callbacks first record a click event and then forward the action to the view
 * model. A confirmation dialog is drawn over the content when the state carries one. A null
 * tracker makes every tracking call a no-op.
 */
package app.profile.ui

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.dialog7.ConfirmDialog
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.profile4.ProfileDialog
import app.profile4.ProfileSection
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import profile.viewmodel.BaseProfileViewModel
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class ProfileFragment : BaseFragment() {
    private var viewModel: BaseProfileViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Track fragment view
        LaunchedEffect(Unit) { tracker?.track(TrackerView.profileScreen()) }

        // The view event above is launched before this early return, so it is still sent when no
        // view model was set. LaunchedEffect(Unit) does not relaunch on recomposition.
        val viewModel = viewModel ?: return
        // Reading the collected value during composition makes every state emission recompose the
        // content and the dialog check below.
        val state = viewModel.state.collectAsState().value

        ProfileContent(
            viewState = state,
            eventHandler = tracker,
            onHeaderAction = {
                tracker?.track(ClickEvent.closeClick())
                viewModel.onClose()
            },
            onActionClick = {
                trackChoice(it)
                viewModel.onMenuChoice(it)
            },
            onToastDismiss = { viewModel.dismissError() },
            onMemberClick = { viewModel.onItemSelected(it) },
        )

        // The logout dialog is drawn on each composition while the state holds ConfirmLogout. It
        // goes away only when the view model's state stops carrying it.
        state.dialogViewData?.let { dvd ->
            when (dvd) {
                ProfileDialog.ConfirmLogout -> {
                    ConfirmDialog(
                        title = stringResource(id = R.string.logout),
                        textContent = stringResource(id = R.string.profile_popup_message_logout_confirm),
                        positiveText = stringResource(id = R.string.settings_action_logout),
                        negativeText = stringResource(id = R.string.cancel),
                        onConfirmClick = {
                            tracker?.track(ClickEvent.confirmLogoutClick())
                            viewModel.confirmSignout()
                        },
                        onDismiss = {
                            tracker?.track(ClickEvent.cancelLogoutClick())
                            viewModel.clearPendingAction()
                        },
                    )
                }
            }
        }
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(R.string.settings_message_title)
            .setShowFirstButton(false)
            .build(context = navigationContext)
    }

    /**
     * This getter runs on every read, so each read also calls onScreenOpened on the view model, if
     * one is set.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onScreenOpened()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The when is an expression passed to track, so it must cover each ProfileSection. A new
     * section needs its own click event here.
     */
    private fun trackChoice(settingsActionViewData: ProfileSection) {
        tracker?.track(
            when (settingsActionViewData) {
                ProfileSection.Settings -> ClickEvent.settingsClick()
                ProfileSection.Debug -> ClickEvent.debugClick()
                ProfileSection.Sponsorship -> ClickEvent.sponsorshipClick()
                ProfileSection.Login -> ClickEvent.loginClick()
                ProfileSection.Logout -> ClickEvent.logoutClick()
            },
        )
    }

    companion object {
        /**
         * The view model and tracker are assigned only here, after which the fragment is attached
         * to the view model as its lifecycle owner. A fragment built with the plain constructor
         * has a null view model.
         */
        fun create(
            viewModel: BaseProfileViewModel,
            tracker: EventHandler?,
        ) = ProfileFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            viewModel.attachLifecycleOwner(this)
        }
    }
}
