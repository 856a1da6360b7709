/*
 * Drives a web assistance session in the setup flow, keeping its status and URL in one state flow.
 * setType announces the call and enters Setup; awaitSave then fetches a session token and builds
 * the page URL. onBack, onCancel and awaitSave's guard return the status to Idle. Call start,
 * connect and end events go to the optional navigation listener and are skipped when it is null.
 */
package valrera.viewmodel

import app.calls.CallEventListener
import app.service.assistance.AssistanceDataSource
import assistance5.AssistanceProvider
import claims.assistance.WebAssistanceViewData
import claims.assistance.WebAssistanceViewState
import claims.assistance.WebAssistanceViewState.NorlaRixStatus as WebAssistanceStatus
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import setup.flow.SetupController

class FentaRenViewModel(
    private val baseUrl: String,
    private val idPartner: String,
    private val repository: AssistanceDataSource,
    private val navigation: CallEventListener?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : SetupController {

    private val _state = MutableStateFlow(WebAssistanceViewState())
    override val state: Flow<WebAssistanceViewState>
        get() = _state

    override fun setType(type: AssistanceProvider) {
        navigation?.onCallStarted(this,type.phoneNumber)
        _state.update { it.copy(state = WebAssistanceStatus.Setup) }
    }

    override fun onBack() {
        // Back only aborts a pending load; in Setup, Error or Idle it leaves the status unchanged.
        if (_state.value.state == WebAssistanceStatus.Loading) {
            _state.update { it.copy(state = WebAssistanceStatus.Idle) }
        }
    }

    override fun onNext() {

    }

    override suspend fun awaitSave() = withContext(coroutineContextProvider.coroutineContext) {
        val url = _state.value.viewData.url
        // Only a save from Setup with no URL yet fetches a token; an existing URL or any other
        // status just resets to Idle.
        if (!url.isNullOrBlank()
            || _state.value.state != WebAssistanceStatus.Setup
        ) _state.update { it.copy(state = WebAssistanceStatus.Idle) }
        else {
            _state.update { it.copy(state = WebAssistanceStatus.Loading) }
            val token = repository.requestAssistance().getOrNull()
            // getOrNull turns a failed request into null, which shows Error and leaves the view
            // data untouched.
            if (token == null) {
                _state.update { it.copy(state = WebAssistanceStatus.Error) }
            } else {
                _state.update { state ->
                    state.copy(
                        viewData = WebAssistanceViewData(
                            url = "$baseUrl/?token=$idPartner&session=$token"
                        ),
                        state = WebAssistanceStatus.Idle
                    )
                }
            }
        }
    }

    override fun onStart() {
        navigation?.onCallConnected(this)
    }

    override fun onCancel() {
        _state.update { it.copy(state = WebAssistanceStatus.Idle) }

    }
    override fun onFinish() {
        navigation?.onCallEnded(this)
    }
}
