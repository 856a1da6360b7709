/*
 * Shows the assistance type choice screen in a fragment. The presenter and tracker are set by
 * newInstance after construction, and until they are set the content draws nothing. The content
 * tracks one view event, shows the presenter's view state and passes card taps back to the
 * presenter. The navigation bar's center and left actions, read as properties, call the
 * presenter's continue and back.
 */
package assistance.choice

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.TrackerView
import assistance.navigation.AssistanceContract
import assistance.navigation.AssistancePresenter
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment

class AssistanceTypeChoiceFragment : BaseFragment() {

    private var viewModel: AssistanceContract? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // With no view model, nothing is composed and no tracking event is sent; the Unit key
        // makes the effect fire only when this content first enters composition.
        viewModel?.run {
            LaunchedEffect(Unit) {
                tracker?.track(TrackerView.FACTORY.toTrackingEvent())
            }
            AssistanceTypeChoiceScreen(viewData = viewState) {
                onItemClick(it)
            }
        }
    }

    /**
     * Each read of this property triggers the presenter's continue action, so reading it has a
     * side effect and is not a plain lookup.
     */
    override val centerPropagation: PropagationMode get() {
        viewModel?.onContinue()
        return PropagationMode.NoPropagation
    }

    override val leftPropagation: PropagationMode get() {
        viewModel?.onBack()
        return PropagationMode.NoPropagation
    }

    /**
     * The bar title comes from the current view state; with no view model the text resource passed
     * is null.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(viewModel?.viewState?.navBarTitle).build(navigationContext)

    companion object {
        fun newInstance(viewModel: AssistancePresenter, tracker: EventHandler?) =
            AssistanceTypeChoiceFragment().apply {
                this.tracker = tracker
                this.viewModel = viewModel
            }
    }
}
