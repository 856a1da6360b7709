package app.feed.needhelp

import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import android.content.Context
import analytics.EventHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.drawDivider
import compose.showActionButton
import compose.showModalBottomSheetContainer
import compose.showSectionHeader
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import kotlinx.coroutines.launch
import contract.flow.ContractScreenFactory.ContextType
import contract.flow.ContractScreenFactory.ConversationType
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment
import contactscreen.ContractFlowController

/**
 * "Need help" screen. Its options sheet lets the user pick a chat or an appointment.
 */
class NeedHelpFragment : BaseFragment(), BackPressedListener {
    /**
     * Assigned only by create; while it is null, FragmentContent returns before emitting any
     * content.
     */
    private var viewModel: ContractFlowController? = null
    private var tracker: EventHandler? = null
    /**
     * Drives both the choose action and the navigation bar buttons; it stays Upload when the
     * fragment is built without create.
     */
    private var contextType: ContextType = ContextType.Upload

    @Composable
    override fun FragmentContent() {
        val viewModel = this.viewModel ?: return

        // Keyed on Unit, so the screen view is tracked once each time this content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.screenView())
        }
        // The scope belongs to this composition and is needed because the sheet's show and hide
        // are suspend functions, called here from plain click callbacks.
        val coroutineScope = rememberCoroutineScope()
        // The sheet starts hidden, and skipHalfExpanded makes show open it fully rather than
        // stopping at a half-expanded state.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // Each sheet option hides the sheet first, then opens the chosen conversation.
        showModalBottomSheetContainer(
            {
                Column {
                    showSectionHeader(title = {})
                    Spacer(Modifier.height(16.dp))
                    showActionButton(stringResource(2131955083)) {
                        // Hide is awaited inside the coroutine, so the sheet finishes closing
                        // before the chat conversation is opened.
                        coroutineScope.launch {
                            sheetState.hide()
                            viewModel.openConversation(conversationType = ConversationType.Chat)
                        }
                    }
                    drawDivider()
                    showActionButton(stringResource(2131955082)) {
                        // Same ordering as the chat option: the sheet closes first, then the
                        // appointment conversation opens.
                        coroutineScope.launch {
                            sheetState.hide()
                            viewModel.openConversation(conversationType = ConversationType.Appointment)
                        }
                    }
                }
            },
            sheetState,
            true,
        ) {
            // The callbacks are passed in order: close, choose, then item click with its chooser
            // id; the last argument is the state read from the view model.
            showScreen(
                {
                    tracker?.track(ClickEvent.closeClick())
                    viewModel.onDismiss()
                },
                {
                    tracker?.track(ClickEvent.chooseClick())
                    // Contract opens the chat directly with no sheet, while Upload shows the sheet
                    // so the user picks chat or appointment.
                    when (contextType) {
                        ContextType.Contract -> {
                            viewModel.openConversation(conversationType = ConversationType.Chat)
                        }
                        ContextType.Upload -> {
                            coroutineScope.launch { sheetState.show() }
                        }
                    }
                },
                { chooserId ->
                    viewModel.onItemClicked(chooserId = chooserId)
                },
                viewModel.getState(),
            )
        }
    }

    /**
     * Each read of this getter calls onBackPressed as a side effect, and NoPropagation is returned
     * every time.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onBackPressed()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Like the left action, each read calls onHidden before returning NoPropagation.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onHidden()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        return false
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // Exactly one button is shown: Contract gives first true and second false, and Upload
        // leaves first false and sets second true.
        var showFirstButton = false
        val showSecondButton: Boolean
        when (contextType) {
            ContextType.Contract -> {
                showSecondButton = false
                showFirstButton = true
            }

            ContextType.Upload -> showSecondButton = true
        }

        // The bar is a message dialog with a fixed text resource and the two flags worked out
        // above.
        return MessageDialogBuilder()
            .setTextRes(2131955064)
            .setShowFirstButton(showFirstButton)
            .setShowSecondButton(showSecondButton)
            .build(navigationContext)
    }

    companion object {
        private val TAG = NeedHelpFragment::class.java.simpleName

        fun create(
            viewModel: ContractFlowController,
            contextType: ContextType,
            tracker: EventHandler,
        ): NeedHelpFragment {
            // All three fields are set inside apply before the instance is returned, so
            // FragmentContent sees a non-null view model.
            return NeedHelpFragment().apply {
                this.viewModel = viewModel
                this.contextType = contextType
                this.tracker = tracker
                // The new fragment itself is passed as the lifecycle owner, after its fields are
                // already assigned.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
