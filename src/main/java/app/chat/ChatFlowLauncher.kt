package app.chat

import android.content.Context
import app.dialog2.DialogController
import coordinator.ContractFlow
import navigation.FlowController
import navigation.Router

/**
 * Starts the chat flow, either inside a dialog or on the given router.
 */
object ChatFlowLauncher {

    /**
     * Launches the chat flow as a dialog from the given context.
     */
    fun launch(
        context: Context,
        coordinator: ContractFlow,
        router: Router,
        listener: ChatCoordinator.ChatListener
    ) {
        // Create dialog controller
        val dialogController = DialogController(context)

        // Create the chat flow inside a FlowController
        val chatCoordinator = ChatCoordinator(
            FlowController(),
            listener = listener
        )

        // The dialog type must be set before the dialog is pushed.
        dialogController.setDialogType(DialogController.DialogType.NavigationType(chatCoordinator))
        coordinator.attachCoordinator(chatCoordinator)
        chatCoordinator.start()
        // The callback removes the coordinator once the dialog leaves the router, keeping the
        // parent's items in step.
        router.push(dialogController) { coordinator.detachCoordinator(chatCoordinator) }
    }

    fun launchFromRouter(coordinator: ContractFlow, router: Router) {
        val chatCoordinator = ChatCoordinator(
            FlowController(),
            listener = ChatRouterListener(router)
        )

        coordinator.attachCoordinator(chatCoordinator)
        // Unlike launch, the flow starts only after the router has switched to it.
        router.replaceWith(chatCoordinator) {
            coordinator.detachCoordinator(chatCoordinator)
        }

        chatCoordinator.start()
    }

    private class ChatRouterListener(
        private val router: Router
    ) : ChatCoordinator.ChatListener {
        /**
         * Finishing the chat pops the router it was launched on.
         */
        override fun onChatFinished(from: ChatCoordinator) {
            router.pop()
        }
    }
}
