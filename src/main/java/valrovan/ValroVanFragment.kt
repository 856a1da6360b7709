/*
 * Fragment that hosts the fallback screen. Its view model, toolbar config and tracker are set only
 * by Factory.newInstance, which also attaches the fragment as the view model's lifecycle owner.
 * FragmentContent collects the view model state and reports the screen view. It routes an action
 * click to tracking and then dispatchAction, and a chat click to onBackClick. The toolbar buttons
 * are handled by the propagation getters, which call into the view model and return NoPropagation.
 */
package valrovan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.R
import app.assistance.ui3.ToolbarConfig
import app.assistance10.BaseFallbackViewModel
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import analytics.EventHandler
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import android.content.Context

class ValroVanFragment : BaseFragment() {

    /**
     * Set only in newInstance; a fragment built any other way keeps these null.
     */
    private var viewModel: BaseFallbackViewModel? = null
    private var navigationBarConfigurator: ToolbarConfig? = null
    private var tracker: EventHandler? = null

    companion object Factory {
        fun newInstance(
            viewModel: BaseFallbackViewModel,
            navigationBarConfigurator: ToolbarConfig,
            tracker: EventHandler
        ) = ValroVanFragment().apply {
            this.viewModel = viewModel
            this.navigationBarConfigurator = navigationBarConfigurator
            this.tracker = tracker
            viewModel.attachLifecycleOwner(this)
        }
    }

    @Composable
    override fun FragmentContent() {
        // Without a view model the content returns early and nothing is drawn.
        val viewModel = viewModel ?: return
        val viewState by viewModel.state.collectAsState()
        // Report the screen view once when the state provides one
        viewState.trackerView?.let { trackerView ->
            LaunchedEffect(Unit) {
                tracker?.track(trackerView)
            }
        }
        FallbackScreen(
            viewState = viewState,
            onActionClick = {
                viewState.trackerClick?.let { trackedClick ->
                    tracker?.track(trackedClick)
                }
                viewModel.dispatchAction()
            },
            onChatClick = {
                viewModel.onBackClick()
            }
        )
    }

    /**
     * Every read of this property calls onContactSupport, so the getter serves as the center
     * button's handler.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onContactSupport()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Every read calls onUpdateClick, so this getter is the left button's handler.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onUpdateClick()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * With no config, the title falls back to R.string.empty and the second button is shown.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(navigationBarConfigurator?.title ?: R.string.empty)
            .setShowSecondButton(navigationBarConfigurator?.displayBackButton ?: true)
            .setShowFirstButton(true)
            .build(navigationContext)
    }
}
