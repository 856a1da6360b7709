/*
 * Implements the environment repository by passing every call straight to the local data source,
 * so storage and defaults are decided there; this class adds no caching or checks of its own.
 */
package app.environment.repository

import environment2.Environment
import environment2.EnvironmentLocalDataSource

class LocalEnvironmentRepository(
    private val localDataSource: EnvironmentLocalDataSource,
) : EnvironmentRepository {
    override fun setEnvironment(environment: Environment) {
        localDataSource.setEnvironment(environment = environment)
    }

    override fun getEnvironments(): List<Environment> {
        return localDataSource.getAllEnvironments()
    }

    override fun getCurrentEnvironment(): Environment {
        return localDataSource.getEnvironment()
    }
}
