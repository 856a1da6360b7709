/*
 * Hosts the memo page in Compose, with the view model state driving the UI and every user action
 * tracked before it is delegated to the view model. Instances are meant to come from create(),
 * which injects the view model and tracker and attaches the fragment as the view model's lifecycle
 * owner. Without them, the content renders nothing and tracking is skipped. Back and close
 * navigation both track their click and ask the view model to navigate back. While the view
 * exists, loading states unregister the fragment and other states register it again.
 */
package app.memo.view

import analytics.EventHandler
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.wallet.memo.MemoViewModelBase
import dialog.MessageDialogBuilder
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

internal class MemoFragment : BaseFragment() {

    private var viewModel: MemoViewModelBase? = null
    private var tracker: EventHandler? = null

    /**
     * Tracked once as the page view and passed as the origin of the back and close click events.
     */
    private val origin: TrackerView = TrackerView.FACTORY.memoPage()

    companion object {
        internal fun create(
            viewModel: MemoViewModelBase,
            tracker: EventHandler,
        ) = MemoFragment().also {
            it.viewModel = viewModel
            it.tracker = tracker
            viewModel.attachLifecycleOwner(it)
        }
    }

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return

        // A Unit key runs this once per entry into composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(origin)
        }

        showAssistantPage(
                viewState = vm.state.collectAsState().value,
                onAssistanceClick = {
                    tracker?.track(ClickEvent.AppEvents.assistanceClick())
                    vm.didRequestAssistance()
                },
                onTextChange = { url ->
                    tracker?.track(ClickEvent.AppEvents.documentClick())
                    vm.openDocument(url)
                },
                onAction = {
                    tracker?.track(ClickEvent.AppEvents.addToWalletClick())
                    vm.didRequestAddToExternalWallet(requireActivity())
                },
                onDismiss = { vm.clearErrors() },
            )
    }

    /**
     * The getter has side effects, so each read tracks a back click and navigates back.
     * NoPropagation keeps the event from going further.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.AppEvents.backClick(origin))
        viewModel?.navigateBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.AppEvents.closeClick(origin))
        viewModel?.navigateBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context) =
        MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.memo_onboarding_message_text)
            .build(navigationContext)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts when the view lifecycle reaches CREATED and is cancelled when it
            // drops below CREATED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel
                        ?.state
                        ?.collect { state ->
                            if (state.isLoading) {
                                // This runs on each emitted state, so repeated loading states
                                // repeat the unregister call.
                                unregisterFragment(this@MemoFragment)
                            } else {
                                registerFragment(this@MemoFragment)
                            }
                        }
                }
            }
        }
    }
}
