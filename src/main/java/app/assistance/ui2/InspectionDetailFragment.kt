/*
 * Shows a vehicle's inspection detail in Compose by collecting the view model's status flow and
 * drawing AssistanceScreen once a successful DatedInspection arrives. The screen's three buttons
 * go to the navigation callbacks, and the secondary one is tracked first. The fragment has to be
 * built through newInstance, because nothing else sets its dependencies.
 */
package app.assistance.ui2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.core.Result
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import analytics.EventHandler
import dialog.MessageDialogBuilder
import inspection.status.DatedInspection
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class InspectionDetailFragment : BaseFragment() {
    /**
     * All three stay null unless newInstance sets them, and every use goes through a safe call, so
     * a fragment built another way draws nothing and ignores clicks.
     */
    private var viewModel: InspectionDetailViewModelBase? = null
    private var navigation: InspectionDetailNavigation? = null
    private var tracker: EventHandler? = null

    companion object {
        fun newInstance(
            navigation: InspectionDetailNavigation,
            tracker: EventHandler,
            viewModel: InspectionDetailViewModel
        ): InspectionDetailFragment {
            return InspectionDetailFragment().apply {
                this@apply.navigation = navigation
                this@apply.tracker = tracker
                this@apply.viewModel = viewModel
                // Hands the new fragment to the view model as its lifecycle owner before the
                // fragment is returned.
                viewModel.attachLifecycleOwner(this@apply)
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the screen-displayed event fires once each time this content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) { tracker?.track(TrackerView.LicensePlateEventsItem.screenDisplayed()) }
        viewModel?.let {
            // The status flow is built once per view model instance.
            val inspectionStatus = remember(it) { it.inspectionStatus }
            // Before the first emission the collected value is null and falls to the else branch,
            // which draws nothing, as any other non-success, non-empty result does.
            when (val state = inspectionStatus.collectAsState(initial = null).asLoadingState()) {
                is Result.Success -> {
                    registerFragment()
                    AssistanceScreen(
                        viewData = state.value,
                        onBack = ::onTertiaryActionClick,
                        onFirstAction = ::onPrimaryActionClick,
                        onSecondAction = ::onSecondaryActionClick,
                    )
                }
                // An Empty result unregisters the fragment instead of drawing any content.
                Result.Empty -> unregisterFragment()
                else -> {}
            }
        }
    }

    /**
     * The bar style is built as a message dialog with both buttons shown and the secondary-action
     * label as its text.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.inspection_detail_secondary_action_btn)
            .build(navigationContext)
    }

    private fun State<Result<DatedInspection>?>.asLoadingState(): Result<DatedInspection>? =
        this.value

    private fun onPrimaryActionClick() {
        navigation?.navigateToHome(this)
    }

    private fun onSecondaryActionClick() {
        tracker?.track(ClickEvent.secondaryActionClicked())
        navigation?.navigateToReport(this)
    }

    private fun onTertiaryActionClick() {
        navigation?.navigateBack(this)
    }
}
