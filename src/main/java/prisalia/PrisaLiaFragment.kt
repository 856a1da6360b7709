/*
 * Hosts the reason grid as a fragment and connects it to a GarageItemView and an optional
 * EventHandler. Item clicks, the left navigation action and the centre navigation action each log
 * a tracking event and then call the view model. Fields are set only through Factory.create, so a
 * fragment built another way renders no content.
 */
package prisalia

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import app.garage.item.GarageItemPresenter
import app.garage.item.GarageItemView
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView

class PrisaLiaFragment : BaseFragment() {

    private var tracker: EventHandler? = null
    private var viewModel: GarageItemView? = null
    private var statisticsSource: TrackerView = TrackerView.FACTORY.defaultView()
    private var displayBackButton: Boolean = true

    @Composable
    override fun FragmentContent() {
        // Without a view model the composable returns early and shows nothing.
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the screen view is tracked once when the content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) { tracker?.track(statisticsSource) }
        ReasonList(
            viewData = viewModel.state,
            onItemClick = {
                tracker?.track(ClickEvent.buildEvent().withValue(it.trackingValue))
                viewModel.onItemSelected(it)
            }
        )
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        val messageDialogBuilder = MessageDialogBuilder()
            .setShowFirstButton(displayBackButton)
            .setShowSecondButton(true)

        // The title is null when no view model is set, and it is passed on as null.
        val viewTitle = viewModel?.state?.navBarTitle
        return messageDialogBuilder.setTextRes(viewTitle).build(navigationContext)
    }

    /**
     * This getter has side effects and runs them on every read: it tracks a leave event, calls
     * onBackPressed, and returns NoPropagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode
        get() {
            tracker?.track(ClickEvent.leaveEvent(statisticsSource))
            viewModel?.onBackPressed()
            return PropagationPolicy.PropagationMode.NoPropagation
        }

    override val centerPropagation: PropagationPolicy.PropagationMode
        get() {
            // The centre action logs a back event but calls onMapClick.
            tracker?.track(ClickEvent.backEvent(statisticsSource))
            viewModel?.onMapClick()
            return PropagationPolicy.PropagationMode.NoPropagation
        }

    companion object Factory {
        fun create(
            viewModel: GarageItemPresenter,
            displayBackButton: Boolean,
            tracker: EventHandler?,
        ): PrisaLiaFragment {
            // The fields are assigned after construction through also, which returns the same
            // fragment.
            return PrisaLiaFragment().also { fragment ->
                fragment.tracker = tracker
                fragment.viewModel = viewModel
                fragment.displayBackButton = displayBackButton
            }
        }
    }
}
