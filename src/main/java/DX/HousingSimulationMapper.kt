/*
 * Converts a price estimate reply into an Offer.HousingOffer. toSimulation accepts only the house
 * estimate variant and requires a simulation id. It flattens the formatted guarantee groups into
 * one list and maps options and the declared address through two private helpers, filling absent
 * values with zeros, empty strings or empty lists.
 */
package DX

import app.address.form.Address as Address2
import app.offer.builder.GuaranteeMapper
import app.offer.viewdata.PriveTecOption
import app.offer.viewdata.Offer
import app.offer.viewdata.OptionPrice
import fr.melrovik.melrovikApi.frontOffice.models.AddressDto
import fr.melrovik.melrovikApi.frontOffice.models.EFormulaDocumentType
import fr.melrovik.melrovikApi.frontOffice.models.EstimateType
import fr.melrovik.melrovikApi.frontOffice.models.OptionDto

object HousingSimulationMapper {

    private val TAG = HousingPriveTecRemoteDataSource::class.java.simpleName

    /**
     * A missing yearly or monthly price becomes 0.0. guaranteesDocument takes the URL of the first
     * FicheIpid document, and is null when there are no documents or none of that type.
     */
    private fun mapOption(option: OptionDto): PriveTecOption {
        return PriveTecOption(
            code = option.adnCode,
            name = option.name,
            price = OptionPrice(
                yearly = option.yearly?.price ?: 0.0,
                monthly = option.monthly?.price ?: 0.0),
            guaranteesDocument = option.documents
                ?.find {
                    it.type == EFormulaDocumentType.FicheIpid
                }?.url)
    }

    /**
     * A null street, zip code or town becomes an empty string, while the additional line stays
     * nullable.
     */
    private fun mapAddress(address: AddressDto): Address2 {
        return Address2(
            address = address.street.orEmpty(),
            additional = address.additionalAddress,
            zipCode = address.zipCode.orEmpty(),
            city = address.town.orEmpty())
    }

    /**
     * Any other EstimateType variant throws an IllegalStateException.
     */
    fun toSimulation(simulationsResponse: EstimateType): Offer {

        if (simulationsResponse !is EstimateType.HouseEstimateType) {
            error("invalid response type")
        }

        val value = simulationsResponse.value
        // A missing estimation yields an empty input. Each group's guaranties are then merged into
        // a single flat list, and the grouping itself is dropped.
        val packages = GuaranteeMapper.toFormattedGroups(
            values = value
            .estimation
            ?.formattedGuarantees
            .orEmpty())
            .map { it.guaranties }
            .flatten()

        val approvalToken = value.idRequest.toString()
        // Throws if the estimation, its simulation info or the id is missing.
        val simulationId = value
            .estimation
            ?.adnSimulationInfo
            ?.idSimulation ?: error("simulationId not found")

        val options = value
            .estimation
            ?.options
            ?.map { mapOption(it) }
            .orEmpty()

        // When the reply has no options block, childrenCount falls back to 0.
        return Offer.HousingOffer(
            simulationId = simulationId,
            estimationRequestId = approvalToken,
            options = options,
            guarantees = packages,
            childrenCount = value
                .options
                ?.numberOfChildren ?: 0,
            newAddress = mapAddress(
                value
                    .declaration
                    .houseAddress),
            isHouse = value.declaration.isHouse,
            roomCount = value.declaration.roomCount)
    }
}
