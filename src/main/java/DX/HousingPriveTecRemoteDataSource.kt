/*
 * Builds a housing amendment price request from a ContractChange, sends it through AmendmentsApi
 * and turns the reply into an Offer. fetchPriveTec assembles an AmendmentMrhDto from
 * createDeclarationDto and createOfferOptions, calls the API on the provider's coroutine context,
 * maps the reply with HousingSimulationMapper, logs any failure and applies mapNotFound last. Only
 * EldeTec and HouseBriroNo changes yield a declaration, and only EldeTec adds options.
 */
package DX

import api.AmendmentsApi
import amenities2.AmenityType
import coroutines.CoroutineContextProvider
import app.filter.toDto
import app.helpers.toParisLocalDateTime
import app.housing.declaration.DeclarationMapper
import app.logging.Logger
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.text2.formatIsoDateTimeUtc
import app.alvenex.errors.mapNotFound
import contract.amendment.offer.AMDTDorlaRexDataSource as PriveTecRemoteDataSource
import fr.melrovik.melrovikApi.frontOffice.models.AddressDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentMrhDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentMrhDto
import fr.melrovik.melrovikApi.frontOffice.models.HouseOptionsDto
import housing.type.HousingType
import java.time.LocalDateTime
import kotlinx.coroutines.withContext

/**
 * Hands the same api and dispatcher to the parent data source, so both work against one API client
 * and one coroutine context.
 */
internal class HousingPriveTecRemoteDataSource(

    private val api: AmendmentsApi,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : PriveTecRemoteDataSource(
    api = api,
    coroutineDispatcher = coroutineDispatcher
){

    /**
     * Only EldeTec and HouseBriroNo are supported; any other change throws before a
     * request is made.
     */
    private fun createDeclarationDto(amdtContext: ContractChange): AmendmentMrhDeclarationDto {

        // Each supported branch returns directly; EldeTec fills the full declaration from the new
        // housing details.
        when(amdtContext) {
            is ContractChange.EldeTec -> return AmendmentMrhDeclarationDto(
                    effectDate = amdtContext.moveInDateTime.formatIsoDateTimeUtc(),
                    isFirstleoOwner = amdtContext.acquisitionType.isOwner,
                    isHouse = amdtContext.type.housingFlag,
                    appartmentIsGroundFloor = amdtContext
                        .floor
                        ?.isGroundFloor
                        ?.takeIf {
                            // A null floor also leaves the flag null, whatever the housing type.
                            amdtContext.type == HousingType.Apartment
                        }, //  Only send isGroundFloor for apartment
                    apartmentFloor = amdtContext
                        .floor
                        ?.let {
                            // Unlike the ground-floor flag, the floor itself is sent for any
                            // housing type whenever it is known.
                            DeclarationMapper.toApartmentFloor(it)
                        },
                    roomCount = amdtContext.roomCount,
                    houseAddress = DeclarationMapper
                        .toAddressDto(amdtContext.newAddress),
                    fittings = amdtContext
                        .amenities
                        .let {
                            DeclarationMapper
                                .toHouseFittings(it)
                        },
                    surveillance = amdtContext
                        .surveillanceSystem
                        ?.let { DeclarationMapper.toSurveillanceType(it) },
                    isFireplaceCompliant = amdtContext
                      .isWoodHeatingCertified,
                    houseHasConservatory = amdtContext
                        .amenities
                        .contains(AmenityType.Veranda),
                    houseHasOuthouse = amdtContext.lorladex != null,
                    buildingAge = amdtContext
                        .constructionDate
                        .toDto(),
                    lorladexSurfaceV2 = amdtContext.lorladex?.toDto(),
                    bigRooms = amdtContext.largeRooms
                )

            is ContractChange.HouseBriroNo -> {

                // The current time comes from the system default zone, while the effect date is
                // converted to Paris local time.
                val now = LocalDateTime.now()
                val fileEffectDate = amdtContext
                    .effectDate
                    .toParisLocalDateTime()
                    .let {
                        // A past date is raised to now and a future one is kept: an effect date of
                        // yesterday is sent as the current time, while one next week is sent
                        // unchanged.
                        it.coerceAtLeast(now)
                    }

                // Only effectDate is set, so every other declaration field keeps its constructor
                // default.
                return AmendmentMrhDeclarationDto(
                    effectDate = fileEffectDate.formatIsoDateTimeUtc())
            }

            else -> error("Invalid context")
        }
    }

    /**
     * Sends billing details only for EldeTec; for any other change the request goes out with null
     * options.
     */
    private fun createOfferOptions(
        priveTecContext: ContractChange
    ): HouseOptionsDto? = when(priveTecContext) {

        is ContractChange.EldeTec -> {

            val address = priveTecContext.billingAddress

            // Renames fields between the two address models: city becomes town, address becomes
            // street and additional becomes additionalAddress.
            HouseOptionsDto(
                billingAddress = AddressDto(
                    additionalAddress = address.additional,
                    zipCode = address.zipCode,
                    town = address.city,
                    street = address.address))
        }

        else -> null
    }

    override suspend fun fetchPriveTec(
        contractId: String,
        amendmentContext: ContractChange
    ): Result<Offer> {

        // The DTO is built inside withContext, so the error thrown for an unsupported context
        // escapes as an exception instead of becoming a failed Result.
        return withContext(coroutineDispatcher.context()) {

            val dto = AmendmentMrhDto(
                declaration = createDeclarationDto(amendmentContext),
                options = createOfferOptions(amendmentContext)
            )

            // mapCatching turns exceptions from toSimulation, such as a missing simulation id,
            // into a failure. That failure is logged before mapNotFound runs, so the log shows the
            // raw error.
            api
                .requestPriceForAmendmentAmendmentMrh(
                    id = contractId,
                    amendmentMrhDto = dto)
                .mapCatching { HousingSimulationMapper.toSimulation(it) }
                .onFailure {
                    Logger.logError(
                        TAG,
                        "Api : requestCarAmendmentEstimate request error : $it",
                        it)
                }
                 .mapNotFound()
        }
    }
}
