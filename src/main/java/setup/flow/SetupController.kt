/*
 * Declares a setup flow controller that exposes web assistance view state as a Flow, with
 * assistance type selection, navigation and lifecycle calls, and a suspending save.
 */
package setup.flow

import kotlinx.coroutines.flow.Flow
import assistance5.AssistanceProvider
import claims.assistance.WebAssistanceViewState

interface SetupController {

    val state: Flow<WebAssistanceViewState>

    fun setType(type: AssistanceProvider)

    fun onBack()

    fun onNext()

    suspend fun awaitSave()

    fun onStart()

    fun onCancel()

    fun onFinish()
}
