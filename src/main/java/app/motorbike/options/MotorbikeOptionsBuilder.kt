/*
 * Turns the motorbike variability data from the API into the option cards shown to the user, each
 * a Variability with its strings, icon, help panels, coverage type and current selection. Each
 * private builder reads one part of the variability DTO and returns null when the data needed for
 * that option is absent, so the card is left out. buildOptions puts the optional covers together
 * in a fixed order, and buildDeductibleOptions wraps the single deductible card on its own. The
 * gap value card also reads the vehicle's registration date and picks its wording by the vehicle's
 * age in months.
 */
package app.motorbike.options

import android.content.Context
import app.helpers.monthsBetween
import app.insurance3.Coverage
import app.insurance3.Variability
import app.insurance3.VariabilityHelp
import app.insurance3.VariabilityMotoGapValue
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeVariabilityDto
import fr.melrovik.melrovikApi.frontOffice.models.QualifiedMotorbikeDto
import vehicle.registration.parseWithFormats
import fr.melrovik.app.R

object MotorbikeOptionsBuilder {

    /**
     * Builds the deductible card only when the deductible list is non-empty and a deductible is
     * selected. Otherwise it returns null.
     */
    private fun buildDeductibleOption(
        context: Context,
        offerCode: String,
        motoVariability: MotorbikeVariabilityDto
    ): Variability? {
        // Choices are sorted from highest to lowest, unlike the other lists here, which are sorted
        // ascending. A null list becomes empty, so the card is skipped.
        val deductibleOptions = motoVariability.deductibleDTAVIList?.sortedDescending() ?: mutableListOf()
        val selectedDeductible = motoVariability.selectedDTAVIDeductible
        return if (deductibleOptions.isNotEmpty() && selectedDeductible != null) {
            Variability(
                title = if (offerCode == "F3") R.string.moto_body_deductible_title_f3
                else R.string.moto_body_deductible_title_f2,
                subtitle = context.getString(R.string.moto_body_deductible_subtitle),
                image = R.drawable.ic_insurance_icon_deductible,
                help = arrayListOf(
                    VariabilityHelp(
                        title = if (offerCode == "F3") R.string.moto_body_deductible_help_title_f3
                        else R.string.moto_body_deductible_help_title_f2,
                        description = R.string.moto_body_deductible_help_explanation
                    )
                ),
                type = Coverage.MotoAllRisksDeductible(deductibleOptions),
                selectedValue = selectedDeductible
            )
        } else {
            null
        }
    }

    /**
     * Builds the driver protection card.
     */
    private fun buildDriverSecurityOption(
        context: Context,
        motoVariability: MotorbikeVariabilityDto
    ): Variability? {
        // The limits are sorted ascending. A null list counts as empty.
        val limits = motoVariability.driverSecurityInsuranceLimitList?.sorted() ?: mutableListOf()
        val selectedLimit = motoVariability.selectedDriverSecurityInsuranceLimit
        // This is the only builder that checks just the list. A null selected limit still yields a
        // card, with a null selectedValue.
        return if (limits.isEmpty()) {
            null
        } else {
            Variability(
                title = R.string.moto_accessory_option_driver_protection_title,
                subtitle = context.getString(R.string.moto_accessory_option_driver_protection_subtitle),
                image = R.drawable.ic_insurance_icon_driver_security,
                help = arrayListOf(
                    VariabilityHelp(
                        title = R.string.moto_accessory_option_subtitle,
                        description = R.string.moto_accessory_option_explanation
                    )
                ),
                type = Coverage.MotoDriverProtection(limits),
                selectedValue = selectedLimit
            )
        }
    }

    /**
     * Returns null unless there is at least one equipment limit and a selected limit. The card
     * carries two help panels, each with two illustrated lines.
     */
    private fun buildEquipmentOption(
        context: Context,
        motoVariability: MotorbikeVariabilityDto
    ): Variability? {
        val equipmentOptions = motoVariability.equipmentInsuranceLimitList?.sorted() ?: mutableListOf()
        val selectedLimit = motoVariability.selectedEquipmentInsuranceLimit
        return if (equipmentOptions.isNotEmpty() && selectedLimit != null) {
            Variability(
                title = R.string.moto_body_option_equipment_title,
                subtitle = context.getString(R.string.moto_body_option_equipment_subtitle),
                image = R.drawable.ic_insurance_icon_equipment,
                help = arrayListOf(
                    VariabilityHelp(
                        title = R.string.moto_body_option_equipment_extension_title,
                        description = R.string.moto_body_option_equipment_extension_explanation,
                        lines = arrayListOf(
                            VariabilityHelp.Line(
                                text = R.string.moto_body_option_equipment_extension_detail_text1,
                                image = R.drawable.ic_document
                            ),
                            VariabilityHelp.Line(
                                text = R.string.moto_body_option_equipment_extension_detail_text2,
                                image = R.drawable.ic_warranty_shield
                            )
                        )
                    ),
                    VariabilityHelp(
                        title = R.string.moto_body_option_equipment_confort_title,
                        description = R.string.moto_body_option_equipment_confort_explanation,
                        lines = arrayListOf(
                            VariabilityHelp.Line(
                                text = R.string.moto_body_option_equipment_confort_detail_text1,
                                image = R.drawable.ic_document
                            ),
                            VariabilityHelp.Line(
                                text = R.string.moto_body_option_equipment_confort_detail_text2,
                                image = R.drawable.ic_warranty_shield
                            )
                        )
                    )
                ),
                type = Coverage.MotoEquipment(equipmentOptions),
                selectedValue = selectedLimit
            )
        } else {
            null
        }
    }

    /**
     * Same rule as the equipment card: a non-empty, ascending limit list plus a non-null
     * selection, otherwise null. It has one help panel with two lines.
     */
    private fun buildAccessoriesOption(
        context: Context,
        motoVariability: MotorbikeVariabilityDto
    ): Variability? {
        val accessoriesLimitList = motoVariability.accessoriesInsuranceLimitList?.sorted() ?: mutableListOf()
        val selectedLimit = motoVariability.selectedAccessoriesInsuranceLimit
        return if (accessoriesLimitList.isNotEmpty() && selectedLimit != null) {
            Variability(
                title = R.string.moto_body_option_accessories_title,
                subtitle = context.getString(R.string.moto_body_option_accessories_subtitle),
                image = R.drawable.ic_insurance_icon_accessories,
                help = arrayListOf(
                    VariabilityHelp(
                        title = R.string.moto_body_option_accessories_help_subtitle,
                        description = R.string.moto_body_option_accessories_help_explanation,
                        lines = arrayListOf(
                            VariabilityHelp.Line(
                                text = R.string.moto_body_option_accessories_help_text1,
                                image = R.drawable.ic_document
                            ),
                            VariabilityHelp.Line(
                                text = R.string.moto_body_option_accessories_help_text2,
                                image = R.drawable.ic_warranty_shield
                            )
                        )
                    )
                ),
                type = Coverage.MotoAccessories(accessoriesLimitList),
                selectedValue = selectedLimit
            )
        } else {
            null
        }
    }

    /**
     * Returns null in three cases: the flag is null, there is no vehicle or registration date, or
     * the date cannot be parsed. Otherwise the card's wording depends on the month count between
     * the parsed date and monthsBetween's reference point.
     */
    private fun buildVanOption(
        context: Context,
        motoVariability: MotorbikeVariabilityDto,
        vehicle: QualifiedMotorbikeDto?
    ): Variability? {
        val isVanSelected = motoVariability.isVANSelected

        if (isVanSelected == null) return null

        // These formats are handed to parseWithFormats in this order, from the most detailed date
        // down to a bare year.
        val formats = arrayListOf(
            "dd/MM/yyyy",
            "MM/yyyy",
            "yyyy"
        )
        // The early return also covers a null vehicle, so a missing vehicle drops the card instead
        // of failing.
        val registrationDate = vehicle?.registrationDate ?: return null
        val date = registrationDate.parseWithFormats(formats) ?: return null

        val helpList = arrayListOf(
            VariabilityHelp(
                title = R.string.moto_body_option_van_help_title2,
                description = R.string.moto_body_option_van_help_explanation2
            )
        )
        // The three branches below split the count into up to 12, 13 to 24, and over 24. A count
        // of 0 or less lands in the first branch.
        val months = monthsBetween(date)
        // Each branch builds a VanBo, and its data class components are unpacked here in
        // declaration order.
        val (title, icon, subtitle, value) = when {
            // At 12 months or less, the standard title is used. The description is desc_2 when the
            // option is selected and desc_1 when it is not.
            months <= 12 -> {
                VanBo(
                    R.string.moto_body_option_van_title,
                    R.drawable.ic_insurance_advantage_icon_van,
                    R.string.moto_body_option_van_subtitle,
                    VariabilityMotoGapValue(isVanSelected, if (isVanSelected) R.string.moto_gap_value_option_van_desc_2 else R.string.moto_gap_value_option_van_desc_1)
                )
            }
            // Between 13 and 24 months, the standard title stays, but an unselected option shows
            // desc_0. For example, 18 months and not selected gives the standard title with
            // desc_0.
            months in 13..24 -> {
                VanBo(
                    R.string.moto_body_option_van_title,
                    R.drawable.ic_insurance_advantage_icon_van,
                    R.string.moto_body_option_van_subtitle,
                    VariabilityMotoGapValue(isVanSelected, if (isVanSelected) R.string.moto_gap_value_option_van_desc_2 else R.string.moto_gap_value_option_van_desc_0)
                )
            }
            else -> {
                // Past 24 months, the second title and subtitle are used. The description is
                // desc_4 when selected and desc_0 when not. For example, 30 months and selected
                // gives title_2 with desc_4.
                VanBo(
                    R.string.moto_body_option_van_title_2,
                    R.drawable.ic_insurance_advantage_icon_van,
                    R.string.moto_body_option_van_subtitle_2,
                    VariabilityMotoGapValue(isVanSelected, if (isVanSelected) R.string.moto_gap_value_option_van_desc_4 else R.string.moto_gap_value_option_van_desc_0)
                )
            }
        }
        // Coverage.MotoGapValue is a fixed type with no list of choices. The selection is the
        // VariabilityMotoGapValue, which pairs the flag with the chosen description.
        return Variability(
            title = title,
            subtitle = context.getString(subtitle),
            image = icon,
            help = helpList,
            type = Coverage.MotoGapValue,
            selectedValue = value
        )
    }

    /**
     * Returns the available cards in the order van, driver protection, equipment, accessories.
     * Builders that return null are skipped, so the list can be empty.
     */
    fun buildOptions(
        context: Context,
        motoVariability: MotorbikeVariabilityDto,
        vehicle: QualifiedMotorbikeDto?
    ): List<Variability> = mutableListOf<Variability>().apply {
        buildVanOption(context, motoVariability, vehicle)?.let(::add)
        buildDriverSecurityOption(context, motoVariability)?.let(::add)
        buildEquipmentOption(context, motoVariability)?.let(::add)
        buildAccessoriesOption(context, motoVariability)?.let(::add)
    }

    /**
     * Returns a list with zero or one element, so callers can treat the deductible the same way as
     * the other options.
     */
    fun buildDeductibleOptions(
        context: Context,
        offerCode: String,
        motoVariability: MotorbikeVariabilityDto
    ): List<Variability> = mutableListOf<Variability>().apply {
        buildDeductibleOption(context, offerCode, motoVariability)?.let(::add)
    }

    /**
     * Holds the four values picked for each age branch so they can be unpacked together.
     */
    private data class VanBo(val title: Int, val icon: Int, val subtitle: Int, val value: VariabilityMotoGapValue)
}
