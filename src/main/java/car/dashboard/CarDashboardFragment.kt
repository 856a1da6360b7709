/*
 * Renders the car dashboard in Compose, using a view model and tracker injected through create.
 * Once the screen is shown, it logs one tracking view and collects the view model's dashboard
 * stream. It draws content only on Success and unregisters itself when the stream reports Empty.
 */
package car.dashboard

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.core.Result as LoadingState
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class CarDashboardFragment : BaseFragment() {
    private var tracker: EventHandler? = null
    private var viewModel: CarDashboardBaseViewModel? = null


    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the view event is sent once each time this composable enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.create())
        }
        viewModel?.let { viewModel ->
            val dashboard = remember(viewModel) { viewModel.dashboard }
            // Starts as null, which falls to the else branch. Nothing is drawn until the first
            // state arrives, and loading states draw nothing either.
            val inspectionDashboard by dashboard.collectAsState(initial = null)
            when (val value = inspectionDashboard) {
                is LoadingState.Success -> {
                    registerFragment(this)
                    InspectionDashboardContent(
                        dashboardViewData = value.value,
                        onMitaToScheduleClick = viewModel::onHistoryClicked,
                        onMitaToDetailClick = viewModel::onExpensesClicked,
                        onCaRoolClick = viewModel::onInspectionClicked,
                        onHistoryClick = viewModel::onBackClicked
                    )
                }

                LoadingState.Empty -> {
                    unregisterFragment(this)
                }

                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Use this instead of the constructor: it sets both fields and ties the view model to this
         * fragment's lifecycle.
         */
        fun create(tracker: EventHandler, viewModel: CarDashboardBaseViewModel): CarDashboardFragment {
            return CarDashboardFragment().apply {
                this.tracker = tracker
                this.viewModel = viewModel
                viewModel.attachLifecycleOwner(this)
            }
        }
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.inspection_offer_dialog_message)
            .build(navigationContext)
    }
}
