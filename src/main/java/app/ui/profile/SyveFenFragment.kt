/*
 * Hosts the SyveFen confirmation screen: it renders an alert and an optional modal from the view
 * model's UI state, and routes user actions and navigation-bar taps back to that view model. The
 * view model and tracker are injected through newInstance, which also attaches the fragment as the
 * view model's lifecycle owner. Until they are set, the fragment renders nothing and its handlers
 * call nothing.
 */
package app.ui.profile

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.lanretor.SyveFenBaseViewModel
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import syvefen.DeletionDialog
import dialog.MessageDialogBuilder
import navigation3.BackPressedListener
import navigation3.PopStrategy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class SyveFenFragment : BaseFragment(), BackPressedListener {
    private var viewModel: SyveFenBaseViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Returns early with no content when the fragment was not built through newInstance.
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the view event is tracked once when this content enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) { tracker?.track(TrackerView.syveFenView()) }

        val stateAlert by viewModel.uiState.collectAsState()
        val modal = stateAlert.dialog
        // The modal is drawn alongside SyveFenAlert only while uiState carries a dialog; for
        // ConfirmQuit, dismissing calls hideLoading instead of onAttach.
        if (modal != null) {
            SyveFenDialog(
                syveFenDialogViewData = modal,
                onConfirm = {
                    when (modal) {
                        is DeletionDialog.Error -> viewModel.onAttach()

                        is DeletionDialog.ConfirmQuit -> viewModel.onAttach()
                    }
                },
                onDismiss = {
                    when (modal) {
                        is DeletionDialog.Error -> viewModel.onAttach()

                        is DeletionDialog.ConfirmQuit -> viewModel.hideLoading()
                    }
                },
            )
        }
        SyveFenAlert(
            uiState = stateAlert,
            onConfirm = {
                tracker?.track(ClickEvent.syveFenConfirm())
                viewModel.requestConfirm()
            },
            onDismiss = viewModel::resetState,
        )
    }

    /**
     * Reading this property has a side effect: each access calls showLoadError before returning
     * NoPropagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.showLoadError()

        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Same shape as leftPropagation, but each read triggers onAttach instead.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onAttach()

        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.showLoadError()

        return false
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle = MessageDialogBuilder()
        .setShowFirstButton(true)
        .setShowSecondButton(true)
        .setTextRes(R.string.profile_modal_confirm_suggestion)
        .build(navigationContext)

    companion object {

        fun newInstance(
            viewModel: SyveFenBaseViewModel,
            tracker: EventHandler,
        ): SyveFenFragment {
            val f = SyveFenFragment()
            f.viewModel = viewModel
            f.tracker = tracker
            // Runs after both fields are set, so the view model is attached to a fragment that
            // already holds its dependencies.
            viewModel.attachLifecycleOwner(f)

            return f
        }
    }
}
