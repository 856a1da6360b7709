/*
 * Shows a Compose screen for a contact-required proposal and forwards each user action to a
 * ContactRequiredProposalActions model, tracking a click event for most of them first. The model
 * and tracker are set only through newInstance. Without a model, the content renders nothing and
 * the navigation handlers only return NoPropagation. While the view is resumed, the model's
 * uiState is collected so the fragment is registered when not loading and unregistered while
 * loading.
 */
package quote.contactrequired

import analytics.EventHandler
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.proposal.viewmodel.ContactRequiredProposalActions
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import dialog.MessageDialogBuilder
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment
import fr.melrovik.app.R

internal class ContactRequiredProposalFragment : BaseFragment() {

    /**
     * Stays null unless newInstance set it, since no other code here assigns it.
     */
    private var viewModel: ContactRequiredProposalActions? = null

    /**
     * Nothing here reassigns this, so screen and navigation events always carry DEFAULT.
     */
    private var trackingSource: TrackerView = TrackerView.DEFAULT

    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val model = this.viewModel ?: return
        // Keyed on Unit, so the screen view is tracked once per entry into composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(trackingSource)
        }
        // Each new uiState emission triggers recomposition with the latest value.
        val uiState = model.uiState.collectAsState().unwrapState()
        ProposalContent(
            state = uiState,
            tracker = tracker,
            onCheckedChanged = { checked -> model.onCheckedChanged(checked) },
            onAlreadyConnected = {
                tracker?.track(ClickEvent.ALREADY_CONNECTED)
                model.onAlreadyConnected()
            },
            onConnectClicked = {
                tracker?.track(ClickEvent.SIGN_IN)
                model.onSigninClicked()
            },
            onCreateAccountClicked = {
                tracker?.track(ClickEvent.CREATE_ACCOUNT)
                model.onCreateAccountClicked()
            },
            onCloseClicked = {
                tracker?.track(ClickEvent.CLOSE)
                model.onCloseClicked()
            },
            onContactClicked = {
                model.hideLoading()
            }
        )
    }

    /**
     * Reading value during composition is what subscribes the caller to later state changes.
     */
    private fun State<QuoteContactRequiredProposalViewState>.unwrapState(): QuoteContactRequiredProposalViewState {
        return this.value
    }

    /**
     * The getter has side effects: each read tracks a back event and calls onBackClicked.
     * NoPropagation keeps the press from being handled further.
     */
    override val leftPropagation: PropagationMode get() {
        tracker?.track(ClickEvent.backNavigation(this.trackingSource))
        viewModel?.onBackClicked()
        return PropagationMode.NoPropagation
    }

    /**
     * Same flow as the left action, but it records a leave event instead of a back event.
     */
    override val centerPropagation: PropagationMode get() {
        tracker?.track(ClickEvent.leaveNavigation(this.trackingSource))
        viewModel?.onBackClicked()
        return PropagationMode.NoPropagation
    }

    /**
     * A new two-button dialog with the "proposal not available" text is built on every call, using
     * the given context.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.and_quote_engine_proposal_not_available_popIn_text)
            .build(navigationContext)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.apply {
            lifecycleScope.launch {
                // Collection starts on each resume and is cancelled on pause, so registration
                // changes only while the screen is visible.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel?.uiState
                        ?.collect {
                            // A state with isLoading false registers the fragment, and a state
                            // with isLoading true unregisters it.
                            if (!it.isLoading)
                                registerFragment(this@ContactRequiredProposalFragment)
                            else
                                unregisterFragment(this@ContactRequiredProposalFragment)
                        }
                }
            }
        }
    }

    companion object {
        private val TAG = ContactRequiredProposalFragment::class.java.simpleName

        /**
         * Injects the collaborators as plain fields rather than through arguments.
         */
        fun newInstance(
            viewModel: ContactRequiredProposalActions,
            tracker: EventHandler
        ): ContactRequiredProposalFragment {
            val fragment = ContactRequiredProposalFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            return fragment
        }
    }
}
