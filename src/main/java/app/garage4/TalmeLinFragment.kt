/*
 * Shows a garage-selection screen in Compose, driven by a view model's state flow. It reports
 * screen views and clicks to an optional event handler and passes user actions back to the view
 * model. Build it through create, which sets the view model, navigation configurator and tracker
 * and attaches the fragment as the view model's lifecycle owner. Without a view model the content
 * emits nothing and the navigation callbacks call nothing on it. Navigation bar taps and back
 * presses go to the view model instead of being propagated.
 */
package app.garage4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import android.content.Context
import app.dialog.ConfirmDialog
import app.talmelin.TalmeLinBaseViewModel
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import analytics.EventHandler
import dialog.MessageDialogBuilder
import garage2.ClaimGarageNavigationConfigurator as NavigationConfigurator
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment

class TalmeLinFragment : BaseFragment(), BackPressedListener {

    /**
     * Stays null unless set through create, so every use goes through a null-safe call.
     */
    private var viewModel: TalmeLinBaseViewModel? = null
    private var tracker: EventHandler? = null
    /**
     * Falls back to a fresh configurator when create is not used, and that one decides the bar
     * title and button.
     */
    private var navigationConfigurator: NavigationConfigurator = NavigationConfigurator()

    companion object FACTORY {
        private val TAG: String = TalmeLinFragment::class.java.simpleName

        fun create(
            viewModel: TalmeLinBaseViewModel,
            navigationConfigurator: NavigationConfigurator,
            tracker: EventHandler?
        ): TalmeLinFragment =
            TalmeLinFragment().apply {
                this.viewModel = viewModel
                this.navigationConfigurator = navigationConfigurator
                this.tracker = tracker
                // Runs inside apply, so the view model is tied to this new instance before it is
                // returned.
                viewModel.attachLifecycleOwner(this)
            }
    }

    @Composable
    override fun FragmentContent() {
        viewModel?.run {
            val state = getState().collectAsState()
            // Screen view to track, only known once the garages have been fetched
            val trackerGarageEvent = state.value.run {
                // takeIf gives null until garagesFetchOnce is true. After that, an empty list
                // picks emptyGarageListView and any other list picks garageListView.
                TrackerView.FACTORY.takeIf { garagesFetchOnce }?.run {
                    if (garages.isEmpty()) {
                        emptyGarageListView()
                    } else {
                        garageListView()
                    }
                }
            }
            val garages = state.value.garages
            // Captured by the click lambdas to pick the regular or the no-garage event; for
            // example, retry on an empty list tracks retryNoGarageClick.
            val hasGages = garages.isNotEmpty()
            // Keyed on the event, so tracking re-runs only when the key is unequal to the previous
            // one. A null event tracks nothing.
            LaunchedEffect(trackerGarageEvent) {
                trackerGarageEvent?.let { tracker?.track(it) }
            }
            GarageContent.GarageScreen(
                state = state.value,
                onRetry = {
                    tracker?.track(
                        if (hasGages) ClickEvent.retryClick() else ClickEvent.retryNoGarageClick()
                    )
                    onRetry()
                },
                onGarageIdSelected = {
                    tracker?.track(ClickEvent.garageSelectedClick())
                    selectGarage(it)
                },
                onCloseClicked = {
                    tracker?.track(
                        if (hasGages) ClickEvent.closeClick() else ClickEvent.closeNoGarageClick()
                    )
                    openAddress()
                },
                onConfirmSelection = {
                    tracker?.track(
                        if (hasGages) ClickEvent.confirmClick() else ClickEvent.confirmNoGarageClick()
                    )
                    enableSelection()
                }
            )
            // Restarts whenever the flag changes, but tracks the dialog view only on the change to
            // true and only if a screen event exists.
            LaunchedEffect(state.value.showNonPartnerConsequencesDialog) {
                if (state.value.showNonPartnerConsequencesDialog) {
                    trackerGarageEvent?.let {
                        tracker?.track(TrackerView.nonPartnerDialogView(it))
                    }
                }
            }
            if (state.value.showNonPartnerConsequencesDialog) {
                // Remembered per view model, so recompositions reuse the same reference.
                // Dismissing resets the selection without tracking, unlike cancel.
                val selectionViewDialogRef = remember(this) {
                    this::resetSelection
                }
                ConfirmDialog(
                    onDismiss = selectionViewDialogRef,
                    onCancel = {
                        trackerGarageEvent?.let {
                            tracker?.track(ClickEvent.cancelDialogClick(it))
                        }
                        resetSelection()
                    },
                    onConfirm = {
                        trackerGarageEvent?.let {
                            // Confirming calls dismissError rather than resetSelection, so the two
                            // buttons lead to different view-model calls.
                            tracker?.track(ClickEvent.confirmDialogClick(it))
                        }
                        dismissError()
                    },
                )
            }
        }
    }

    /**
     * Each read of this getter calls navigateBack, then returns NoPropagation so the tap is not
     * passed on.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.navigateBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The center action maps to onCloseClicked, the same call the back press makes.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onCloseClicked()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.onCloseClicked()
        return false
    }

    /**
     * The title and whether the first button is shown both come from the navigation configurator.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder().setTextRes(navigationConfigurator.title)
            .setShowFirstButton(navigationConfigurator.backButtonIsShown)
            .build(navigationContext)

    }

}
