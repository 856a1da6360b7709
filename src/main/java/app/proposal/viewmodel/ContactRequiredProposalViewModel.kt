/*
 * Drives a contact-required proposal screen by holding its view state in a StateFlow and turning
 * clicks into navigation calls or an authentication run. Sign-in, account creation and
 * already-connected all use one routine. It shows loading, may request a login or registration,
 * and creates an action in the repository before redirecting. That work runs on the IO context,
 * and the redirect switches back to the main context. Failures clear loading and become the
 * state's error, except a cancelled authorization.
 */
package app.proposal.viewmodel

import app.authent.login.AuthentUseCase
import coroutines.CoroutineContextProvider
import app.common.viewmodel.LifecycleAwareBase
import app.housing2.AuthFlowStep
import app.logging.Logger
import app.userkey.UserKeyHolder
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import quote.contactrequired.ConsentViewData
import quote.contactrequired.ProposalNavigation
import quote.contactrequired.QuoteContactRequiredProposalViewState
import zenlelio.QuoteContactRequiredProposalRepository

class ContactRequiredProposalViewModel(
    private val userMode: UserKeyHolder,
    private val authentUseCase: AuthentUseCase,
    private val repository: QuoteContactRequiredProposalRepository,
    private val navigation: ProposalNavigation,
    private val coroutineDispatcher : CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase(),
    ContactRequiredProposalActions {

    /**
     * Built lazily, so the user mode is read only when the state is first accessed. A FirstLeo
     * user starts with DefaultViewData, and anyone else starts with an unticked consent box.
     */
    private val mutableState by lazy {
        MutableStateFlow(
            QuoteContactRequiredProposalViewState(
                viewData = if (userMode.state is UserKeyHolder.UserState.FirstLeo) ConsentViewData.DefaultViewData else ConsentViewData.ConsentedViewData(
                    false
                ),
                isLoading = false,
                error = null
            )
        )
    }

    /**
     * Same flow as mutableState, exposed read-only so only this class can change it.
     */
    override val uiState: StateFlow<QuoteContactRequiredProposalViewState> by lazy { mutableState }

    private fun startAuthentication(origin: AuthFlowStep, authWorkflow: AuthentUseCase.Workflow? = null) {
        mutableState.update { it.copy(isLoading = true) }
        scope.launch(coroutineDispatcher.ioContext) {
            // Without a workflow the user is already logged in, so the login step is skipped
            when (authWorkflow) {
                AuthentUseCase.Workflow.Login ,
                AuthentUseCase.Workflow.Registration -> authentUseCase.requestLogin(authWorkflow, true)
                null -> Result.success(Unit)
            }.mapCatching {
                repository.createAction().getOrThrow()
            }.onSuccess {
                mutableState.update { it.copy(isLoading = false) }
                // Loading is cleared before the redirect, which runs on the main context.
                withContext(coroutineDispatcher.mainContext) {
                    navigation.onRedirect(origin, this@ContactRequiredProposalViewModel)
                }
            }.onFailure {  throwable ->
                mutableState.update { it.copy(isLoading = false) }
                // A cancelled authorization only stops loading; no error is shown and nothing is
                // logged.
                if (throwable !is AlohomoraException.AuthorizationCanceled) {
                    mutableState.update { it.copy(error = throwable) }
                    Logger.logThrowable(TAG, throwable)
                }
            }
        }
    }

    override fun onSigninClicked() {
        startAuthentication(AuthFlowStep.Signin, AuthentUseCase.Workflow.Login)
    }

    override fun onBackClicked() {
        navigation.onCancel(this)
    }

    override fun onCreateAccountClicked() {
        startAuthentication(AuthFlowStep.AccountCreation, AuthentUseCase.Workflow.Registration)
    }

    override fun onContactClicked() {
        navigation.onProceed(this)
    }

    override fun onCheckedChanged(newValue: Boolean) {
        mutableState.update {
            // Only ConsentedViewData holds a consent flag, so with DefaultViewData the state is
            // returned unchanged.
            if (it.viewData is ConsentViewData.ConsentedViewData) it.copy(
                viewData = it.viewData.copy(
                    consented = newValue
                )
            ) else it
        }
    }

    override fun hideLoading() {
        // Clears only the error; isLoading is managed by startAuthentication.
        mutableState.update { it.copy(error = null) }
    }

    override fun onCloseClicked() {
        navigation.onLeave(this)
    }

    override fun onAlreadyConnected() {
        startAuthentication(AuthFlowStep.AlreadyConnected)
    }

    companion object {
        private val TAG = ContactRequiredProposalViewModel::class.java.simpleName
    }
}
