package claims.nature

import api.DisasterCasesApi
import app.claims.icons.DisasterCaseNatureMapper
import claim.model.DamageCause
import fr.melrovik.melrovikApi.frontOffice.models.WarrantyCheckDto

/**
 * Remote data source for checking if a contract covers a specific damage cause nature
 */
class CDNatureRemoteDataSource(
    private val disasterCasesApi: DisasterCasesApi
) {

    /**
     * Check if the contract covers a specific damage cause
     * @param contractId The ID of the contract to check
     * @param nature The damage cause to check coverage for
     * @return the API's coverage answer, or a failure if the nature is not supported
     */
    suspend fun isContractCoveringClaimNature(
        contractId: String,
        nature: DamageCause
    ): Result<Boolean> {
        // Convert the nature to the API's disaster case nature
        val disasterCaseNature = DisasterCaseNatureMapper.toDisasterCaseNature(nature)
            ?: return Result.failure(IllegalArgumentException("Nature not supported"))

        // Create the request body
        val warranty = WarrantyCheckDto(disasterCaseNature)

        // Call the API - this is already a kotlin.Result<Boolean> from the API
        return disasterCasesApi.isContractCoveringClaimNatureDisasterCasesByContract(contractId, warranty)
    }
}
