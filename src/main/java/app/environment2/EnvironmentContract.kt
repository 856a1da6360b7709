/*
 * Declares what an environment selection screen exposes: an observable view state, register and
 * unregister hooks, and choosing an environment.
 */
package app.environment2

import environment.EnvironmentSelectionViewState
import environment2.Environment as Environment2
import kotlinx.coroutines.flow.StateFlow

interface EnvironmentContract {
    fun getState(): StateFlow<EnvironmentSelectionViewState>
    fun register()
    fun unregister()
    fun selectEnvironment(environmentType: Environment2)
}
