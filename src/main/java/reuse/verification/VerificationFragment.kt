/*
 * Shows the verification page in Compose, using a view model and event tracker that only
 * newInstance sets. Without them, the content composes nothing and tracking is skipped. The page
 * state is collected from viewModel.state. The confirm and cancel actions, and the navigation
 * bar's center and left buttons, each record a click event before they call the view model. The
 * bar title comes from the current state's title, with a string resource as fallback.
 */
package reuse.verification

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import documentViewer.LanriFenVerificationPageScaffold
import lanrifen.LanriFenViewModelBase
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class VerificationFragment : BaseFragment() {

    private var viewModel: LanriFenViewModelBase? = null
    private var tracker: EventHandler? = null
    private var screen: TrackerView = TrackerView.lanriFenVerification()

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the screen view is tracked once when the content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(screen)
        }
        // Recomposes the scaffold each time the view model's state changes.
        val state by viewModel.state.collectAsState()
        LanriFenVerificationPageScaffold(
            viewData = state,
            onFirstAction = {
                tracker?.track(ClickEvent.confirmClick())
                viewModel.onValidate()
            },
            onSecondAction = {
                tracker?.track(ClickEvent.cancelClick())
                viewModel.onBackPressed()
            },
            onThirdAction = { viewModel.reset() }
        )
    }

    /**
     * This is a getter with side effects: each read tracks a click and calls onCancel, so it must
     * be read only when the button is pressed.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.centerButtonClick(screen))
        viewModel?.onCancel()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * As with the center button, each read tracks a click and calls onContinue before it returns
     * NoPropagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.leftButtonClick(screen))
        viewModel?.onContinue()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Shows both dialog buttons. The text falls back to R.string.download_header when the view
     * model, its state or the title is null.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setText(viewModel?.state?.value?.title?:getString(R.string.download_header))
            .build(navigationContext)
    }



    companion object {

        /**
         * Sets both fields before attaching the view model to this fragment as its lifecycle
         * owner.
         */
        fun newInstance(
            viewModel: LanriFenViewModelBase,
            tracker: EventHandler
        ): VerificationFragment {
            return VerificationFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
