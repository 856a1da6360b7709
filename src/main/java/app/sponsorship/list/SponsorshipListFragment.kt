/*
 * Shows a Compose list of sponsorship invitations taken from a SponsorshipBaseViewModel and lets
 * the user resend an invitation by SMS. The view model, the title config and the event tracker are
 * set through Factory.create rather than through fragment arguments. Each stays null until create
 * runs, and the members that need one skip their work while it is null. While the view is resumed,
 * the state's loading flag decides whether the fragment is unregistered or registered.
 */
package app.sponsorship.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.invitation.SponsorshipInvitation
import app.invitation.TitleConfig
import app.sponsorship5.SponsorshipBaseViewModel
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import dialog.MessageDialogBuilder
import featureflags.SponsorshipConfig
import analytics.EventHandler
import app.helpers.SmsSender
import sponsorship.ui.renderSponsorshipList
import kotlinx.coroutines.launch
import app.navigation5.PropagationPolicy
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import ui.fragment.BaseFragment

class SponsorshipListFragment : BaseFragment() {

    private var sponsorshipListContext: TitleConfig? = null
    private var viewModel: SponsorshipBaseViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        // Because the key is Unit, the screen-view event is tracked once each time this content
        // enters composition, not on every recomposition.
        LaunchedEffect(Unit) {
            sponsorshipListContext?.let { listContext ->
                tracker?.track(listContext.trackerView)
            }
        }
        // This recomposes whenever the view model's state emits. Only viewData is rendered here;
        // isLoading is handled in onViewCreated.
        val screenState by vm.state.collectAsState()
        renderSponsorshipList(
            viewData = screenState.viewData,
            onResendClick = this::onSponsorshipClicked
        )
    }

    /**
     * Every read of this property closes the view model as a side effect, then returns
     * NoPropagation for the left action.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.close()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // The first button is shown and the second hidden. The title comes from navTitle, which is
        // null when no config has been set.
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(false)
            .setTextRes(sponsorshipListContext?.navTitle)
            .build(navigationContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and starts again on each
            // resume, so registration follows the current state after the screen comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val vm = viewModel ?: return@repeatOnLifecycle
                vm.state.collect { screenState ->
                    if (screenState.isLoading) {
                        unregisterFragment(this@SponsorshipListFragment)
                    } else {
                        registerFragment(this@SponsorshipListFragment)
                    }
                }
            }
        }
    }

    private fun onSponsorshipClicked(invited: SponsorshipInvitation.Invited) {
        // With no attached context no SMS can be sent, so the click is dropped, tracking included.
        val context = context ?: return
        sponsorshipListContext?.trackerView?.let { event -> tracker?.track(event) }

        // The invitee's name fills the format placeholder in the configured message, and the
        // result is sent to the invitee's phone number.
        val message = String.format(SponsorshipConfig.smsMessage, invited.name)
        SmsSender.sendSms(context, invited.phoneNumber, message)
    }

    companion object Factory {

        fun create(
            sponsorshipListContext: TitleConfig,
            viewModel: SponsorshipBaseViewModel,
            tracker: EventHandler,
        ) = SponsorshipListFragment()
            .apply {
                this.sponsorshipListContext = sponsorshipListContext
                this.viewModel = viewModel
                this.tracker = tracker
                // The new fragment is handed to the view model as its lifecycle owner only after
                // the fields it relies on have been set.
                viewModel.attachLifecycleOwner(this)
            }
    }
}
