/*
 * Builds an AssistanceUseCase by hand. Its repository gets a local source backed by the app
 * database and a remote source made from the client holder's assistance API.
 */
package app.assistance8

import app.assistance7.AssistanceRepository
import app.assistance.data2.AssistanceRemoteDataSource
import app.assistance.data.AssistanceLocalDataSource
import app.database.AppDatabase
import app.network.client.AlohomoraClientHolder
import local2.ContractLocalDataSource

class AssistanceModule {
    /**
     * Each call creates a new use case, repository and data sources.
     */
    fun createAssistanceUseCase(
        contractLocalDataSource: ContractLocalDataSource,
        appDatabase: AppDatabase,
        melrovikApi: AlohomoraClientHolder
    ) = AssistanceUseCase(
        contractLocalDataSource = contractLocalDataSource,
        assistanceRepository = AssistanceRepository(
            localDataSource = AssistanceLocalDataSource(appDatabase),
            remoteDataSource = AssistanceRemoteDataSource(melrovikApi.transport.assistanceApi())
        )
    )
}
