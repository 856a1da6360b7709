/*
 * Builds the contract-claim repository by wiring its dependencies by hand. The same database backs
 * both the local claim repository and the contract local data source. The remote claim source
 * combines the file upload repository with the disaster-cases API taken from the client holder's
 * transport. Each call creates a new set of objects.
 */
package app.di

import app.claim.remote.ClaimRemoteDataSource
import app.claims.data.ClaimRepository
import app.contract.claim.ContractClaimRepositoryImpl
import app.contract.claim.ContractClaimRepository
import app.contract.usecase.ContractsUseCase
import app.database.AppDatabase
import app.fileupload.FileUploadRepository
import app.network.client.AlohomoraClientHolder
import local2.ContractLocalDataSource

object ClaimsRepositoryFactory {

    fun createClaimsRepository(
        appDatabase : AppDatabase,
        fileUploadLocalRepository : FileUploadRepository,
        contractsUseCase: ContractsUseCase,
        melrovikApi: AlohomoraClientHolder
    ): ContractClaimRepository {

        val claimRepository = ClaimRepository(appDatabase)

        val claimRemoteDataSource = ClaimRemoteDataSource(
            fileUploadLocalRepository,
            melrovikApi.transport.disasterCasesApi()
        )

        val contractLocalDataSource = ContractLocalDataSource(appDatabase)

        return ContractClaimRepositoryImpl(
            contractLocalDataSource,
            contractsUseCase,
            claimRepository,
            claimRemoteDataSource
        )
    }
}
