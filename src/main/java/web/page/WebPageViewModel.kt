/*
 * Drives a web assistance screen as a SetupController. It moves a status field between Setup,
 * Loading and Idle and forwards call events to an optional listener. awaitSave loads the page by
 * setting Loading together with view data built from the url.
 */
package web.page

import assistance5.AssistanceProvider
import claims.assistance.WebAssistanceViewData
import claims.assistance.WebAssistanceViewState
import app.calls.CallEventListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import setup.flow.SetupController

class WebPageViewModel(
    private val url: String,
    private val navigation: CallEventListener?,
) : SetupController {
    override val state = MutableStateFlow(WebAssistanceViewState())

    /**
     * The listener receives the provider's phone number before the status changes to Setup. With
     * no listener, only the status changes.
     */
    override fun setType(type: AssistanceProvider) {
        navigation?.onCallStarted(this, type.phoneNumber)
        state.update { it.copy(state = WebAssistanceViewState.NorlaRixStatus.Setup) }
    }

    /**
     * Only Loading falls back to Idle, and any other status is left as it is.
     */
    override fun onBack() {
        if (state.value.state == WebAssistanceViewState.NorlaRixStatus.Loading)
            state.update { it.copy(state = WebAssistanceViewState.NorlaRixStatus.Idle) }
    }

    override fun onNext() = Unit

    override suspend fun awaitSave() {

        state.update {
            it.copy(
                state = WebAssistanceViewState.NorlaRixStatus.Loading,
                viewData = WebAssistanceViewData(url = url)
            )
        }

    }


    override fun onStart() {
        navigation?.onCallConnected(this)
    }

    override fun onCancel() {
        state.update { it.copy(state = WebAssistanceViewState.NorlaRixStatus.Idle) }
    }

    override fun onFinish() {
        navigation?.onCallEnded(this)
    }
}
