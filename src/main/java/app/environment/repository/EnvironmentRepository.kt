/*
 * Contract for choosing, listing and reading the app's active environment.
 */
package app.environment.repository

import environment2.Environment

interface EnvironmentRepository {
    fun setEnvironment(environment: Environment)
    fun getEnvironments(): List<Environment>
    fun getCurrentEnvironment(): Environment
}
