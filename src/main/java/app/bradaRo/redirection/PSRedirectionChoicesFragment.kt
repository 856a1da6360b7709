/*
 * Hosts the direction choices screen inside a fragment and wires its clicks to analytics and to
 * the view model. Only create sets the view model and tracker. When the view model is missing,
 * nothing is drawn. Back presses are routed to the view model instead of being handled by the
 * fragment.
 */
package app.bradaRo.redirection

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import dialog.MessageDialogBuilder
import app.housing2.AnalyticsParam
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment
import viewmodel.RedirectionChoicesViewModel

class PSRedirectionChoicesFragment : BaseFragment(), BackPressedListener {

    companion object {
        fun create(
            viewModel: RedirectionChoicesViewModel,
            tracker: EventHandler,
        ): PSRedirectionChoicesFragment =
            PSRedirectionChoicesFragment().also {
                it.viewModel = viewModel
                it.tracker = tracker
                viewModel.attachLifecycleOwner(it)
            }
    }

    private var viewModel: RedirectionChoicesViewModel? = null
    private var tracker: EventHandler? = null

    // region UI
    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the screen view is tracked once when the content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.redirectionChoices())
        }
        val viewState = viewModel.viewState
        showChoices(viewState) { directionType ->
            val typeParam = AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Type, directionType.getNavigationType().value)
            // The click is tracked with the direction's navigation type before the selection is
            // passed to the view model.
            tracker?.track(ClickEvent.redirectionChoice(), typeParam)
            viewModel.selectDirection(directionType)
        }
    }
    // endregion

    // region Navigation
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        // Each read of this property forwards the back press to the view model, then stops it from
        // propagating further.
        viewModel?.onBackPressed()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean = false

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowFirstButton(false)
            .build(navigationContext)
    // endregion
}
