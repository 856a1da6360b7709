/*
 * Dagger module wiring the drivers-list abstractions. ContractDriversRepository is exposed as the
 * local data source and DriversListRepositoryImpl as the repository. A DriversListRemoteDataSource
 * is built from two APIs taken from the client holder's transport.
 */
package app.driverslist

import app.network.client.AlohomoraClientHolder
import contract6.ContractSource
import contract6.DriversListRemoteDataSource
import data.contract.drivers.ContractDriversDataSource
import data.contract.drivers.ContractDriversRepository
import dagger.Module
import dagger.Provides

@Module
class DriversListModule {

    @Provides
    fun provideLocalDataSource(
        driversListLocalDataSource: ContractDriversRepository,
    ): ContractDriversDataSource {
        return driversListLocalDataSource
    }

    /**
     * No scope annotation, so every injection builds a new remote source and asks the transport
     * for both APIs again.
     */
    @Provides
    fun provideRemoteDataSource(
        melrovikApi: AlohomoraClientHolder,
    ): ContractSource =
        DriversListRemoteDataSource(
            telroTraApi = melrovikApi.transport.telroTraApi(),
            accompaniedDriversApi = melrovikApi.transport.accompaniedDriversApi(),
        )

    @Provides
    fun provideRepository(
        driversListRepository: DriversListRepositoryImpl,
    ): DriversListRepository {
        return driversListRepository
    }
}
