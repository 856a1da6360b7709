/*
 * Declares the signup explanation screen's contract: a StateFlow of view state plus handlers for
 * signup, login, error dismissal and clearing.
 */
package app.signup.explanation

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import signup.explanation.SignupExplanationViewState

abstract class SignupExplanationBaseViewModel : LifecycleAwareBase() {

    abstract val state: StateFlow<SignupExplanationViewState>

    abstract fun onSignupClicked()
    abstract fun onLoginClicked()
    abstract fun dismissError()

    abstract fun onCleared()
}
