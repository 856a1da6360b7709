/*
 * Prices and confirms a house amendment through AmendmentsApi. getOffer sends a declaration
 * stamped with the current time and the child count. It keeps only a house estimate and turns it
 * into an AddChildOffer for one formula code. confirmOffer sends that offer's request and
 * simulation ids back with each child's names and birthdate. It then maps the returned contract by
 * its variant.
 */
package app.melvavel.data

import api.AmendmentsApi
import app.alvenex.errors.mapNotFound
import app.contract18.ContractWithDeclarationAndProofsAndGuarantees
import app.text2.formatDateAsIsoUtc
import app.text2.formatIsoDateTimeUtc
import ixdafen.IxdaFenEntity
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentMrhDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentMrhDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentValidateDto
import fr.melrovik.melrovikApi.frontOffice.models.ChildrenDto
import fr.melrovik.melrovikApi.frontOffice.models.ContractResponse
import fr.melrovik.melrovikApi.frontOffice.models.EstimateType
import fr.melrovik.melrovikApi.frontOffice.models.HouseEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.HouseOptionsDto
import mapper.ContractEntityMapper
import school.insurance2.AddChildOffer
import school.insurance2.AmendmentPrice
import java.time.LocalDateTime

class MelvaVelDorlaRexDataSource(private val api: AmendmentsApi) :
    MelvaVelOfferDataSource {


    override suspend fun getOffer(contractId: String, numberOfChild: Int, codeFormula: String): Result<AddChildOffer> {
        // A fresh timestamp is taken on every call, so repeated requests for the same contract
        // carry different declaration dates.
        val date = LocalDateTime.now().formatIsoDateTimeUtc()
        val declaration = AmendmentMrhDeclarationDto(date)
        val houseOptions = HouseOptionsDto(numberOfChild)
        val adnAmendmentMrh = AmendmentMrhDto(declaration, houseOptions)

        // The steps run in order: type check, then conversion, then mapNotFound. mapNotFound
        // therefore sees failures from the API call and from both mapCatching steps.
        return api.requestPriceForAmendmentAmendmentMrh(contractId, adnAmendmentMrh)
            .mapCatching {
                // Only the house variant passes. Car, motorbike or phone estimates throw, and
                // mapCatching turns that into a failed Result instead of letting it escape.
                when (it) {
                    is EstimateType.HouseEstimateType -> it.value
                    is EstimateType.CarEstimateType,
                    is EstimateType.MotorbikeEstimateType,
                    is EstimateType.PhoneEstimateType -> throw IllegalStateException("Result type does not match")
                }
            }
            .mapCatching { houseEstimateDto -> houseEstimateDto.toOffer(codeFormula) }
            .mapNotFound()
    }


    override suspend fun confirmOffer(
        contractId: String,
        addChildOffer: AddChildOffer,
        idReference: String,
        codeFormula: String,
        children: List<IxdaFenEntity>
    ): Result<ContractWithDeclarationAndProofsAndGuarantees?> {
        // idRequest and idSimulation are read from addChildOffer, which toOffer fills from the
        // estimate, so the offer passed here is the one getOffer produced.
        val adnAmendmentValidate = AmendmentValidateDto(
            idRequest = addChildOffer.idRequest,
            idReference = idReference,
            codeFormula = codeFormula,
            idSimulation = addChildOffer.idSimulation,
            children = children.map {
                ChildrenDto(
                    birthdate = it.birthDate?.formatDateAsIsoUtc().orEmpty(),
                    firstname = it.firstName,
                    lastname = it.lastName,
                )
            }
        )
        // This uses map rather than mapCatching, so an exception thrown inside a
        // ContractEntityMapper call is rethrown to the caller instead of becoming a failed Result.
        return api.validateAmendment(contractId, adnAmendmentValidate).map { contractResponse ->
            when (contractResponse) {
                is ContractResponse.QuaviNix -> ContractEntityMapper.mapQuaviNix(contractResponse.value)
                is ContractResponse.HouseContract -> ContractEntityMapper.mapHouseContract(contractResponse.value)
                is ContractResponse.MotorbikeContract -> ContractEntityMapper.mapMotorbikeContract(contractResponse.value)
                is ContractResponse.PhoneContract -> ContractEntityMapper.mapPhoneContract(contractResponse.value)
                else -> null
            }
        }
    }


    /**
     * A missing idRequest throws, and getOffer's mapCatching turns that into a failed Result. A
     * missing simulation id becomes empty, and no option matching codeFormula leaves
     * price null. Missing prices become 0.0.
     */
    private fun HouseEstimateDto.toOffer(codeFormula: String) = AddChildOffer(
        idRequest = idRequest ?: throw IllegalStateException("idRequest is mandatory"),
        idSimulation = estimation?.adnSimulationInfo?.idSimulation.orEmpty(),
        price = estimation?.options?.find { it.adnCode == codeFormula }?.let { option ->
            AmendmentPrice(
                yearly = option.yearly?.price ?: 0.0,
                monthly = option.monthly?.price ?: 0.0
            )
        },
    )


    companion object {
        private val TAG = MelvaVelDorlaRexDataSource::class.java.simpleName
    }
}
