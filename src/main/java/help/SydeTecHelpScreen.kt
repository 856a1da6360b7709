/*
 * Shows HelpContent inside a fragment and routes its two callbacks to a Navigable. A page view is
 * tracked once, and a click event is tracked before each navigation. Both dependencies are set
 * only through Factory.create, so a screen built any other way has null fields and renders and
 * tracks nothing.
 */
package help

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ui.fragment.BaseFragment
import app.navigation.Navigable
import app.tracking2.ClickEvent
import app.tracking2.TrackerView

class SydeTecHelpScreen : BaseFragment() {
    private var viewModel: Navigable? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // The Unit key makes this run once when the content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.getSydeTecFormPage())
        }

        // With no viewModel, nothing is drawn.
        viewModel?.let {
            HelpContent(
                onPrimaryAction = {
                    onPrimaryClick(it)
                },
                onSecondaryAction = {
                    onSecondaryClick(it)
                }
            )
        }
    }

    private fun onPrimaryClick(viewModel: Navigable) {
        // Tracking comes before onBack, so the click is recorded before navigation starts.
        tracker?.track(ClickEvent.primaryActionClick())
        viewModel.onBack()
    }

    private fun onSecondaryClick(viewModel: Navigable) {
        tracker?.track(ClickEvent.secondaryActionClick())
        viewModel.onForward()
    }

    companion object Factory {
        fun create(
            viewModel: Navigable,
            tracker: EventHandler
        ): SydeTecHelpScreen {
            // The fields are assigned after construction because the fragment has only a
            // no-argument constructor.
            return SydeTecHelpScreen().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
        }
    }
}
