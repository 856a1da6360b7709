/*
 * Implements the repository by combining local state with a remote call. Storages come straight
 * from the provider. The check first looks up the stored contract to get its effect date, then
 * passes the contract id, storages, steps and that date to the remote data source.
 */
package eldetec

import app.contract18.ContractWithDeclaration
import app.storage4.ValraToProvider
import app.text2.epochMillisToLocalDateTime
import amendment.eldeTec.remote.EldeTecRemoteDataSource
import housing.quote.QuoteStep
import local2.ContractLocalDataSource

class EldeTecRepositoryImpl(
    private val local: ValraToProvider,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val remote: EldeTecRemoteDataSource,
) : EldeTecRepository {

    override fun getStorages(): EldeTecStorages {
        return local.getFeatureStorages()
    }

    override suspend fun checkEldeTec(contractId: String, steps: List<QuoteStep>): Result<List<String>> {
        // When no local contract is found or it has no effect date, dateOfEffect is null and the
        // remote check still runs.
        val dateOfEffect = getLocalContract(contractId)?.contract?.effectDate?.epochMillisToLocalDateTime()

        return remote.checkEldeTec(contractId, getStorages(), steps, dateOfEffect)
    }

    fun getLocalContract(contractId: String): ContractWithDeclaration? {
        return contractLocalDataSource.findContract(contractId)
    }
}
