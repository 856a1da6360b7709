/*
 * Renders a scrollable reminder page from the view model's state and passes the page's action to
 * the view model's navigateNext. The fields are set only through the factory, which also attaches
 * the fragment to the view model's lifecycle; without a view model, nothing is drawn.
 */
package app.inspection.reminder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.beldatia.CareMitaToBase
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.TrackerView
import app.ui.page2.showScrollablePage
import analytics.EventHandler
import dialog.MessageDialogBuilder
import navigation.events.NavigationEventListener
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class BeldaTiaReminderFragment : BaseFragment() {
    private var viewModel: CareMitaToBase? = null
    private var tracker: EventHandler? = null
    private var navigation: NavigationEventListener? = null

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the view event is tracked once when this content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.mitaToContextView())
        }
        val vm = viewModel ?: return
        // Remembered per view model, so getState is not called again on each recomposition.
        val stateFlow = remember(vm) { vm.getState() }
        val state by stateFlow.collectAsState()
        val viewState = state
        // Nothing is shown while the collected state is still null.
        if (viewState != null) {
            showScrollablePage(viewState) {
                vm.navigateNext()
            }
        }
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setTextRes(R.string.insurance_detail_health_insurance_text_mobile)
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .build(navigationContext)
    companion object Factory {
        fun newInstance(
            viewModel: CareMitaToBase,
            tracker: EventHandler,
            navigation: NavigationEventListener
        ): BeldaTiaReminderFragment = BeldaTiaReminderFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            this.navigation = navigation
            // Runs after the fields are assigned, binding the view model to this fragment's
            // lifecycle.
            viewModel.attachLifecycleOwner(this)
        }
    }
}
