/*
 * Shows a confirmation screen whose only control is a validate button. create() builds the
 * fragment and assigns listener and tracker as plain fields. The first composition tracks the
 * result view. Both the button and the center navigation action track an event and then call
 * onConfirmed. The navigation bar comes from a dialog builder that shows only the second button,
 * labelled OK. Every call on listener and tracker is null-safe, so a fragment built without
 * create() tracks nothing and notifies no one.
 */
package app.ui.validate

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import ui.fragment.BaseFragment

/**
 * Confirmation screen shown when the user has to be contacted to go on with the quote.
 */
class QuoteContactRequiredConfirmationFragment : BaseFragment() {

    private var result: TrackerView = TrackerView.defaultView()
    private var listener: ConfirmationListener? = null
    private var tracker: EventHandler? = null

    companion object {

        private val TAG = QuoteContactRequiredConfirmationFragment::class.java.simpleName

        fun create(
            navigation: ConfirmationListener,
            tracker: EventHandler
        ): QuoteContactRequiredConfirmationFragment {
            val fragment =
                QuoteContactRequiredConfirmationFragment()
            fragment.listener = navigation
            fragment.tracker = tracker
            return fragment
        }
    }

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, this runs once each time the content enters composition and does not run
        // again on recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(event = result)
        }
        ValidateButton {
            onClose()
        }
    }

    /**
     * Reading this property has side effects: each read tracks a dismissal and calls onConfirmed
     * before it returns NoPropagation. Reading it twice reports twice.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.AppEvents.dismissed(result = result))
        listener?.onConfirmed(this)
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(R.string.ok)
            .build(navigationContext)
    }

    /**
     * Tracking happens before the listener is called, so the click is recorded before any
     * navigation the listener starts.
     */
    private fun onClose() {
        tracker?.track(ClickEvent.AppEvents.closeClicked())
        listener?.onConfirmed(this)
    }
}
