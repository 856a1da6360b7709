/*
 * Shows the environment picker as a fragment. newInstance stores the view model, navigation
 * options and tracker. FragmentContent then collects the view model's state and renders the list.
 * Tapping an item opens a confirmation dialog, and its positive button asks the view model to
 * select that environment. Reading the left and center propagation properties unregisters and
 * registers the view model as side effects, while both report NoPropagation.
 */
package app.environment

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import app.dialog9.ButtonEmphasis
import app.environment2.EnvironmentContract
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import dialog.MessageDialogBuilder
import environment.EnvironmentViewData
import ui.fragment.BaseFragment
import fr.melrovik.app.R

/**
 * A fragment that extends a [BaseFragment] and uses an [EnvironmentContract]
 */
class EnvironmentFragment : BaseFragment() {

    /**
     * Set only through newInstance; while it is null, FragmentContent draws nothing and the dialog
     * and propagation calls do nothing.
     */
    private var viewModel: EnvironmentContract? = null
    private var navigationOptions: NavigationOptions? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return // return if viewModel is null

        // collect the flow
        val state by vm.getState().collectAsState()

        renderEnvironmentList(viewData = state, onEnvironmentClick = { environment ->
            showChoiceDialog(environment)
        })
    }

    /**
     * Reading this getter unregisters the view model, while reading centerPropagation registers it
     * again; the returned mode is the same either way.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.unregister()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.register()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // A null navigationOptions hides the first button, because only an explicit true passes
        // the check.
        return MessageDialogBuilder().setShowFirstButton(navigationOptions?.showBack == true)
            .setShowSecondButton(true).setTextRes(R.string.technical_settings).build(navigationContext)
    }

    private fun showChoiceDialog(item: EnvironmentViewData) {
        // Returns silently when the fragment has no context, so no dialog appears.
        val context = context ?: return
        DialogSpec.QuestionSpec(
            positiveButtonTitle = R.string.choose_environment_first_button,
            negativeButtonTitle = R.string.cancel,
            title = context.getString(R.string.choose_environment_title),
            emphasis = ButtonEmphasis.Right,
            message = context.getString(R.string.choose_environment_message),
            positiveButtonCompletion = object : ButtonSpec.ButtonClickListener {
                override fun onClick() {
                    // Uses the item captured when the dialog was built; the cancel button has no
                    // listener here, so the current selection stays unchanged.
                    viewModel?.selectEnvironment(item.environmentType)
                }
            }).build(context).showSafely(this.childFragmentManager, context)
    }

    /**
     * A custom factory that accepts [EnvironmentContract].
     */
    companion object Factory {

        fun newInstance(
            viewModel: EnvironmentContract,
            navigationOptions: NavigationOptions,
            tracker: EventHandler
        ): EnvironmentFragment {
            return EnvironmentFragment().apply {
                this.viewModel = viewModel
                this.navigationOptions = navigationOptions
                this.tracker = tracker
            }
        }
    }

    /**
     * showBack defaults to true and only controls the first navigation bar button.
     */
    data class NavigationOptions(val showBack: Boolean = true)

}
