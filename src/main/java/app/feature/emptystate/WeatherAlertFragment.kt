/*
 * Shows a weather alert screen that tracks a view event when first composed and renders an action
 * button whose click tracks a close event and starts a router step. Reading the left or center
 * propagation finishes the router step and blocks propagation. The router and tracker are set only
 * through newInstance; without a router the content renders nothing.
 */
package app.feature.emptystate

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import navigation.routing.ScreenRouter
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class WeatherAlertFragment : BaseFragment() {

    private var viewModel: ScreenRouter? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // When the fragment was built without newInstance, viewModel is null and nothing is
        // composed, so neither the view event nor the button appears.
        val vm = viewModel ?: return
        // Keyed on Unit, so the view event is tracked once per entry into composition and not
        // again on recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.weatherAlert())
        }
        showActionButton {
            onCloseClicked(vm)
        }
    }

    /**
     * Each read of this getter calls finishStep as a side effect, so reading it twice finishes the
     * step twice.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.finishStep()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.finishStep()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The bar style comes from a message dialog with both buttons shown and the abort-claim
     * message text, built with the given context.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        val config = MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.abort_claim_message)
        return config.build(navigationContext)
    }

    private fun onCloseClicked(viewModel: ScreenRouter) {
        tracker?.track(ClickEvent.WEATHER_ALERT_CLOSE)
        viewModel.startStep()
    }

    companion object Factory {
        /**
         * Both fields are assigned after construction, so a fragment created any other way keeps
         * them null.
         */
        fun newInstance(viewModel: ScreenRouter, tracker: EventHandler): WeatherAlertFragment {
            return WeatherAlertFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
        }
    }
}
