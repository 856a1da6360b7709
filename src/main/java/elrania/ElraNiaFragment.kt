/*
 * Hosts the amendment effect-date screen in a fragment. It feeds the view model's state flow into
 * ElraNiaScreen and sends every user action first to the view model and then to the event tracker.
 * The view model, tracking context and tracker are assigned only in newInstance. A fragment built
 * any other way draws nothing, and its navigation callbacks only return NoPropagation. The
 * navigation bar's center action tracks a back press and dismisses, while its left action tracks a
 * back click and confirms.
 */
package elrania

import analytics.EventHandler
import amendment.effect.AmendmentViewModel
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.amd.effectdate.AMDTElraNiaTrackingContext as AmdEffectDateTrackingContext
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment

class ElraNiaFragment : BaseFragment() {

    /**
     * Stays null unless newInstance assigns it, so every use below goes through a null check.
     */
    private var viewModel: AmendmentViewModel? = null

    private var trackingContext: AmdEffectDateTrackingContext? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Nothing is drawn until the fragment has been created with a view model
        val vm = viewModel ?: return

        // Keyed on Unit, so the view event is tracked once when this content enters composition,
        // not on each recomposition caused by a state change.
        LaunchedEffect(key1 = Unit) {
            trackingContext?.trackerView?.let { tracker?.track(it) }
        }

        // Each new state emission recomposes the screen with the latest EffectDateChange.
        val viewData by vm.state.collectAsState()

        // Each callback calls the view model before tracking, and the tracking step is skipped
        // when the context or the event it needs is null.
        ElraNiaScreen.ScreenContent(
            viewData = viewData,
            onOpenEffectDate = {
                vm.openEffectDate()
                trackingContext?.addCalendarTrackerClick?.let { tracker?.track(it) }
            },
            onBack = {
                vm.onBack()
                trackingContext?.newQuoteTrackerClick?.let { tracker?.track(it) }
            },
            onNext = {
                vm.onNext()
                trackingContext?.trackerView?.let { tracker?.track(ClickEvent.nextClick(it)) }
            },
            onDismiss = {
                vm.onDismiss()
                trackingContext?.understandTrackerClick?.let {tracker?.track(it)}
            }
        )
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // The title resource is read from the state value once, when this method runs, so later
        // state changes don't alter an already-built style.
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(viewModel?.state?.value?.navTitle)
            .build(navigationContext)
    }

    /**
     * This getter has side effects: every read tracks a back-pressed event and dismisses, then
     * returns NoPropagation so the action is not passed further.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        trackingContext?.trackerView?.let { tracker?.track(ClickEvent.backPressedClick(it)) }
        viewModel?.onDismiss()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Every read tracks a back click and confirms through the view model, again stopping
     * propagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        trackingContext?.trackerView?.let { tracker?.track(ClickEvent.backClick(it)) }
        viewModel?.onConfirm()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    companion object {

        fun newInstance(
            viewModel: AmendmentViewModel,
            trackingContext: AmdEffectDateTrackingContext,
            tracker: EventHandler
        ): ElraNiaFragment {
            val fragment = ElraNiaFragment()
            fragment.viewModel = viewModel
            fragment.trackingContext = trackingContext
            fragment.tracker = tracker
            // The fragment is registered as the view model's lifecycle owner before it is
            // returned, so this happens as soon as the instance is built.
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
