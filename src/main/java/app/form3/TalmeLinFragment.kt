/*
 * A Compose fragment that draws the garage form from a view model's state flow. It sends field
 * edits, the continue click and toast dismissal back to that view model. The view model and the
 * optional tracker are only assigned in create, so fragments built any other way draw nothing.
 * Back navigation is handed to the view model and does not propagate further.
 */
package app.form3

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import jQ.GarageViewModelBase
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment

class TalmeLinFragment : BaseFragment() {

    private var viewModel: GarageViewModelBase? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // The content is empty when the view model is null, which happens when the fragment was
        // not built through create.
        val vm = viewModel ?: return
        val viewState by vm.stateFlow.collectAsState()

        // Track screen view
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.screenView())
        }

        FormPage(
            viewData = viewState,
            onFirstChange = { value -> vm.onAltValueChanged(value) },
            onSecondChange = { value -> vm.onValueChanged(value) },
            onPrimaryClick = {
                tracker?.track(ClickEvent.continueClick())
                vm.submit()
            },
            onToastDismissed = {
                vm.dismissError()
            },
        )
    }

    /**
     * Each read of this property calls goBack on the view model as a side effect, then stops the
     * back event from propagating.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.goBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The navigation bar of this screen is built by a message dialog builder.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder().build(navigationContext)
    }

    companion object {
        private val TAG = TalmeLinFragment::class.java.simpleName

        fun create(
            viewModel: GarageViewModelBase,
            tracker: EventHandler?,
        ): TalmeLinFragment = TalmeLinFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            // Registers the new fragment as the view model's lifecycle owner right after both
            // fields are set.
            viewModel.attachLifecycleOwner(this)
        }
    }
}
