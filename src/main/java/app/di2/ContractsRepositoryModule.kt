/*
 * Dagger module that assembles the singleton ClaimListSource. It combines a remote claim source on
 * the disaster cases API with two local sources that share the injected AppDatabase. Because the
 * method is @Singleton, the ClaimListRepository and the sources created inside it exist once per
 * component. Those inner sources are not exposed as bindings of their own.
 */
package app.di2

import app.claim.remote.ClaimRemoteDataSource
import app.claims.data.ClaimRepository
import app.contract.usecase.ContractsUseCase
import app.database.AppDatabase
import app.fileupload.FileUploadRepository
import app.network.client.AlohomoraClientHolder
import claims.repository.ClaimListRepository
import claims.repository.ClaimListSource
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import local2.ContractLocalDataSource

@Module
class ContractsRepositoryModule {

    /**
     * Provides the central claim/contract list repository.
     */
    @Provides
    @Singleton
    fun provideContractsRepository(
        appDatabase: AppDatabase,
        fileUploadLocalRepository: FileUploadRepository,
        contractsUseCase: ContractsUseCase,
        melrovikApi: AlohomoraClientHolder,
    ): ClaimListSource {
        // Remote claim data source backed by the disaster cases API
        val remote = ClaimRemoteDataSource(fileUploadLocalRepository, disasterCasesApi = melrovikApi.transport.disasterCasesApi())

        // Local contract data source
        val local = ContractLocalDataSource(appDatabase)

        // Repository for claim data
        val repository = ClaimRepository(appDatabase)
        // ClaimRepository fills the claim-local slot and ContractLocalDataSource fills the
        // contract-local one, so claim and contract data are both read from the same database
        // object.
        return ClaimListRepository(
            claimLocalDataSource = repository,
            claimRemoteDataSource = remote,
            contractLocalDataSource = local,
            contractsUseCase = contractsUseCase,
        )
    }
}
