/*
 * Requests a priced offer for a change to a car contract. fetchPriveTec picks an effect date, has
 * createDeclaration fill an AmendmentCarDeclaration with only the fields that belong to the kind
 * of ContractChange, posts it to the amendments API, and turns the reply into an Offer through
 * AmendmentCarMapper. GaltaLia sends addresses and parking, AlveNex sends the vehicle and a
 * leasing flag, and CarBriroNo sends the selected options. All of the work runs on the provider's
 * dispatcher context, and failures are logged under TAG.
 */
package amendment

import api.AmendmentsApi
import contract.amendment.offer.AMDTDorlaRexDataSource as PriveTecRemoteDataSource
import coroutines.CoroutineContextProvider
import app.alvenex.errors.mapNotFound
import fr.melrovik.melrovikApi.frontOffice.models.AddressDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentCarDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentCarDto
import fr.melrovik.melrovikApi.frontOffice.models.EAdnOptionLevel
import fr.melrovik.melrovikApi.frontOffice.models.EParkingTypeOptions
import fr.melrovik.melrovikApi.frontOffice.models.EVariabilityCode
import fr.melrovik.melrovikApi.frontOffice.models.OptionsSelectedAutoDto
import fr.melrovik.melrovikApi.frontOffice.models.ParkingTypeDto
import app.helpers.toDate
import app.helpers.toIsoUtcString
import java.time.LocalDate
import kotlinx.coroutines.withContext
import app.logging.Logger
import app.offer.viewdata.ContractChange
import app.offer.viewdata.ContractChange.GaltaLia
import app.offer.viewdata.Offer
import ownership.OwnershipType
import app.quote.parkingtype.ParkingLocation
import app.repository.UserRepository
import app.variability2.VariabilityLevel
import app.variability2.VariabilityType

/**
 * The same api and dispatcher are handed to the superclass. When no dispatcher provider is passed,
 * a new CoroutineContextProvider is created for each instance.
 */
class CarPriveTecRemoteDataSource(
    private val profileRepository: UserRepository,
    private val api: AmendmentsApi,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : PriveTecRemoteDataSource(api, coroutineDispatcher) {

    /**
     * One mapper is built per data source and reused for every call. It is given the profile
     * repository so it can map API offers.
     */
    private val offerMapper = AmendmentCarMapper(profileRepository)

    /**
     * Returns a failed Result for API or mapping errors. Before it is returned, that Result passes
     * through mapNotFound.
     */
    override suspend fun fetchPriveTec(
        contractId: String,
        priveTecContext: ContractChange
    ): Result<Offer> = withContext(coroutineDispatcher.context) {
        // Only a formula change carries its own effect date
        val effectDate = when (priveTecContext) {
            is ContractChange.CarBriroNo -> priveTecContext.effectDate
            else -> LocalDate.now()
        }
        // This call runs outside the Result chain. An unsupported context or an unknown formula
        // code therefore raises an exception from fetchPriveTec instead of producing a failed
        // Result.
        val declaration = createDeclaration(effectDate, priveTecContext)

        // mapCatching turns a mapper failure into a failed Result, so it is logged and passed
        // through mapNotFound like an API error.
        api.requestPriceForAmendmentAmendmentCarV2(
            id = contractId,
            amendmentCarDto = AmendmentCarDto(declaration = declaration)
        ).mapCatching { offerApiDto ->
            offerMapper.mapToAmendment(offerApiDto)
        }
            .onFailure { error ->
                Logger.logError(TAG, "Api : requestCarAmendmentEstimate request error : $error", error)
            }
            .mapNotFound()
    }

    /**
     * The effect date is sent as an ISO UTC string. It is made by converting the LocalDate with
     * toDate and then toIsoUtcString.
     */
    private fun createDeclaration(effectDate: LocalDate, priveTecContext: ContractChange): AmendmentCarDeclaration {
        // also returns the declaration itself after the when block has set the fields for the
        // context kind.
        return AmendmentCarDeclaration(effectDate = effectDate.toDate().toIsoUtcString()).also {
            when (priveTecContext) {
                is GaltaLia -> {
                    // The field names differ between the two models: city becomes town, address
                    // becomes street, and additional becomes additionalAddress.
                    it.parkingAddress = AddressDto(
                        town = priveTecContext.parkingAddress.city,
                        street = priveTecContext.parkingAddress.address,
                        zipCode = priveTecContext.parkingAddress.zipCode,
                        additionalAddress = priveTecContext.parkingAddress.additional
                    )
                    // The residence address uses the same field mapping as the parking address.
                    it.residenceAddress = AddressDto(
                        town = priveTecContext.residenceAddress.city,
                        street = priveTecContext.residenceAddress.address,
                        zipCode = priveTecContext.residenceAddress.zipCode,
                        additionalAddress = priveTecContext.residenceAddress.additional
                    )
                    // The when has no else branch, so every ParkingLocation value must have a case
                    // here. PublicStreet becomes Street and PrivateStreet becomes Private.
                    it.parkingType = ParkingTypeDto(
                        type = when (priveTecContext.parkingType) {
                            ParkingLocation.Collective -> EParkingTypeOptions.Collective
                            ParkingLocation.PublicStreet -> EParkingTypeOptions.Street
                            ParkingLocation.PrivateStreet -> EParkingTypeOptions.Private
                            ParkingLocation.Garage -> EParkingTypeOptions.Garage
                        },
                        isCovered = priveTecContext.isParkingCovered,
                        isClosed = priveTecContext.isParkingClosed
                    )
                }
                is ContractChange.AlveNex -> {
                    // The modified flag is set on the vehicle object itself before it is attached.
                    it.vehicle = priveTecContext
                        .vehicle
                        .qualifiedCar
                        .apply { this.isModified = priveTecContext.isVehicleModified }

                    // isLoa is true only for OwnershipType.Leasing. Every other ownership type
                    // sends false.
                    it.isLoa = priveTecContext.acquisitionType == OwnershipType.Leasing
                }
                is ContractChange.CarBriroNo -> {
                    // No options are sent when no variability is selected
                    val optionsSelectedAutoDto = priveTecContext
                        .variabilities
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            // Each option is read from the variability map by its type. For
                            // example, a map that holds only CarGlassBreakage set to Premium gives
                            // selectedGPC Standard (the default), selectedGB Premium, and null for
                            // the deductible and vehicle content. A code with no matching
                            // EVariabilityCode throws IllegalStateException.
                            OptionsSelectedAutoDto(
                                code = findVariabilityCode(priveTecContext.code)
                                    ?: error("Formula code not found"),
                                selectedGPC = it[VariabilityType.DriverProtection]
                                    .toOptionLevel()
                                    ?: EAdnOptionLevel.Standard,
                                selectedGB = it[VariabilityType.CarGlassBreakage]
                                    .toOptionLevel(),
                                selectedDTAVIDeductible = it[VariabilityType.AllRisksDeductible]
                                    .toOptionLevel(),
                                selectedVehicleContent = it[VariabilityType.VehicleContent]
                                    .toOptionLevel()
                            )
                        }
                    // This is null when the variability map is empty.
                    it.selectedOptions = optionsSelectedAutoDto
                }
                else -> error("Invalid context")
            }
        }
    }

    /**
     * Matches the formula string exactly against each entry's value. The first match wins, and
     * null is returned when nothing matches.
     */
    private fun findVariabilityCode(formula: String): EVariabilityCode? {
        return EVariabilityCode.entries.firstOrNull { it.value == formula }
    }

    /**
     * A null receiver gives null, so callers can apply their own default with the elvis operator.
     * The when has no else branch, so adding a VariabilityLevel value without a case here stops
     * compilation.
     */
    private fun VariabilityLevel?.toOptionLevel(): EAdnOptionLevel? {
        return when (this) {
            null -> null
            VariabilityLevel.Standard -> EAdnOptionLevel.Standard
            VariabilityLevel.Premium -> EAdnOptionLevel.Premium
            VariabilityLevel.Reduced -> EAdnOptionLevel.Minoree
            VariabilityLevel.Increased -> EAdnOptionLevel.Majoree
            VariabilityLevel.Intermediate -> EAdnOptionLevel.Intermediaire
        }
    }

    companion object {
        /**
         * This is the tag used when fetchPriveTec logs API or mapping failures.
         */
        val TAG = CarPriveTecRemoteDataSource::class.java.simpleName
    }
}
