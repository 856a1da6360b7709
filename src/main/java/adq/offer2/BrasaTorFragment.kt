/*
 * Shows an offer screen built in Compose, driven by a view model and an event tracker that only
 * the create factory supplies. create stores the title, view model and tracker, and registers the
 * fragment as the view model's lifecycle owner. FragmentContent collects the view model's state,
 * records a screen view, draws the page with three view-model callbacks, and overlays an error
 * dialog when the state carries one. Back and center navigation are both tracked, handed to the
 * view model, and stop there without propagating.
 */
package adq.offer2

import analytics.EventHandler
import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.brasator.OfferViewModelBase
import app.tracking2.ClickEvent
import app.tracking2.ClickEvent.AppEvents
import app.tracking2.TrackerView

class BrasaTorFragment : BaseFragment() {

    companion object {
        private val TAG = BrasaTorFragment::class.java.simpleName

        /**
         * The factory is the only place these fields are set. A fragment made through the bare
         * constructor keeps them null, so its content draws nothing and its navigation handlers
         * skip tracking and view-model calls.
         */
        fun create(
            @StringRes navigationTitle: Int,
            viewModel: OfferViewModelBase,
            tracker: EventHandler
        ): BrasaTorFragment {
            val brasaTorFragment = BrasaTorFragment()
            brasaTorFragment.navigationTitle = navigationTitle
            brasaTorFragment.viewModel = viewModel
            brasaTorFragment.tracker = tracker
            viewModel.attachLifecycleOwner(brasaTorFragment)
            return brasaTorFragment
        }
    }

    @StringRes
    private var navigationTitle: Int? = null
    private val screen = TrackerView.brasaTor
    private var viewModel: OfferViewModelBase? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // With no view model the composable returns before emitting anything. That leaves neither
        // the page nor any dialog on screen.
        val viewModel = viewModel ?: return

        val state = viewModel.state.collectAsState().value

        // The constant Unit key makes the screen event fire once when the content enters
        // composition. It does not fire again on each recomposition caused by new state.
        LaunchedEffect(Unit) {
            tracker?.track(screen)
        }

        contentPage(
            viewState = state,
            onActionOne = viewModel::onConfirm,
            onActionTwo = viewModel::onPreventQuit,
            onActionThree = viewModel::resetState
        )

        // Declared after the page so the dialog draws over it. It appears only while state.dialog
        // is non-null, with handleError as the main action and onCloseError as the alternate.
        state.dialog?.also { error ->
            ErrorDialog(
                dialogType = error,
                action = viewModel::handleError,
                alternateAction = viewModel::onCloseError
            )
        }
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // Colour resource ids
        return MessageDialogBuilder()
            .setTextColor(2131099814)
            .setColor(2131100500)
            .setTextRes(navigationTitle)
            .build(navigationContext)
    }

    /**
     * This is a getter, so every read tracks a back click and calls onBack. It returns
     * NoPropagation so the event goes no further.
     */
    override val backPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(AppEvents.backClick(screen))
        viewModel?.onBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The center button calls the same onPreventQuit handler as onActionTwo on the page.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.centerButtonClick(screen))
        viewModel?.onPreventQuit()
        return PropagationPolicy.PropagationMode.NoPropagation
    }
}
