/*
 * Turns a car variability DTO into the Variability entries the option screens show. Each entry
 * pairs a title resource, a localized subtitle, a Coverage type holding the available values, and
 * the current selection. Most builders read one list and its selected level from the DTO, and
 * return null when either is missing or the list is empty, so absent options drop out.
 * buildCarOptions and buildOptionsForOffer call different sets of builders in a fixed order and
 * keep only the non-null results. Selections are mostly resolved by matching level, and first
 * throws NoSuchElementException if no entry carries the selected level.
 */
package app.motorbike.options

import android.content.Context
import app.R
import app.insurance3.Coverage
import app.insurance3.Variability
import fr.melrovik.melrovikApi.frontOffice.models.CarVariabilityDto

object CarVariabilityOptions {
    /**
     * Unlike the other list builders, this one uses the selected limit as is rather than looking
     * it up in the list by level. The elvis already makes it non-null, so only list emptiness
     * decides the result.
     */
    private fun buildInsuranceLimitOption(context: Context, carVariability: CarVariabilityDto): Variability? {
        val allInsuranceLimits = carVariability.insuranceLimitDTAVIList ?: return null
        val selectedInsuranceLimit = carVariability.selectedDTAVIInsuranceLimit ?: return null
        if (allInsuranceLimits.isNotEmpty() && selectedInsuranceLimit != null) {
            return Variability(
                title = R.string.title_insurance_limit,
                subtitle = context.getString(R.string.title_insurance_limit_description),
                help = emptyList(),
                type = Coverage.AllRisksCoverage(allInsuranceLimits),
                selectedValue = selectedInsuranceLimit
            )
        }
        return null
    }

    /**
     * The title depends on the offer: code "F3" gets the protection-deductible title, and any
     * other code gets the plain deductible title. A null selected level leads to null through the
     * else branch, not through an early return.
     */
    private fun buildDeductibleOption(context: Context, offerCode: String, carVariability: CarVariabilityDto): Variability? {
        val deductibleDTAVIList = carVariability.deductibleDTAVIList ?: return null
        val selectedDeductibleLevel = carVariability.selectedDTAVIDeductible

        return if (deductibleDTAVIList.isNotEmpty() && selectedDeductibleLevel != null) {
            Variability(
                title = if (offerCode == "F3") R.string.title_protection_deductible else R.string.title_deductible,
                subtitle = context.getString(R.string.title_deductible_description),
                help = emptyList(),
                type = Coverage.AllRisksDeductible(deductibleDTAVIList),
                selectedValue = deductibleDTAVIList.first { it.level == selectedDeductibleLevel }
            )
        } else {
            null
        }
    }

    /**
     * The driver-protection list and its selection must both be present, the list must be
     * non-empty, and the selected level must exist in the list.
     */
    private fun buildGpcOption(context: Context, carVariability: CarVariabilityDto): Variability? {
        val gpcs = carVariability.listGPC ?: return null
        val selectedGpc = carVariability.selectedGPC ?: return null
        if (gpcs.isNotEmpty() && selectedGpc != null) {
            return Variability(
                title = R.string.title_gpc,
                subtitle = context.getString(R.string.title_gpc_description),
                help = emptyList(),
                type = Coverage.DriverProtection(gpcs),
                selectedValue = gpcs.first { it.level == selectedGpc }
            )
        }
        return null
    }

    /**
     * Glass-breakage amounts follow the same rules as GPC: the list and selection must be present,
     * the list must be non-empty, and the selection must match a level.
     */
    private fun buildAmountOption(context: Context, carVariability: CarVariabilityDto): Variability? {
        val amounts = carVariability.amountGBList ?: return null
        val selectedAmount = carVariability.selectedGB ?: return null
        if (amounts.isNotEmpty() && selectedAmount != null) {
            return Variability(
                title = R.string.title_glass_breakage_amount,
                subtitle = context.getString(R.string.title_car_glass_breakage_amount),
                help = emptyList(),
                type = Coverage.CarGlassBreakage(amounts),
                selectedValue = amounts.first { it.level == selectedAmount }
            )
        }
        return null
    }
    /**
     * There is no list to choose from here; only the boolean selection must be non-null. A value
     * of false still produces an entry, so the option shows whenever the DTO reports a value.
     */
    private fun buildEnhancedIndemnityOption(
        context: Context,
        carVariability: CarVariabilityDto
    ): Variability? {
        val selected = carVariability.isEnhancedIndemnitySelected ?: return null
        return Variability(
            title = R.string.car_enhanced_indemnity_title
            , subtitle = context.getString(R.string.car_enhanced_indemnity_description)
            , help = emptyList()
            ,type = Coverage.EnhancedIndemnity
            , selectedValue = selected
        )
    }

    /**
     * Builds a two-level option. The waiting-period choice becomes the subVariability of the
     * kilometer-assistance entry when its list and selection are both present; otherwise
     * subVariability is null. The waiting-period list is not checked for emptiness, so an empty
     * list with a selection makes first throw.
     */
    private fun buildKilometerAssistanceOption(context: Context, carVariability: CarVariabilityDto): Variability? {
        val kilometers = carVariability.kilometerAssistanceList ?: return null
        val selectedKm = carVariability.selectedKilometerAssistance ?: return null

        // Holds the waiting-period entry first, then is replaced by the outer entry that wraps it.
        var variability: Variability? = null
        // The subtitle fills in the smallest and largest amounts, ranked by amount.toInt() but
        // passed in their original form; for amounts 50, 100 and 200 it receives 50 and 200.
        if (kilometers.isNotEmpty() && selectedKm != null) {
            val waitingPeriods = carVariability.kilometerAssistanceWaitingPeriodList
            val selectedWaitingPeriod = carVariability.selectedKilometerAssistanceWaitingPeriod
            if (waitingPeriods != null && selectedWaitingPeriod != null) {
                variability = Variability(
                    title = R.string.title_car_km_assistance_waiting_period,
                    subtitle = context.getString(R.string.title_car_km_assistance_waiting_period_description),
                    help = emptyList(),
                    type = Coverage.KilometerAssistanceWaitingPeriod(waitingPeriods),
                    selectedValue = waitingPeriods.first { it.level == selectedWaitingPeriod }
                )
            }
            // The waiting-period option, if any, is nested inside the kilometer assistance option
            variability = Variability(
                title = R.string.title_car_km_assistance,
                subtitle = context.getString(
                    R.string.title_car_km_assistance_description,
                    kilometers.minBy { it.amount.toInt() }.amount,
                    kilometers.maxBy { it.amount.toInt() }.amount
                ),
                help = emptyList(),
                type = Coverage.KilometerAssistance(kilometers),
                selectedValue = kilometers.first { it.level == selectedKm },
                subVariability = variability
            )
        }

        // Null when the kilometer list is missing or empty or has no selection, even if
        // waiting-period data exists.
        return variability
    }

    private fun buildVehicleContentOption(context: Context, carVariability: CarVariabilityDto): Variability? {
        val vehicleContentList = carVariability.vehicleContentList ?: return null
        val selectedVehicleContent = carVariability.selectedVehicleContent ?: return null

        return if (vehicleContentList.isNotEmpty() && selectedVehicleContent != null) {
            Variability(
                title = R.string.vehicle_content_title,
                subtitle = context.getString(R.string.vehicle_content_title_description),
                help = emptyList(),
                type = Coverage.VehicleContent(vehicleContentList),
                selectedValue = vehicleContentList.first { it.level == selectedVehicleContent }
            )
        } else {
            null
        }
    }

    /**
     * Gathers the car-level options in display order (GPC, kilometer assistance, enhanced
     * indemnity, insurance limit, vehicle content), skipping nulls, so the result holds zero to
     * five entries. The glass-breakage amount and the deductible are handled only by
     * buildOptionsForOffer.
     */
    fun buildCarOptions(context: Context, carVariability: CarVariabilityDto): List<Variability> {
        val options = mutableListOf<Variability>()
        buildGpcOption(context, carVariability)?.let { options.add(it) }
        buildKilometerAssistanceOption(context, carVariability)?.let { options.add(it) }
        buildEnhancedIndemnityOption(context, carVariability)?.let { options.add(it) }
        buildInsuranceLimitOption(context, carVariability)?.let { options.add(it) }
        buildVehicleContentOption(context, carVariability )?.let { options.add(it) }
        return options
    }

    /**
     * Per-offer options come in the order glass-breakage amount, then deductible, giving zero to
     * two entries; offerCode only changes the deductible title.
     */
    fun buildOptionsForOffer(context: Context, offerCode: String, carVariability: CarVariabilityDto): List<Variability> {
        val options = mutableListOf<Variability>()
        buildAmountOption(context, carVariability)?.let { options.add(it) }
        buildDeductibleOption(context, offerCode, carVariability)?.let { options.add(it) }
        return options
    }



}
