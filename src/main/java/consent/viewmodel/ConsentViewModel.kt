/*
 * Holds the screen state for a consent prompt and sends the user's accept or refuse choice through
 * the repository. Both choices go through sendConsent, which sets one in-flight flag, launches the
 * request on the main context and clears both flags when it ends. On success it hands control to
 * navigation, and on failure it sets hasError. dismiss clears hasError and also hands off to
 * navigation.
 */
package consent.viewmodel

import coroutines.CoroutineContextProvider
import app.consent.ConsentRepository
import app.contact.ContactActions
import consent.ConsentViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConsentViewModel(
  private val repository: ConsentRepository,
  private val navigation: ContactActions,
  private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : ConsentViewModelBase() {

  /**
   * context stays null because this prompt carries no per-item data.
   */
  private val initialState = ConsentViewState(
    isAccepting = false,
    isDenying = false,
    hasError = false,
    context = null
  )
  private val stateFlow = MutableStateFlow(initialState)

  override val state: StateFlow<ConsentViewState>
    get() = stateFlow

  override fun acceptConsent() = sendConsent(isConsented = true)

  override fun refuseConsent() = sendConsent(isConsented = false)

  override fun dismiss() {
    stateFlow.update {  previousState -> previousState.copy(hasError = false) }
    navigation.onContactSelected(from = this)
  }

  override fun openPrivacyPolicy() {
    navigation.openPrivacyPolicy()
  }

  private fun sendConsent(isConsented: Boolean) {
    val isAlreadyAccepting = stateFlow.value.isAccepting
    val isAlreadyDenying = stateFlow.value.isDenying
    // Either flag being set means a request is in flight, so a second tap is dropped until the
    // first finishes, even when it is for the opposite choice.
    if (isAlreadyAccepting || isAlreadyDenying) {
      return
    }

    // Exactly one flag becomes true: accepting gives isAccepting=true and isDenying=false, and
    // refusing gives the reverse.
    stateFlow.update { previousState ->
      previousState.copy(
        isDenying = !isConsented,
        isAccepting = isConsented
      )
    }

    scope.launch(coroutineDispatcher.mainContext) {
      val result = repository.sendConsent(accept = isConsented)
      if (result.isSuccess) {
        stateFlow.update { previousState ->
          previousState.copy(
            isDenying = false,
            isAccepting = false,
            hasError = false
          )
        }

        withContext(coroutineDispatcher.ioContext) {
          navigation.onContactSelected(from = this@ConsentViewModel)
        }
        return@launch
      }

      stateFlow.update { previousState ->
        previousState.copy(
          isDenying = false,
          isAccepting = false,
          hasError = true
        )
      }
    }
  }

  companion object {
    private val TAG = ConsentViewModel::class.java.simpleName
  }
}
