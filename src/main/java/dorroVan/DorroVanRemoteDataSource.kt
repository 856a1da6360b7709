/*
 * Builds a car amendment pricing request from a formula and chosen variability levels, sends it
 * through the amendments API, and turns the reply into a variability offer. getOfferForType sends
 * only car contracts on to getCarOffer; every other contract type fails at once. getCarOffer maps
 * chosen levels to API option levels with toAdnOptionLevel. It then reads the formula's price, its
 * option choices and the simulation id from the reply, mapping levels back with toVariabilityLevel
 * inside toVariabilityList. Any failure is logged before the result is passed to mapNotFound.
 */
package dorroVan

import api.AmendmentsApi
import app.logging.Logger
import app.offer.viewdata.OptionPrice
import app.text2.formatIsoDateTimeUtc
import app.variability2.FCVariability as Variability
import app.variability2.VariabilityLevel
import app.variability2.FCVariabilityOffer as VariabilityOffer
import app.variability2.VariabilityType
import app.variability2.FCVariabilityValue as VariabilityValue
import app.alvenex.errors.mapNotFound
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentCarDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentCarDto
import fr.melrovik.melrovikApi.frontOffice.models.EAdnOptionLevel
import fr.melrovik.melrovikApi.frontOffice.models.EOptionsChoicesKeysAuto
import fr.melrovik.melrovikApi.frontOffice.models.EVariabilityCode
import fr.melrovik.melrovikApi.frontOffice.models.OptionsChoicesAutoDto
import fr.melrovik.melrovikApi.frontOffice.models.OptionsSelectedAutoDto
import java.time.LocalDateTime

class DorroVanRemoteDataSource(
    private val api: AmendmentsApi,
) {

    companion object {
        /**
         * Log tag taken from the simple class name, used when a pricing request fails.
         */
        private val TAG = DorroVanRemoteDataSource::class.java.simpleName
    }

    /**
     * The when is used as an expression with no else branch, so every ContractType must be listed
     * here and a new type will not compile until it is handled.
     */
    suspend fun getOfferForType(
        contractId: String,
        contractType: ContractType,
        formula: String,
        variabilities: Map<VariabilityType, VariabilityLevel>,
    ): Result<VariabilityOffer> = when (contractType) {
        ContractType.Car -> getCarOffer(contractId, formula, variabilities)
        // Non-car types return a failed Result rather than throwing, so callers see the error
        // through the same Result path as API failures.
        ContractType.Mrh,
        ContractType.Pno,
        ContractType.Mobile,
        ContractType.Motorbike,
            ->
            Result.failure(Exception("Variabilities change not supported for $contractType"))
    }

    private suspend fun getCarOffer(
        contractId: String,
        formula: String,
        variabilities: Map<VariabilityType, VariabilityLevel>,
    ): Result<VariabilityOffer> {
        // Request time is read from the local clock and then formatted as a UTC ISO date-time
        // string for the declaration.
        val localDateTime = LocalDateTime.now()
        val serverTime = localDateTime.formatIsoDateTimeUtc()

        // An empty map sends null selected options; otherwise the formula must match an
        // EVariabilityCode value, or the call fails before any network request is made.
        val options =
            if (variabilities.isEmpty()) {
                null
            } else {
                // Types absent from the map become null; for example a map holding only
                // CarGlassBreakage to Premium sends selectedGB Premium, selectedGPC Standard and
                // the other two fields null.
                OptionsSelectedAutoDto(
                    code = findVariabilityCode(formula) ?: return Result.failure(Exception("Formula code not found")),
                    // Driver protection falls back to the standard level when none is chosen
                    selectedGPC = variabilities[VariabilityType.DriverProtection].toAdnOptionLevel()
                        ?: EAdnOptionLevel.Standard,
                    selectedGB = variabilities[VariabilityType.CarGlassBreakage].toAdnOptionLevel(),
                    selectedDTAVIDeductible = variabilities[VariabilityType.AllRisksDeductible].toAdnOptionLevel(),
                    selectedVehicleContent = variabilities[VariabilityType.VehicleContent].toAdnOptionLevel(),
                )
            }

        val request =
            AmendmentCarDto(
                AmendmentCarDeclaration(
                    serverTime,
                    selectedOptions = options,
                ),
            )

        // mapCatching turns each error() call below into a failed Result, so a reply missing the
        // formula option, its choices or the simulation id fails instead of throwing.
        val result =
            api.requestPriceForAmendmentAmendmentCarV2(
                id = contractId,
                amendmentCarDto = request,
            ).mapCatching { amendment ->
                val formulaOption =
                    amendment.estimation?.options?.find { option ->
                        option.adnCode == formula
                    } ?: error("Formula not found in estimation")
                // Choices are matched by code value against the same formula string used above to
                // find the priced option.
                val dorroVan =
                    amendment.optionsChoices
                        ?.find { choice ->
                            choice.code.value == formula
                        }?.options
                        ?: error("Variabilities not found in estimation")
                val simulationId =
                    amendment.estimation
                        ?.adnSimulationInfo
                        ?.idReference ?: error("simulationId not found")
                // A missing request id becomes an empty string and missing yearly or monthly
                // prices become 0.0, so these gaps do not fail the offer.
                VariabilityOffer(
                    simulationId = simulationId,
                    estimationRequestId = amendment.idRequest?.toString() ?: "",
                    formulaName = formulaOption.name,
                    price =
                        OptionPrice(
                            yearly = formulaOption.yearly?.price ?: 0.0,
                            monthly = formulaOption.monthly?.price ?: 0.0,
                        ),
                    variabilities = dorroVan.toVariabilityList(),
                    isUpsell = amendment.isUpsell,
                )
            }

        // Logs any failure, whether from the API call or from the mapping above, without changing
        // the result.
        result.exceptionOrNull()?.let { error ->
            Logger.logError(
                TAG,
                "Api : requestPriceForAmendmentAmendmentCar request error : $error",
                error,
            )
        }

        return result.mapNotFound()
    }

    /**
     * Linear search over all enum entries; returns null when no entry's value equals the formula.
     */
    private fun findVariabilityCode(formula: String): EVariabilityCode? = EVariabilityCode.entries.firstOrNull { it.value == formula }

    /**
     * Builds the offer's variability list in reply order, skipping entries that have no
     * VariabilityType.
     */
    private fun List<OptionsChoicesAutoDto>.toVariabilityList(): List<Variability> {
        val variabilities = mutableListOf<Variability>()

        forEach {
            val key =
                when (it.key) {
                    EOptionsChoicesKeysAuto.Selectedgpc -> VariabilityType.DriverProtection
                    EOptionsChoicesKeysAuto.Selectedgb -> VariabilityType.CarGlassBreakage
                    EOptionsChoicesKeysAuto.Selecteddtavideductible -> VariabilityType.AllRisksDeductible
                    EOptionsChoicesKeysAuto.Selectedvehiclecontent -> VariabilityType.VehicleContent
                    // This key and unknown keys map to null, so return@forEach drops them from the
                    // list.
                    EOptionsChoicesKeysAuto.Selectedkilometerassistance -> null
                    EOptionsChoicesKeysAuto.ParsingUnknown -> null
                } ?: return@forEach

            val option =
                Variability(
                    type = key,
                    selectedLevel = it.currentValue.toVariabilityLevel() ?: return@forEach,
                    values =
                        it.possibleValues.mapNotNull { value ->
                            VariabilityValue(
                                level = value.level.toVariabilityLevel() ?: return@mapNotNull null,
                                value = value.amount.toDouble(),
                            )
                        },
                )

            variabilities.add(option)
        }
        return variabilities
    }

    /**
     * Inverse of toAdnOptionLevel for the five known levels; ParsingUnknown has no app level and
     * maps to null.
     */
    private fun EAdnOptionLevel.toVariabilityLevel(): VariabilityLevel? =
        when (this) {
            EAdnOptionLevel.Minoree -> VariabilityLevel.Reduced
            EAdnOptionLevel.Intermediaire -> VariabilityLevel.Intermediate
            EAdnOptionLevel.Standard -> VariabilityLevel.Standard
            EAdnOptionLevel.Majoree -> VariabilityLevel.Increased
            EAdnOptionLevel.Premium -> VariabilityLevel.Premium
            EAdnOptionLevel.ParsingUnknown -> null
        }

    /**
     * Defined on a nullable receiver so a missing map entry can be passed straight in and yields
     * null.
     */
    private fun VariabilityLevel?.toAdnOptionLevel(): EAdnOptionLevel? =
        when (this) {
            VariabilityLevel.Reduced -> EAdnOptionLevel.Minoree
            VariabilityLevel.Intermediate -> EAdnOptionLevel.Intermediaire
            VariabilityLevel.Standard -> EAdnOptionLevel.Standard
            VariabilityLevel.Increased -> EAdnOptionLevel.Majoree
            VariabilityLevel.Premium -> EAdnOptionLevel.Premium
            null -> null
        }
}
