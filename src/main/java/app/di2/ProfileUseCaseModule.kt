/*
 * Dagger module that builds a new, unscoped ServicesAvailabilityUseCase around the injected
 * ServicesAvailabilityRepository for each injection.
 */
package app.di2

import app.factory2.ServicesAvailabilityUseCase
import app.repository.ServicesAvailabilityRepository
import dagger.Module
import dagger.Provides

@Module
class ProfileUseCaseModule {

    @Provides
    fun provideProfileUseCase(
        repository: ServicesAvailabilityRepository,
    ): ServicesAvailabilityUseCase = ServicesAvailabilityUseCase(repository)
}
