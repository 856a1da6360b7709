package waiting

import assistance5.AssistanceContract
import waiting.ui.ContractsListener

/**
 * Events of the waiting period screen, each naming the screen it came from.
 */
interface WaitingPeriodListener {
    fun onAssistanceOpened(assistance: AssistanceContract, from: ContractsListener)
    fun onAssistanceClosed(assistance: AssistanceContract, from: ContractsListener)
    fun onRequestCancelled(from: ContractsListener)
    fun onRequestCompleted(from: ContractsListener)
}
