/*
 * Hosts a Compose confirmation screen that renders state from a ConfirmationContract and reports
 * screen views and clicks through an EventHandler. Both are set only by newInstance. A fragment
 * built any other way, such as one the system recreates through the no-argument constructor,
 * leaves them null: its content renders nothing and back navigation still blocks propagation.
 */
package app.contract.termination2

import app.confirmation3.ConfirmationContract
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import android.content.Context
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

internal class EvdaVoConfirmationFragment : BaseFragment() {

    /**
     * Null until newInstance assigns it. All of this class's calls on it are null-safe.
     */
    private var viewModel: ConfirmationContract? = null

    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Without a view model nothing is emitted and no view event is tracked.
        val viewModel = viewModel ?: return
        // The Unit key runs the effect once per entry into composition, so recompositions do not
        // log repeated views.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.evdaVoConfirmation)
        }
        // Every button logs its click before acting; revoke (the footer) and not-now (under the
        // card) both dismiss, the card's button confirms.
        ScrollableContent(
            viewModel.state,
            onBackClick = {
                tracker?.track(ClickEvent.evdaVoRevoke)
                viewModel.dismiss()
            },
            onNewQuoteClick = {
                tracker?.track(ClickEvent.evdaVoConfirm)
                viewModel.confirm()
            },
            onCloseClick = {
                tracker?.track(ClickEvent.evdaVoNotNow)
                viewModel.dismiss()
            },
        )
    }

    // Going back dismisses the confirmation instead of propagating further.
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        // Every read of this property triggers dismiss, not only an actual back press.
        viewModel?.dismiss()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // Builds a dialog that shows only its second button and the no-rights title text.
        val messageDialog = MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(R.string.general_noRightsTitle)
            .build(navigationContext)
        return messageDialog
    }

    internal companion object {
        fun newInstance(
            viewModel: ConfirmationContract,
            tracker: EventHandler,
        ): EvdaVoConfirmationFragment {
            // Dependencies are assigned as fields after construction, so they are lost if the
            // fragment is recreated.
            val fragment = EvdaVoConfirmationFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            return fragment
        }
    }
}
