/*
 * Shows a document's details as a Compose screen and sends tracking events for what the user does
 * there. `create()` sets three nullable fields: the validation context, the view model and the
 * tracker. The content, the back and up getters, the navigation bar builder and `onStop` all read
 * these fields. Each user action first tracks its event, if the context supplies one, and then
 * calls the view model. The bar title comes from the view model's current state.
 */
package app.documents.details

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.documentdetails.DocumentDetailsViewModel
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import analytics.EventHandler
import dialog.MessageDialogBuilder
import document3.DocumentValidationContext
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class DocumentDetailsFragment : BaseFragment() {

    /**
     * These fields are set only in `create()`. A fragment built any other way keeps them null, so
     * safe calls skip the tracking and view-model work.
     */
    private var state: DocumentValidationContext? = null
    private var viewModel: DocumentDetailsViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Keyed on `Unit`, so the view event is tracked once when the content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            state?.trackerView?.let { tracker?.track(it) }
        }
        // Nothing to render until a view model has been attached
        val currentViewModel = viewModel ?: return
        val documentViewState by currentViewModel.state.collectAsState()
        ViewDocument(
            documentViewState,
            onAction = {
                state?.uploadTrackerClick?.let { tracker?.track(it) }
                viewModel?.onClose()
            },
            onCallback = {
                state?.fullscreenTrackerClick?.let { tracker?.track(it) }
                viewModel?.onOpen()
            }
        )
    }

    /**
     * This getter has side effects. Each read tracks a back event and calls `onBack`, then returns
     * `NoPropagation` so the event goes no further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        state?.trackerView?.let { tracker?.track(ClickEvent.backEvent(it)) }
        viewModel?.onBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Works like the left getter, but tracks a navigate-up event instead.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        state?.trackerView?.let { tracker?.track(ClickEvent.navigateUpEvent(it)) }
        viewModel?.onBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // Uses the `no_description` string when there is no view model or its state has no title.
        val title = viewModel?.state?.value?.title ?: getString(R.string.no_description)
        val options = MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(false)
            .setColor(R.color.screenBackground)
            .setFirstIcon(R.drawable.ic_cancel)
            .setText(title)
            .build(navigationContext)
        return options
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, not only when the fragment is destroyed.
        viewModel?.onCleared()
    }

    companion object {
        fun create(
            context: DocumentValidationContext?,
            viewModel: DocumentDetailsViewModel,
            tracker: EventHandler
        ) =
            DocumentDetailsFragment().apply {
                this.state = context
                this.viewModel = viewModel
                this.tracker = tracker
            }
    }
}
