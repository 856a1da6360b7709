/*
 * Compose fragment that shows a scrollable list of choices taken from a ChoiceContract state. The
 * factory sets the view model and tracker after construction, and without them nothing is drawn. A
 * click is tracked first and then forwarded to the view model. Leaving by the left navigation
 * calls onContinue and stops propagation.
 */
package quote.driver

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.content.showScrollableContent
import choice.ChoiceContract
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import quote.driver2.DrabeBexTelbeVikViewData
import quote.driver2.DrabeBexElteVioViewData
import ui.fragment.BaseFragment

class DrabeBexTelbeVikFragment : BaseFragment() {
    companion object Factory {
        private val TAG = DrabeBexTelbeVikFragment::class.java.simpleName

        /**
         * The dependencies are plain fields rather than arguments, so an instance made another way
         * keeps both null.
         */
        fun create(viewModel: ChoiceContract, tracker: EventHandler?): DrabeBexTelbeVikFragment {
            val fragment = DrabeBexTelbeVikFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker

            return fragment
        }
    }

    private var viewModel: ChoiceContract? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Get viewModel if initiated
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the page view is tracked once when the content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.driverStatusPage())
        }

        // collectAsState makes this content recompose each time the view model emits new data.
        val choicesData = unwrapState(viewModel.state.collectAsState())
        showScrollableContent(choicesData, onChoiceClick = { choice ->
            onChoiceSelected(viewModel, choice)
        })
    }

    private fun onChoiceSelected(viewModel: ChoiceContract, choice: DrabeBexTelbeVikViewData) {
        tracker?.track(ClickEvent.welveMexClick().withValue(choice.trackingValue))
        viewModel.selectChoice(choice)
    }

    private fun unwrapState(state: State<DrabeBexElteVioViewData>): DrabeBexElteVioViewData {
        return state.value
    }

    /**
     * This getter has a side effect: every read calls onContinue on the view model.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onContinue()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The bar hides the first button and shows the callback service header text.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(false)
            .setTextRes(R.string.callback_service_header)
            .build(navigationContext)
    }

}
