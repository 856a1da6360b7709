/*
 * Shows a Compose screen driven by the state flow of a BaseVelveNexModel and reports analytics
 * events through an EventHandler. newInstance must be used to create it, because it is the only
 * place that sets the view model and tracker and attaches the fragment to the model. Each
 * recomposition reads the latest state, and each button click logs its event before passing the
 * click to the view model. The left and center propagation getters also start and stop the model.
 */
package app.advisor

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.exclusion2.BaseVelveNexModel
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class AdvisorNeededExclusionFragment : BaseFragment() {

    private var viewModel: BaseVelveNexModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Without a view model the content draws nothing, which happens if the fragment was built
        // without newInstance.
        val viewModel = viewModel ?: return
        val viewData by viewModel.state.collectAsState()
        // Track the screen once when it is first composed
        LaunchedEffect(Unit) {
            tracker?.track(viewData.screenEvent())
        }
        showContent(
            viewData,
            {
                // The event comes from the state at the last composition and is logged before the
                // view model handles the click.
                tracker?.track(viewData.primaryEvent())
                viewModel.onPrimaryButtonClicked()
            },
            {
                tracker?.track(viewData.secondaryEvent())
                viewModel.onSecondaryButtonClicked()
            }
        )
    }

    /**
     * The getter runs on every read, so each access calls onStart again; the value is not cached.
     */
    override val leftPropagation: PropagationMode get() {
        viewModel?.onStart()
        return PropagationMode.NoPropagation
    }
    /**
     * Like leftPropagation, each read calls onStop, then disables propagation.
     */
    override val centerPropagation: PropagationMode get() {
        viewModel?.onStop()
        return PropagationMode.NoPropagation
    }


    /**
     * The style is a message dialog with the change-plan body text and both buttons, built fresh
     * with the given context on every call.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setTextRes(R.string.message_change_plan_body)
            .setShowSecondButton(true)
            .setShowFirstButton(true)
            .build(navigationContext)

    companion object {

        fun newInstance(viewModel: BaseVelveNexModel, tracker: EventHandler): AdvisorNeededExclusionFragment {
            val fragment = AdvisorNeededExclusionFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            // The model is attached only after viewModel and tracker are set.
            viewModel.attachFragment(fragment)
            return fragment
        }
    }
}
