/*
 * Renders a payment status screen from a view model's state stream and sends each animation
 * iteration result back to that view model. Dependencies arrive only through create, which also
 * registers the fragment as the view model's lifecycle owner.
 */
package app.payment.status

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.subscription.documents.GenerateDocumentsViewModel
import app.tracking2.TrackerView
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment

class GenerateDocumentsFragment : BaseFragment(), BackPressedListener {

    /**
     * Stays null unless create sets it, and then FragmentContent returns before drawing or
     * tracking anything.
     */
    private var viewModel: GenerateDocumentsViewModel? = null
    private var tracker: EventHandler? = null

    companion object {
        fun create(viewModel: GenerateDocumentsViewModel, tracker: EventHandler) = GenerateDocumentsFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            viewModel.attachLifecycleOwner(this)
        }
    }

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        // Report the screen view once when the content enters composition
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.generateDocumentsScreen())
        }
        // collectAsState subscribes during composition, so each newly emitted state recomposes
        // ShowPaymentStatus with the latest value.
        val state = viewModel.getState().collectAsState().value
        ShowPaymentStatus(
            viewState = state,
            onLottieIterationFinished = {
                viewModel.onIterationFinished(it)
            }
        )
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        return false
    }

}
