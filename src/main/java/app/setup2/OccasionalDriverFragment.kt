/*
 * Shows the occasional-driver setup screen and reports what the user does there. A tracker logs
 * the screen view and both button clicks, and a listener is told to redirect, exit or enter. Both
 * are set only by newInstance and are null otherwise, and then every call to them does nothing.
 * Reading the center or left propagation property also notifies the listener before blocking
 * propagation.
 */
package app.setup2

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class OccasionalDriverFragment : BaseFragment() {

    private var listener: SetupListener? = null
    private var tracker: EventHandler? = null

    companion object {

        fun newInstance(listener: SetupListener, tracker: EventHandler): OccasionalDriverFragment =
            OccasionalDriverFragment().apply {
                this.listener = listener
                this.tracker = tracker
            }
    }

    private fun onPrimaryClicked() {
        tracker?.track(ClickEvent.occasionalDriverPrimaryClick())
        listener?.onRedirect(this)
    }

    private fun onSecondaryClicked() {
        tracker?.track(ClickEvent.occasionalDriverSecondaryClick())
        listener?.onExit(this)
    }

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the view is tracked once when this content enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.occasionalDriverScreen())
        }

        OccasionalDriverScreen(
            onPrimaryAction = ::onPrimaryClicked,
            onSecondaryAction = ::onSecondaryClicked,
        )
    }

    /**
     * Each read of this getter calls onEnter, so the listener hears it as often as the property is
     * read.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        listener?.onEnter(this)
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        listener?.onExit(this)
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.setup_ticket_occasional_driver)
            .build(navigationContext)
}
