/*
 * Picks the string and drawable resources that show a DamageCause on claim screens. buildItem puts
 * two titles and an icon into NatureViewData. For car contracts the icon comes from car rules that
 * can read the CarDeclaration; for housing contracts it comes from the plain per-nature table,
 * which toIcon also uses. Icon tables match on the enum ordinal and so depend on DamageCause's
 * declaration order, while title tables match constants by name.
 */
package app.claims.icons

import app.accident.AccidentTypeLabels
import app.claims.theftandvandalism.TheftAndVandalismTypeMapper
import app.claims.viewdata.ContractInfo
import claim.declaration.CarDeclaration
import claim.model.DamageCause
import fr.melrovik.app.R

internal object NatureIconMapper {

    /**
     * title and circumstancesTitle differ only for DamageCause.Unknown: circumstancesTitle gets
     * the failsafe page title, while title gets the generic other-name string.
     */
    fun buildItem(
        nature: DamageCause,
        carDeclaration: CarDeclaration?,
        claimContractType: ContractInfo,
    ) = NatureViewData(
        title = titleResId(nature),
        icon = iconForClaimType(
            nature = nature,
            carDeclaration = carDeclaration,
            claimContractType = claimContractType
        ),
        circumstancesTitle = displayTitleResId(nature)
    )

    /**
     * Housing contracts ignore the declaration, and a null result means the nature has no icon.
     */
    private fun iconForClaimType(
        nature: DamageCause,
        carDeclaration: CarDeclaration?,
        claimContractType: ContractInfo,
    ): Int? = when (claimContractType) {
        is ContractInfo.Car -> iconForCarNature(nature = nature, carDeclaration = carDeclaration)
        is ContractInfo.Housing -> iconForNature(nature = nature)
    }

    // Branches are keyed by the declaration order of DamageCause.
    private fun iconForCarNature(nature: DamageCause, carDeclaration: CarDeclaration?): Int? =
        when (nature.ordinal) {
            // Matching is by ordinal, so inserting or reordering DamageCause constants shifts
            // which icon each branch returns, and unlisted ordinals give null.
            19 -> null
            0 -> R.drawable.ic_claim_broken_glass_icon
            // For these two ordinals, the declaration's accidentType picks the icon through
            // AccidentTypeLabels. With no declaration or a null accidentType,
            // DamagesWithThirdParties gets the third-party icon and any other nature here gets the
            // no-third-party icon.
            1,
            2 -> when (val accidentType = carDeclaration?.accidentType) {
                null -> if (nature == DamageCause.DamagesWithThirdParties) R.drawable.ic_claim_damages_with_third_icon else R.drawable.ic_claim_damages_without_third_icon
                else -> AccidentTypeLabels.getIconRes(accidentType)
            }

            3 -> R.drawable.ic_claim_storm_icon
            4 -> R.drawable.ic_claim_force_nature_icon
            // These ordinals give an icon only when the declaration exists and has a
            // theftAndVandalismType; otherwise the result is null.
            5,
            6,
            8 -> carDeclaration?.theftAndVandalismType?.let { TheftAndVandalismTypeMapper.getIconRes(it) }
            7 -> R.drawable.ic_claim_fire_icon
            11 -> R.drawable.ic_incident_property_damage
            else -> null
        }

    /**
     * The nature's own icon, without contract or declaration details.
     */
    fun toIcon(nature: DamageCause): Int? = iconForNature(nature = nature)

    // Branches are keyed by the declaration order of DamageCause.
    private fun iconForNature(nature: DamageCause): Int? = when (nature.ordinal) {
        // Ordinals such as 1, 2, 4, 6 and 8 are not listed here, so they fall to else and have no
        // icon in this table.
        0 -> R.drawable.ic_incident_broken_glass
        3 -> R.drawable.ic_incident_storm
        5 -> R.drawable.ic_incident_theft
        19 -> null
        7 -> R.drawable.ic_incident_fire
        11 -> R.drawable.ic_incident_property_damage
        9 -> R.drawable.ic_incident_wind
        10 -> R.drawable.ic_incident_explosion
        12 -> R.drawable.ic_incident_flood
        13 -> R.drawable.ic_incident_liability
        14 -> R.drawable.ic_incident_water_damage
        15 -> R.drawable.ic_incident_landslide
        16 -> R.drawable.ic_incident_drought
        else -> null
    }

    /**
     * Same as titleResId except for Unknown, which shows the failsafe page title.
     */
    fun displayTitleResId(nature: DamageCause): Int = when (nature) {
        DamageCause.Unknown -> R.string.Common_FailsafePageTitle_text
        else -> titleResId(nature)
    }

    /**
     * The when lists constants with no else, so adding a DamageCause constant breaks compilation
     * here until it gets a title. Several causes share one string, for example Theft,
     * AttemptedTheft and Vandalism.
     */
    fun titleResId(nature: DamageCause): Int = when (nature) {
        DamageCause.DamagesWithThirdParties ->
            R.string.Accidacc_TooltipAppBar_text
        DamageCause.DamagesWithoutThirdParties ->
            R.string.ClaimsClaimType_Guidedselfservice_Title_OwnDamages
        DamageCause.Theft,
        DamageCause.AttemptedTheft,
        DamageCause.Vandalism ->
            R.string.ClaimType_Common_TheftAndVandalism_Name
        DamageCause.ForceOfNature ->
            R.string.ClaimType_Common_ForceofNature_Name
        DamageCause.Storm ->
            R.string.ClaimType_Common_Storm_Name
        DamageCause.ThirdPartyLiabilityBodilyInjury ->
            R.string.ClaimType_Common_ThirdPartyLiabilityBodilyInjuriesAffectation_Name
        DamageCause.ThirdPartyLiabilityPropertyMaterial ->
            R.string.ClaimType_Common_ThirdPartyLiabilityPropertyDamageAffectation_Name
        DamageCause.Fire ->
            R.string.ClaimType_Common_Fire_Name
        DamageCause.Flood ->
            R.string.ClaimType_Common_Flood_Name
        DamageCause.Drought ->
            R.string.ClaimType_Common_Drought_Name
        DamageCause.Landslide ->
            R.string.ClaimType_Common_Landslide_Name
        DamageCause.Explosion ->
            R.string.ClaimType_Common_Explosion_Name
        DamageCause.PersonalAccident ->
            R.string.ClaimType_Common_PersonalAccident_Name
        DamageCause.PreDeclaration,
        DamageCause.ClimaticEvent,
        DamageCause.Unknown ->
            R.string.ClaimType_Common_Other_Name
        DamageCause.WaterDamage ->
            R.string.Common_RiskNamePF_WaterDamage
        DamageCause.BrokenGlass ->
            R.string.DecRiskItemBrkGlass_Title_BrokenGlass_Header
    }
}
