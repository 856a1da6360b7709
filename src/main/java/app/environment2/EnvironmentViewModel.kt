/*
 * Backs the environment selection screen. It builds a view state from the repository once and
 * exposes it as a StateFlow. Lifecycle calls and a completed selection are reported to an optional
 * navigation listener.
 */
package app.environment2

import auth.usecase.CleanUserUseCase
import coroutines.CoroutineContextProvider
import environment.EnvironmentChoiceMapper
import environment.EnvironmentSelectionViewState
import environment2.Environment as Environment2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.document.navigation.NavigationListener
import app.environment.repository.EnvironmentRepository

class EnvironmentViewModel(
    private val repository: EnvironmentRepository,
    private val cleanUserUseCase: CleanUserUseCase,
    private val navigation: NavigationListener?,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : EnvironmentContract {

    companion object {
        private val TAG: String = EnvironmentViewModel::class.java.simpleName
    }

    /**
     * Computed once at construction and never updated afterwards, so the flow keeps the
     * environments as they were when the view model was created.
     */
    private val currentState: EnvironmentSelectionViewState =
        buildInitialState()
    private val state: MutableStateFlow<EnvironmentSelectionViewState> =
        MutableStateFlow(currentState)

    private fun buildInitialState(): EnvironmentSelectionViewState {
        val current = repository.getCurrentEnvironment()
        // The current environment is removed from the repository list before mapping. With three
        // environments and one selected, two choices are offered.
        return EnvironmentSelectionViewState(
            currentEnvironment = current,
            choices = EnvironmentChoiceMapper.toChoices(repository.getEnvironments() - current)
        )
    }

    override fun getState(): StateFlow<EnvironmentSelectionViewState> {
        return state
    }

    override fun selectEnvironment(environmentType: Environment2) {
        // The stored user is cleaned first, with fromAnonymousUser = false. Only then is the new
        // environment saved and the listener told the flow finished.
        cleanUserUseCase.cleanUser(fromAnonymousUser = false)
        repository.setEnvironment(environmentType)
        // When navigation is null, this call and the register and unregister notifications are
        // skipped.
        navigation?.onFinished(this)
    }

    override fun register() {
        navigation?.onRetry(this)
    }

    override fun unregister() {
        navigation?.onDismissed(this)
    }
}
