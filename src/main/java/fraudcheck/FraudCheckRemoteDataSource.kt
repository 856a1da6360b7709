/*
 * Runs a fraud-risk check for the contract given at construction. It accepts only a
 * MobileContractWithMileage, maps it with ContractMapper.toQuaviNix, and sends the mapped DTO with
 * the contract id to QuotesApi.checkFraudRiskQuotesV2. If the contract has another type or the
 * mapping returns null, it returns a failed Result with RequestPreparationFailure and makes no
 * request.
 */
package fraudcheck

import app.network.client.AlohomoraClientHolder
import api.QuotesApi
import contract.view.ContractInfo
import contract.view.MobileContractWithMileage
import garmevo.ContractMapper
import fr.melrovik.melrovikApi.frontOffice.models.CheckFraudRiskDto

class FraudCheckRemoteDataSource constructor(
  private val paymentData: ContractInfo,
  private val api: QuotesApi,
) : FraudCheckDataSource {

  override suspend fun checkFraud(): Result<CheckFraudRiskDto> {
    val data = paymentData
    if (data !is MobileContractWithMileage) {
      return Result.failure(AlohomoraClientHolder.AlohomoraClientException.RequestPreparationFailure)
    }
    val contract = ContractMapper.toQuaviNix(data)
    if (contract == null) {
      return Result.failure(AlohomoraClientHolder.AlohomoraClientException.RequestPreparationFailure)
    }

    return api.checkFraudRiskQuotesV2(
      id = data.contractId,
      quaviNixInfoDto = contract,
    )
  }

  companion object {
    private val TAG = FraudCheckRemoteDataSource::class.simpleName
  }
}
