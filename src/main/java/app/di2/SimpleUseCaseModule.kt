/*
 * Dagger module that builds a new, unscoped ContractsComplianceStatusUseCase around the injected
 * ContractsComplianceStatusRepository for each injection.
 */
package app.di2

import app.factory2.ContractsComplianceStatusUseCase
import app.repository.ContractsComplianceStatusRepository
import dagger.Module
import dagger.Provides

@Module
class SimpleUseCaseModule {

    @Provides
    fun provideUseCase(
        repository: ContractsComplianceStatusRepository,
    ): ContractsComplianceStatusUseCase = ContractsComplianceStatusUseCase(repository)
}
