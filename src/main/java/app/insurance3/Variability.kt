/*
 * Describes one editable insurance option and turns its raw values into display text. valueText
 * chooses a formatting rule from the Coverage subtype and from the raw value's runtime type.
 * buildValueItems runs each of the coverage's listed values through valueText to make label and
 * value pairs for a choice list. toModel copies the current state into an
 * OfferVariabilityEditable. The raw value can be a Boolean, Int, DTO, enum or
 * VariabilityMotoGapValue, so the value stored for an option must match what its coverage branch
 * casts to.
 */
package app.insurance3

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.text2.formatCurrencyNoDecimals
import app.text2.formatPercent
import fr.melrovik.melrovikApi.frontOffice.models.EInsuranceLimitDTAVI
import fr.melrovik.melrovikApi.frontOffice.models.VariabilityValueDto
import offer.variability.OfferVariabilityEditable
import obroFen.ObroFenLimit
import fr.melrovik.app.R

/**
 * selectedValue is a var but still takes part in the generated equals and hashCode, so an instance
 * compares differently after it is reassigned; subVariability nests a second option of the same
 * class.
 */
data class Variability(
    @StringRes val title: Int,
    val subtitle: String? = null,
    @DrawableRes val image: Int? = null,
    val help: List<VariabilityHelp>,
    val type: Coverage,
    var selectedValue: Any,
    val included: Boolean = false,
    val subVariability: app.insurance3.Variability? = null
) {
    /**
     * When included is true, every value gets the same included text, whatever the coverage.
     * Otherwise, each cast uses as?, so a value of the wrong runtime type falls back to an empty
     * string or to a formatted 0 instead of throwing.
     */
    fun valueText(context: Context, value: Any): String {
        if (included) {
            return context.getString(R.string.variability_included)
        } else {
            when (type) {
                is Coverage.FurnitureCompensation -> {
                    // A missing DTO or a missing label shows as an empty string.
                    return (value as? VariabilityValueDto)?.label ?: ""
                }

                is Coverage.Theft, is Coverage.Squat, is Coverage.EnhancedIndemnity, Coverage.GlassBreakageVeranda, Coverage.HouseGlassBreakage, Coverage.LegalProtection, Coverage.ReplacementValueElectro, Coverage.WineCellar, Coverage.BreakdownExtension, Coverage.ElectricityRepairOrEmergency, Coverage.GreenEnergy, Coverage.LorladexFacilities, Coverage.OutdoorTheft, Coverage.PoolMaterialDamage -> {
                    // Only a Boolean true shows as included; false, null or any non-Boolean value
                    // shows as excluded.
                    return context.getString(
                        if ((value as? Boolean) == true) R.string.container_included else R.string.container_excluded
                    )
                }

                is Coverage.MotoGapValue -> {
                    // The description is an optional string resource; without one, getString is
                    // not called and the text is empty.
                    return (value as? VariabilityMotoGapValue)?.description?.let {
                        context.getString(it)
                    } ?: ""
                }

                is Coverage.MotoAccessories, is Coverage.MotoEquipment, is Coverage.MotoAllRisksDeductible -> {
                    // These coverages store a plain Int amount, so 500 is shown as a currency
                    // amount without decimals, and a non-Int value is shown as 0.
                    return ((value as? Int) ?: 0).formatCurrencyNoDecimals()
                }

                is Coverage.CarGlassBreakage,
                is Coverage.DriverProtection,
                is Coverage.AllRisksDeductible,
                is Coverage.VehicleContent,
                is Coverage.FurnitureCapital,
                is Coverage.ValuableObjectCapital,
                is Coverage.Deductible -> {
                    // The DTO amount is converted with toInt before formatting; a missing DTO or
                    // amount is shown as a formatted 0, not as blank.
                    return ((value as? VariabilityValueDto)?.amount?.toInt() ?: 0).formatCurrencyNoDecimals()
                }

                is Coverage.KilometerAssistance -> {
                    // The amount fills the string's format argument; an empty string is
                    // substituted when there is no DTO or amount.
                    return context.getString(R.string.container_car_assistance, (value as? VariabilityValueDto)?.amount ?: "")
                }

                is Coverage.KilometerAssistanceWaitingPeriod -> {
                    // A missing DTO or amount also becomes 0 here, so it takes the
                    // no-waiting-period branch instead of showing a blank label.
                    return ((value as? VariabilityValueDto)?.amount?.toInt() ?: 0).let {
                        if (it == 0) {
                            context.getString(R.string.container_car_no_waiting_period)
                        } else {
                            (value as? VariabilityValueDto)?.label ?: ""
                        }
                    }
                }

                is Coverage.MotoDriverProtection -> {
                    // The Int is passed to formatPercent as is; a non-Int value is formatted as 0.
                    return ((value as? Int) ?: 0).formatPercent()
                }

                is Coverage.AllRisksCoverage -> {
                    // Only the four enum constants below map to an ObroFenLimit, whose getLabel
                    // supplies the text; null or any other value gives an empty string.
                    return when (value as? EInsuranceLimitDTAVI) {
                        EInsuranceLimitDTAVI._12 -> ObroFenLimit.VAN_12
                        EInsuranceLimitDTAVI._24 -> ObroFenLimit.VAN_24
                        EInsuranceLimitDTAVI._36 -> ObroFenLimit.VAN_36
                        EInsuranceLimitDTAVI.Exp -> ObroFenLimit.VAN_EXP
                        else -> null
                    }?.getLabel(context) ?: ""
                }
            }
        }
    }

    /**
     * Only the coverage subtypes listed below produce entries; every other subtype returns an
     * empty list. Each label comes from valueText, so an option marked included gets the included
     * text on every entry.
     */
    fun buildValueItems(context: Context): List<VariabilityValue> {
        return when (type) {
            is Coverage.CarGlassBreakage -> {
                // Entries keep the order of type.values, and each entry keeps its raw value next
                // to its label.
                type.values.map { value ->
                    VariabilityValue(
                        label = valueText(context, value),
                        value = value
                    )
                }
            }

            is Coverage.DriverProtection -> {
                type.values.map { value ->
                    VariabilityValue(
                        label = valueText(context, value),
                        value = value
                    )
                }
            }

            is Coverage.AllRisksDeductible -> {
                type.values.map { value ->
                    VariabilityValue(
                        label = valueText(context, value),
                        value = value
                    )
                }
            }

            is Coverage.VehicleContent -> {
                type.values.map { value ->
                    VariabilityValue(
                        label = valueText(context, value),
                        value = value
                    )
                }
            }

            is Coverage.KilometerAssistance -> {
                type.values.map { value ->
                    VariabilityValue(
                        label = valueText(context, value),
                        value = value
                    )
                }
            }

            is Coverage.KilometerAssistanceWaitingPeriod -> {
                type.values.map { value ->
                    VariabilityValue(
                        label = valueText(context, value),
                        value = value
                    )
                }
            }

            is Coverage.AllRisksCoverage -> {
                // Labels here are only non-empty for values that are one of the four mapped
                // EInsuranceLimitDTAVI constants.
                type.values.map { value ->
                    VariabilityValue(
                        label = valueText(context, value),
                        value = value
                    )
                }
            }

            is Coverage.FurnitureCapital -> {
                type.values.map { value ->
                    VariabilityValue(
                        label = valueText(context, value),
                        value = value
                    )
                }
            }

            is Coverage.FurnitureCompensation -> {
                // Each label is the DTO's own label, so entries without one appear blank.
                type.values.map { value ->
                    VariabilityValue(
                        label = valueText(context, value),
                        value = value
                    )
                }
            }

            is Coverage.ValuableObjectCapital -> {
                type.values.map { value ->
                    VariabilityValue(
                        label = valueText(context, value),
                        value = value
                    )
                }
            }

            is Coverage.Deductible -> {
                type.values.map { value ->
                    VariabilityValue(
                        label = valueText(context, value),
                        value = value
                    )
                }
            }

            else -> emptyList()
        }
    }

    /**
     * help and subVariability are not passed on, and the value is read when this is called, so a
     * later reassignment of selectedValue does not change the returned model.
     */
    fun toModel(): OfferVariabilityEditable {
        return OfferVariabilityEditable(
            title = title,
            subtitle = subtitle,
            image = image,
            type = type,
            value = selectedValue,
            included = included
        )
    }
}
