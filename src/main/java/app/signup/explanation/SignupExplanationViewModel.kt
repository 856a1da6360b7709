/*
 * Runs the signup explanation screen: it starts a login or registration workflow through
 * AuthentUseCase and publishes loading and error changes on a StateFlow. On success it moves
 * forward through the StepListener. The authenticated flag and isLoading together keep a new
 * request from starting while one is running or after success.
 */
package app.signup.explanation

import analytics.EventHandler
import app.authent.login.AuthentUseCase
import app.authent.login.AuthentUseCase.Workflow
import coroutines.CoroutineContextProvider
import app.logging.Logger
import app.quote.steps2.StepListener
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import signup.explanation.SignupExplanationContext
import signup.explanation.SignupExplanationViewState
import java.util.Locale

class SignupExplanationViewModel(
    private val authentUseCase: AuthentUseCase,
    private val navigation: StepListener?,
    private val tracker: EventHandler,
    private val signupExplanationContext: SignupExplanationContext?,
    private val coroutineDispatcher: CoroutineContextProvider =
        CoroutineContextProvider()
) : SignupExplanationBaseViewModel() {

    /**
     * Set to true on success and back to false on a non-cancel failure. The click handlers read
     * it.
     */
    private var authenticated: Boolean = false
    private val initialState = SignupExplanationViewState()
    private val mutableState = MutableStateFlow(initialState)

    override val state = mutableState

    /**
     * Runs the request on the IO dispatcher inside the inherited scope. On success, the navigation
     * callback is switched to the main dispatcher.
     */
    private fun didRequestAuthentication(workflow: Workflow) {
        scope.launch(coroutineDispatcher.io) {
            mutableState.update { it.copy(isLoading = true) }

            val hint = mutableMapOf<String, String>()
            // Each hint is added only when its source is present. With a null context, the map is
            // sent empty.
            signupExplanationContext?.offerCode?.let { hint["formulae"] = it }
            // Lowercasing with Locale.ROOT keeps the value the same whatever the device's language
            // is.
            signupExplanationContext?.productType?.let { hint["product_type"] = it.lowercase(Locale.ROOT) }
            signupExplanationContext?.let {
                // This key is added whenever a context exists: "ALL" for students and "FR" for
                // everyone else.
                hint["includedCountries"] = if (it.isStudent) "ALL" else "FR"
            }

            // promptLogin is true only for the login workflow. Registration passes false.
            val isLogin = workflow == Workflow.Login

            val loginResult = authentUseCase.requestLogin(
                workflow = workflow,
                promptLogin = isLogin,
                additionalParams = hint
            )

            loginResult.exceptionOrNull()?.let { failure ->
                mutableState.update { it.copy(isLoading = false) }

                // A cancelled authorization only clears the loading flag. No error is logged or
                // shown, and the authenticated flag is left unchanged.
                if (failure is AlohomoraException.AuthorizationCanceled) return@let

                Logger.logError(tag, "error during authentication", failure)

                authenticated = false
                mutableState.update { it.copy(error = failure) }
            }

            // isLoading is not reset here, so after success both guards keep blocking further
            // clicks.
            loginResult.onSuccess {
                authenticated = true
                withContext(coroutineDispatcher.main) {
                    navigation?.onNavigateForward(this@SignupExplanationViewModel)
                }
            }
        }
    }

    override fun onSignupClicked() {
        // A request starts only when none is loading and none has succeeded. The same guard is
        // used for login.
        if (!state.value.isLoading && !authenticated) {
            didRequestAuthentication(Workflow.Registration)
        }
    }

    override fun onLoginClicked() {
        if (!state.value.isLoading && !authenticated) {
            didRequestAuthentication(Workflow.Login)
        }
    }

    /**
     * Clears the shown error. Loading and the authenticated flag are left as they are.
     */
    override fun dismissError() {
        mutableState.update { it.copy(error = null) }
    }

    /**
     * Tells the navigation listener to go back, passing this view model. It does nothing when
     * navigation is null.
     */
    override fun onCleared() {
        navigation?.onNavigateBack(this)
    }

    companion object {
        /**
         * Log tag used when an authentication error is logged.
         */
        val tag: String = SignupExplanationViewModel::class.java.simpleName
    }
}
