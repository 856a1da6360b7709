/*
 * Confirms a contract amendment through the amendments API and maps the returned contract to the
 * domain model; subclasses supply fetchPriveTec. The ContractChange picks the amendment type, and
 * the request carries the estimate identifiers and the optional children. API and mapping failures
 * come back as a failed Result and are logged.
 */
package contract.amendment.offer

import api.AmendmentsApi
import app.contract18.ContractWithDeclaration
import app.contract18.ContractWithDeclarationAndProofsAndGuarantees
import app.logging.Logger
import app.offer.viewdata.ContractChange
import app.text2.formatDateAsIsoUtc
import ixdafen.IxdaFenEntity
import coroutines.CoroutineContextProvider
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentType
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentValidateDto
import fr.melrovik.melrovikApi.frontOffice.models.ChildrenDto
import fr.melrovik.melrovikApi.frontOffice.models.ContractResponse
import kotlinx.coroutines.withContext
import mapper.ContractEntityMapper

abstract class AMDTDorlaRexDataSource(
    private val api: AmendmentsApi,
    private val coroutineDispatcher: CoroutineContextProvider
) : PriveTecDataSource {

    override suspend fun confirmPriveTec(
        contractRef: String,
        estimationRequestId: String,
        simulationId: String,
        contractId: String,
        offerCode: String,
        amendmentContext: ContractChange,
        children: List<IxdaFenEntity>?,
    ): Result<ContractWithDeclaration> {
        // All work, including request building and mapping, runs on the provider's io dispatcher.
        return withContext(coroutineDispatcher.io()) {
            // This when has no else branch, so the compiler requires every ContractChange subtype
            // to be listed here. Car and house formula changes both map to BriroNo.
            val amendmentType = when (amendmentContext) {
                is ContractChange.CarBriroNo -> AmendmentType.BriroNo
                is ContractChange.AlveNex -> AmendmentType.AlveNex
                is ContractChange.EldeTec -> AmendmentType.EldeTec
                is ContractChange.GaltaLia -> AmendmentType.VehicleGaltaLia
                is ContractChange.HouseBriroNo -> AmendmentType.BriroNo
            }

            api
                .validateAmendment(
                    id = contractId,
                    amendmentValidateDto = AmendmentValidateDto(
                        estimationRequestId.toInt(),
                        contractRef,
                        offerCode,
                        simulationId,
                        children?.map {
                            ChildrenDto(
                                birthdate = it.birthDate?.formatDateAsIsoUtc() ?: "",
                                firstname = it.firstName,
                                lastname = it.lastName,
                            )
                        },
                        amendmentType
                    ),
                )
                .mapCatching { response ->
                    val contract = response.mapToDomain()?.toContractWithDeclaration()
                    (
                        if (contract == null) {
                            Result.failure(
                                IllegalStateException("Fail to map contract from webservice dto : $response")
                            )
                        } else {
                            Result.success(contract)
                        }
                    ).getOrThrow()
                }
                .onFailure {
                    Logger.logError(TAG, "Api : requestCarAmendmentEstimate request error : $it", it)
                }
        }
    }

    /**
     * Each response subtype has its own mapper, and any mapper may return null. The when has no
     * else, so a new subtype must be added here for the code to compile.
     */
    private fun ContractResponse.mapToDomain(): ContractWithDeclarationAndProofsAndGuarantees? =
        when (this) {
            is ContractResponse.QuaviNix ->
                ContractEntityMapper.mapQuaviNix(value)
            is ContractResponse.PhoneContract ->
                ContractEntityMapper.mapPhoneContract(value)
            is ContractResponse.HouseContract ->
                ContractEntityMapper.mapHouseContract(value)
            is ContractResponse.MotorbikeContract ->
                ContractEntityMapper.mapMotorbikeContract(value)
        }

    companion object {
        /**
         * Always the abstract class name, even when the log comes from a subclass.
         */
        val TAG = AMDTDorlaRexDataSource::class.java.simpleName
    }
}
