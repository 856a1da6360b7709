/*
 * Hosts the garage results list in a fragment. It feeds the view model's state, title and selected
 * garage id into showGarageScreen. Back presses and garage taps go to navigation, and load-more
 * goes to the view model. Dependencies are injected through Factory.create after construction, not
 * through the constructor.
 */
package garage.results

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import analytics.EventHandler
import app.garage.data2.Garage
import app.logging.Logger
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import app.garage.selection.GarageResultsViewModel as GarageResultsViewModel
import garage3.showGarageScreen
import garage.results2.GarageResultsViewData
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class GarageResultsFragment : BaseFragment() {

    companion object Factory {

        fun create(
            tracker: EventHandler?,
            viewModel: GarageResultsViewModel,
            navigation: GarageResultsNavigation?
        ): GarageResultsFragment {
            val fragment = GarageResultsFragment()
            fragment.tracker = tracker
            fragment.viewModel = viewModel
            fragment.navigation = navigation

            return fragment
        }
    }

    /**
     * These three are set only by create. Every use is null-safe, so a fragment built another way
     * shows default data and ignores taps.
     */
    private var tracker: EventHandler? = null
    private var viewModel: GarageResultsViewModel? = null
    private var navigation: GarageResultsNavigation? = null

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the results-page event is sent once when this content enters
        // composition, not on each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.resultsPageEvent())
        }

        // Without a view model, a remembered default GarageResultsViewData keeps the value a
        // State, so the call below works either way.
        val state = viewModel?.state?.collectAsState()
            ?: remember { mutableStateOf(GarageResultsViewData()) }
        // The title falls back to an empty string, and the subtitle stays null when there is no
        // view model.
        val title = viewModel?.getTitle(requireContext()) ?: ""
        val subtitle = viewModel?.getSelectedGarageId()
        showGarageScreen(title, subtitle, state.unwrapState(), ::onBackClicked, ::onGarageClicked, ::onLoadMore)
    }

    private fun State<GarageResultsViewData>.unwrapState() = value

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder().setShowFirstButton(true).setShowSecondButton(true)
            .setTextRes(R.string.dialog_warning_message).build(navigationContext)
    }

    private fun onBackClicked() {
        navigation?.onBackRequested(this)
    }

    private fun onGarageClicked(garage: Garage) {
        navigation?.onGarageSelected(garage)
    }

    /**
     * Load-more writes a debug log line, then asks the view model to retry.
     */
    private fun onLoadMore() {
        Logger.logDebug(
            GarageResultsFragment::class.java.simpleName,
            "On load more Garage List"
        )
        viewModel?.retry()
    }
}
