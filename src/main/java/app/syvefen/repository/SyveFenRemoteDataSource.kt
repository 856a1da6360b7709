/*
 * Talks to the amendments API about changing the children on a contract. getOffer asks for a price
 * estimate for a given number of children and turns a house estimate into a SyveFenOffer.
 * confirmOffer sends an offer's request and simulation ids back as a ChildDelete amendment,
 * together with the children and formula, and maps the returned contract to an entity by its type.
 * The class keeps no state between the two calls, so confirmOffer relies entirely on the offer
 * passed to it.
 */
package app.syvefen.repository

import api.AmendmentsApi
import app.contract18.ContractWithDeclarationAndProofsAndGuarantees
import app.text2.formatDateAsIsoUtc
import app.text2.formatIsoDateTimeUtc
import app.alvenex.errors.mapNotFound
import ixdafen.IxdaFenEntity
import syvefen.AmendmentPrice
import syvefen.SyveFenOffer
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentMrhDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentMrhDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentType
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentValidateDto
import fr.melrovik.melrovikApi.frontOffice.models.ChildrenDto
import fr.melrovik.melrovikApi.frontOffice.models.ContractResponse
import fr.melrovik.melrovikApi.frontOffice.models.EstimateType
import fr.melrovik.melrovikApi.frontOffice.models.HouseEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.HouseOptionsDto
import mapper.ContractEntityMapper
import java.time.LocalDateTime

class SyveFenRemoteDataSource(private val api: AmendmentsApi) {

    /**
     * Builds the offer from a house estimate. A missing idRequest throws, and a missing simulation
     * id becomes an empty string. The price comes from the first option whose adnCode equals
     * codeFormula; if no option matches, the offer carries a null price.
     */
    private fun toOffer(houseEstimateDto: HouseEstimateDto, codeFormula: String): SyveFenOffer {
        val idRequest = houseEstimateDto.idRequest
            ?: throw IllegalStateException("idRequest is mandatory")
        val estimation = houseEstimateDto.estimation
        val idSimulation = estimation?.adnSimulationInfo?.idSimulation.orEmpty()
        val amendmentPrice = estimation?.options?.firstOrNull { it.adnCode == codeFormula }
            ?.let { house ->
                AmendmentPrice(
                    house.yearly?.price ?: 0.0,
                    house.monthly?.price ?: 0.0
                )
            }
        return SyveFenOffer(idRequest, idSimulation, amendmentPrice)
    }

    /**
     * Validates the amendment as a ChildDelete, listing each given child by name and birth date. A
     * success with no contract yields a null value rather than a failure.
     */
    suspend fun confirmOffer(
        contractId: String,
        syveFenOffer: SyveFenOffer,
        idReference: String,
        codeFormula: String,
        children: List<IxdaFenEntity>,
    ): Result<ContractWithDeclarationAndProofsAndGuarantees?> {

        val idRequest = syveFenOffer.idRequest
        val idSimulation = syveFenOffer.idSimulation
        // A child without a birth date is still sent, with an empty birthdate string, rather than
        // being dropped.
        val childrenList = children.map {
            ChildrenDto(
                birthdate = it.birthDate?.formatDateAsIsoUtc() ?: "",
                firstname = it.firstName,
                lastname = it.lastName,
            )
        }
        val amendmentValidateDto = AmendmentValidateDto(
            idRequest = idRequest,
            idReference = idReference,
            codeFormula = codeFormula,
            idSimulation = idSimulation,
            children = childrenList,
            amendmentType = AmendmentType.ChildDelete,
        )
        // Each ContractResponse subtype goes to its own ContractEntityMapper function, and a null
        // response maps to a null contract.
        return api.validateAmendment(contractId, amendmentValidateDto).map { contract ->
            when (contract) {
                is ContractResponse.QuaviNix ->
                    ContractEntityMapper.mapQuaviNix(contract.value)

                is ContractResponse.MotorbikeContract ->
                    ContractEntityMapper.mapMotorbikeContract(contract.value)

                is ContractResponse.HouseContract ->
                    ContractEntityMapper.mapHouseContract(contract.value)

                is ContractResponse.PhoneContract ->
                    ContractEntityMapper.mapPhoneContract(contract.value)

                null -> null
            }
        }
    }

    /**
     * Asks for a price for the contract with numberOfChild children, effective now, and reduces
     * the estimate to an offer for codeFormula.
     */
    suspend fun getOffer(
        contractId: String,
        numberOfChild: Int,
        codeFormula: String,
    ): Result<SyveFenOffer> {
        // The effect date is the device's current local time, formatted through
        // formatIsoDateTimeUtc.
        val currentDateTime = LocalDateTime.now()
        val dateAsIsoUtc = currentDateTime.formatIsoDateTimeUtc()
        val amendmentMrhDeclarationDto = AmendmentMrhDeclarationDto(effectDate = dateAsIsoUtc)
        val amendmentMrhDto = AmendmentMrhDto(
            declaration = amendmentMrhDeclarationDto,
            options = HouseOptionsDto(numberOfChild)
        )
        // mapCatching turns exceptions thrown in the transform into a failed Result instead of
        // letting them escape. This covers toOffer's missing idRequest and the car, motorbike and
        // phone estimate cases.
        val result = api.requestPriceForAmendmentAmendmentMrh(contractId, amendmentMrhDto)
            .mapCatching { estimateType ->
                when (estimateType) {
                    is EstimateType.HouseEstimateType ->
                        toOffer(
                            estimateType.value,
                            codeFormula
                        )

                    is EstimateType.CarEstimateType,
                    is EstimateType.MotorbikeEstimateType,
                    is EstimateType.PhoneEstimateType,
                    -> throw java.lang.IllegalStateException("Result type does not match")
                }
            }
        // Every failure, including those raised in the transform above, passes through mapNotFound
        // before reaching the caller.
        return result.mapNotFound()
    }

    companion object {
        private val TAG = SyveFenRemoteDataSource::class.simpleName
    }
}
