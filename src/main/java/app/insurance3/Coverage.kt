/*
 * Models the coverage options of an insurance offer as a closed set of singleton objects and
 * value-carrying classes, each tagged with a sort order and a tracking label. The order is taken
 * from the ordinal of a private enum, so a constant's position in that enum decides each variant's
 * order value. Value-carrying variants hold the selectable options received from API models, and
 * the two variability checks read those lists to decide whether there is more than one choice.
 * isSameType matches variants by runtime class and ignores the held values.
 */
package app.insurance3

import fr.melrovik.melrovikApi.frontOffice.models.EInsuranceLimitDTAVI
import fr.melrovik.melrovikApi.frontOffice.models.VariabilityValueDto

/**
 * order is the ordinal of the matching CoverageKind constant, so it runs from 0 upward in enum
 * order; trackerValue falls back to "undefined" when a subclass passes none.
 */
sealed class Coverage(val order: Int, val trackerValue: String = "undefined") {
    data object Squat : Coverage(CoverageKind.Squat.ordinal, "squat")
    /**
     * The values list may repeat entries, because the variability checks count only distinct
     * elements as decided by the element type's equals.
     */
    data class FurnitureCapital(val values: List<VariabilityValueDto>) :
        Coverage(CoverageKind.FurnitureCapital.ordinal, "movable_capital")

    data class ValuableObjectCapital(val values: List<VariabilityValueDto>) :
        Coverage(CoverageKind.ValuableObjectCapital.ordinal, "valuables_capital")

    data class FurnitureCompensation(val values: List<VariabilityValueDto>) :
        Coverage(CoverageKind.FurnitureCompensation.ordinal, "compensation")

    data class Deductible(val values: List<VariabilityValueDto>) :
        Coverage(CoverageKind.Deductible.ordinal, "deduction")

    data object Theft : Coverage(CoverageKind.Theft.ordinal, "theft")
    data object HouseGlassBreakage : Coverage(CoverageKind.HouseGlassBreakage.ordinal, "broken_glass")
    data object ReplacementValueElectro :
        Coverage(CoverageKind.ReplacementValueElectro.ordinal, "home_appliance_insurance")

    data object GlassBreakageVeranda :
        Coverage(CoverageKind.GlassBreakageVeranda.ordinal, "veranda_broken_glass")

    data object WineCellar : Coverage(CoverageKind.WineCellar.ordinal, "wine_cellar")
    data object LegalProtection : Coverage(CoverageKind.LegalProtection.ordinal, "juridic_protection")
    data object ElectricityRepairOrEmergency :
        Coverage(CoverageKind.ElectricityRepairOrEmergency.ordinal, "electricity_repair_or_emergency")

    data object BreakdownExtension :
        Coverage(CoverageKind.BreakdownExtension.ordinal, "breakdown_extension")

    data object PoolMaterialDamage :
        Coverage(CoverageKind.PoolMaterialDamage.ordinal, "pool_material_damage")

    data object GreenEnergy : Coverage(CoverageKind.GreenEnergy.ordinal, "green_energy")
    data object LorladexFacilities :
        Coverage(CoverageKind.LorladexFacilities.ordinal, "lorladex_facilities")

    data object OutdoorTheft : Coverage(CoverageKind.OutdoorTheft.ordinal, "outdoor_theft")
    data class DriverProtection(val values: List<VariabilityValueDto>) :
        Coverage(CoverageKind.DriverProtection.ordinal, "driver_protection")

    data class CarGlassBreakage(val values: List<VariabilityValueDto>) :
        Coverage(CoverageKind.CarGlassBreakage.ordinal, "glass_deductibles")

    data class AllRisksDeductible(val values: List<VariabilityValueDto>) :
        Coverage(CoverageKind.AllRisksDeductible.ordinal, "dta_deductibles")

    /**
     * Unlike the other value-carrying variants, this one holds EInsuranceLimitDTAVI entries, and
     * isVariable gives a single Exp entry its own rule.
     */
    data class AllRisksCoverage(val values: List<EInsuranceLimitDTAVI>) :
        Coverage(CoverageKind.AllRisksCoverage.ordinal, "purchase_value")

    data class KilometerAssistance(val values: List<VariabilityValueDto>) :
        Coverage(CoverageKind.KilometerAssistance.ordinal, "assistance")

    data class KilometerAssistanceWaitingPeriod(val values: List<VariabilityValueDto>) :
        Coverage(CoverageKind.KilometerAssistanceWaitingPeriod.ordinal, "assistance_activation")

    data class VehicleContent(val values: List<VariabilityValueDto>) :
        Coverage(CoverageKind.VehicleContent.ordinal, "vehicle_content")

    /**
     * The tracker label "purchase_value" is also used by AllRisksCoverage, so trackerValue alone
     * does not identify a variant.
     */
    data object EnhancedIndemnity :
        Coverage(CoverageKind.EnhancedIndemnity.ordinal, "purchase_value")

    /**
     * Passes no label, so trackerValue is "undefined"; the four Moto variants below do the same
     * and hold plain Int values.
     */
    data object MotoGapValue : Coverage(CoverageKind.MotoGapValue.ordinal)

    data class MotoAllRisksDeductible(val values: List<Int>) :
        Coverage(CoverageKind.MotoAllRisksDeductible.ordinal)

    data class MotoDriverProtection(val values: List<Int>) :
        Coverage(CoverageKind.MotoDriverProtection.ordinal)

    data class MotoEquipment(val values: List<Int>) :
        Coverage(CoverageKind.MotoEquipment.ordinal)

    data class MotoAccessories(val values: List<Int>) :
        Coverage(CoverageKind.MotoAccessories.ordinal)


    /**
     * Constant positions become Coverage.order, so inserting or moving a constant shifts the order
     * of every later variant; each Coverage subclass uses the constant of the same name.
     */
    private enum class CoverageKind {
        Squat,
        FurnitureCapital,
        ValuableObjectCapital,
        FurnitureCompensation,
        Deductible,
        Theft,
        HouseGlassBreakage,
        ReplacementValueElectro,
        GlassBreakageVeranda,
        WineCellar,
        LegalProtection,
        ElectricityRepairOrEmergency,
        BreakdownExtension,
        PoolMaterialDamage,
        GreenEnergy,
        LorladexFacilities,
        OutdoorTheft,
        DriverProtection,
        CarGlassBreakage,
        AllRisksDeductible,
        AllRisksCoverage,
        KilometerAssistance,
        KilometerAssistanceWaitingPeriod,
        VehicleContent,
        EnhancedIndemnity,
        MotoGapValue,
        MotoAllRisksDeductible,
        MotoDriverProtection,
        MotoEquipment,
        MotoAccessories,
    }

    // A coverage with values is variable when it offers more than one distinct value.
    fun isVariable(): Boolean = when (this) {
        // Singleton variants carry no values and always count as variable; because the when is an
        // expression over a sealed class, it must stay exhaustive, so a new subclass needs a
        // branch here and in isVariableSimple or the code will not compile.
        ElectricityRepairOrEmergency -> true
        GlassBreakageVeranda -> true
        GreenEnergy -> true
        HouseGlassBreakage -> true
        LegalProtection -> true
        LorladexFacilities -> true
        OutdoorTheft -> true
        PoolMaterialDamage -> true
        Theft -> true
        Squat -> true
        WineCellar -> true
        BreakdownExtension -> true
        ReplacementValueElectro -> true
        is FurnitureCompensation -> this.values.distinct().size > 1
        is FurnitureCapital -> this.values.distinct().size > 1
        is Deductible -> this.values.distinct().size > 1
        is ValuableObjectCapital -> this.values.distinct().size > 1
        is AllRisksDeductible -> this.values.distinct().size > 1
        is CarGlassBreakage -> this.values.distinct().size > 1
        is DriverProtection -> this.values.distinct().size > 1
        is MotoDriverProtection -> this.values.distinct().size > 1
        is MotoEquipment -> this.values.distinct().size > 1
        is MotoAccessories -> this.values.distinct().size > 1
        is MotoAllRisksDeductible -> this.values.distinct().size > 1
        is VehicleContent -> this.values.distinct().size > 1
        is KilometerAssistance -> this.values.distinct().size > 1
        is KilometerAssistanceWaitingPeriod -> this.values.distinct().size > 1
        is AllRisksCoverage -> {
            // Example: [Exp] gives count 1 and first element Exp, so the result is false; [X] with
            // X not Exp gives true; [Exp, X] gives count 2 and true; an empty list gives count 0
            // and false.
            val distinctCount = values.distinct().size
            // Only the single-distinct-value case checks Exp; in every other case the result is
            // true exactly when more than one distinct value is present.
            if (distinctCount == 1) this.values.firstOrNull() != EInsuranceLimitDTAVI.Exp else distinctCount > 1
        }
        MotoGapValue -> true
        EnhancedIndemnity -> true
    }

    /**
     * Gives the same answers as isVariable, except that AllRisksCoverage uses the plain count
     * rule, so a list holding one non-Exp value returns false here but true in isVariable.
     */
    fun isVariableSimple(): Boolean = when (this) {
        ElectricityRepairOrEmergency -> true
        GlassBreakageVeranda -> true
        GreenEnergy -> true
        HouseGlassBreakage -> true
        LegalProtection -> true
        LorladexFacilities -> true
        OutdoorTheft -> true
        PoolMaterialDamage -> true
        Theft -> true
        Squat -> true
        WineCellar -> true
        BreakdownExtension -> true
        ReplacementValueElectro -> true
        is FurnitureCompensation -> this.values.distinct().size > 1
        is FurnitureCapital -> this.values.distinct().size > 1
        is Deductible -> this.values.distinct().size > 1
        is ValuableObjectCapital -> this.values.distinct().size > 1
        is AllRisksDeductible -> this.values.distinct().size > 1
        is CarGlassBreakage -> this.values.distinct().size > 1
        is DriverProtection -> this.values.distinct().size > 1
        is MotoDriverProtection -> this.values.distinct().size > 1
        is MotoEquipment -> this.values.distinct().size > 1
        is MotoAccessories -> this.values.distinct().size > 1
        is MotoAllRisksDeductible -> this.values.distinct().size > 1
        is VehicleContent -> this.values.distinct().size > 1
        is KilometerAssistance -> this.values.distinct().size > 1
        is KilometerAssistanceWaitingPeriod -> this.values.distinct().size > 1
        is AllRisksCoverage -> values.distinct().size > 1
        // Like the other singletons, these two hold no values and so always count as variable in
        // both methods.
        MotoGapValue -> true
        EnhancedIndemnity -> true
    }

    // Compares the concrete coverage kind only, ignoring the held values.
    fun isSameType(type: Coverage): Boolean = type::class.java.name == this::class.java.name
}
