/*
 * Hosts a Compose confirmation screen whose state and actions come from an injected
 * ConfirmationViewModelBase, and tracks each user action through an optional tracking context.
 * Instances must be built with Factory.create, which fills the nullable fields and attaches the
 * fragment as the view model's lifecycle owner. A fragment created any other way renders nothing.
 * The primary button goes to help, the secondary button goes back, and the bar's left action goes
 * next.
 */
package app.ui.policy

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import analytics.EventHandler
import app.amendment.AMDTConfirmationTrackingContext as ConfirmationTrackingContext
import app.amendment2.ConfirmationViewModelBase
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import ui.fragment.BaseFragment
import dialog.MessageDialogBuilder

class AMDTConfirmationFragment : BaseFragment() {

    private var viewModel: ConfirmationViewModelBase? = null
    private var trackingContext: ConfirmationTrackingContext? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the view event is tracked once when this content enters composition,
        // not on every state-driven recomposition.
        LaunchedEffect(Unit) {
            trackingContext?.trackerView?.let { tracker?.track(it) }
        }
        val state by viewModel.getState().collectAsState()
        PolicyContent(
            viewState = state,
            onFirstAction = { onPrimaryAction(viewModel) },
            onSecondAction = { onSecondaryAction(viewModel) },
        )
    }

    private fun onPrimaryAction(viewModel: ConfirmationViewModelBase) {
        trackingContext?.mainButtonClick?.let { tracker?.track(it) }
        viewModel.navigateHelp()
    }

    private fun onSecondaryAction(viewModel: ConfirmationViewModelBase) {
        trackingContext?.informationClick?.let { tracker?.track(it) }
        viewModel.navigateBack()
    }

    /**
     * This getter runs on every read, so each read tracks a back click and navigates next. It then
     * returns NoPropagation once the action is handled here.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        trackingContext?.trackerView?.let { tracker?.track(ClickEvent.backClick(it)) }
        viewModel?.navigateNext()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The title reads the state's value at call time, so it is null when no view model is set.
     */
    override fun getNavigationBarStyle(context: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(viewModel?.getState()?.value?.navTitle)
            .build(context)
    }

    companion object Factory {

        fun create(
            viewModel: ConfirmationViewModelBase,
            trackingContext: ConfirmationTrackingContext,
            tracker: EventHandler,
        ): AMDTConfirmationFragment {
            return AMDTConfirmationFragment().also {
                it.viewModel = viewModel
                it.trackingContext = trackingContext
                it.tracker = tracker
                viewModel.attachLifecycleOwner(it)
            }
        }
    }
}
