/*
 * Supplies display resources for a claim nature: a drawable icon that depends on whether the claim
 * falls under a housing or a car contract, and a localized title string. getIconResId picks
 * between two private per-contract tables. Each table returns null for natures that have no icon
 * under that contract, so callers must be ready to show no icon. Titles do not depend on the
 * contract and are resolved through the given Context.
 */
package app.claims.icons

import android.content.Context
import androidx.annotation.DrawableRes
import app.claims.viewdata.ContractInfo
import app.nature2.ClaimNature
import fr.melrovik.app.R

object NatureResources {
    /**
     * Only five natures have a car-specific icon. Every general nature, including Theft, Storm and
     * Vandalism, returns null here, even when the home table has an icon for it.
     */
    @DrawableRes
    private fun getCarIconResId(nature: ClaimNature): Int? = when (nature) {
        ClaimNature.BrokenGlass -> R.drawable.ic_claims_nature_car_broken_glass
        ClaimNature.Accident -> R.drawable.ic_claims_nature_car_accident
        ClaimNature.CarClimaticEvent -> R.drawable.ic_claims_nature_car_climatic_event
        ClaimNature.CarTheftAndVandalism -> R.drawable.ic_claims_nature_car_theft_and_vandalism
        ClaimNature.Fire -> R.drawable.ic_claims_nature_car_fire
        // GENERAL
        ClaimNature.DamagesWithThirdParties,
        ClaimNature.DamagesWithoutThirdParties,
        ClaimNature.Storm,
        ClaimNature.ForceOfNature,
        ClaimNature.PersonalAccident,
        ClaimNature.Explosion,
        ClaimNature.Flood,
        ClaimNature.Landslide,
        ClaimNature.ThirdPartyLiabilityBodilyInjury,
        ClaimNature.ThirdPartyLiabilityPropertyMaterial,
        ClaimNature.Theft,
        ClaimNature.AttemptedTheft,
        ClaimNature.Vandalism,
        ClaimNature.WaterDamage,
        ClaimNature.Drought,
        ClaimNature.PreDeclaration,
        ClaimNature.ClimaticEvent -> null
    }

    /**
     * Home icons cover the housing natures. Car-only natures such as Accident and
     * CarTheftAndVandalism return null, as do AttemptedTheft, Vandalism and the generic damage
     * natures. For example, Fire gets a home icon here and a car icon in the other table, while
     * Vandalism gets none in either.
     */
    @DrawableRes
    private fun getHomeIconResId(nature: ClaimNature): Int? = when (nature) {
        ClaimNature.BrokenGlass -> R.drawable.ic_claims_nature_home_broken_glass
        ClaimNature.Storm -> R.drawable.ic_claims_nature_home_storm
        ClaimNature.Theft -> R.drawable.ic_claims_nature_home_theft
        ClaimNature.Fire -> R.drawable.ic_claims_nature_home_fire
        ClaimNature.PersonalAccident -> R.drawable.ic_claims_nature_home_personal_accident
        ClaimNature.WaterDamage -> R.drawable.ic_claims_nature_home_water_damage
        ClaimNature.Explosion -> R.drawable.ic_claims_nature_home_explosion
        ClaimNature.Flood -> R.drawable.ic_claims_nature_home_flood
        ClaimNature.Landslide -> R.drawable.ic_claims_nature_home_landslide
        ClaimNature.ThirdPartyLiabilityBodilyInjury -> R.drawable.ic_claims_nature_home_third_party_injury
        ClaimNature.ThirdPartyLiabilityPropertyMaterial -> R.drawable.ic_claims_nature_home_third_party_material_damage
        ClaimNature.Drought -> R.drawable.ic_claims_nature_home_drought
        ClaimNature.Accident,
        ClaimNature.DamagesWithThirdParties,
        ClaimNature.DamagesWithoutThirdParties,
        ClaimNature.ForceOfNature,
        ClaimNature.CarClimaticEvent,
        ClaimNature.AttemptedTheft,
        ClaimNature.Vandalism,
        ClaimNature.CarTheftAndVandalism,
        ClaimNature.PreDeclaration,
        ClaimNature.ClimaticEvent -> null
    }

    /**
     * Dispatches on the contract's subtype. The when is an expression, so it must cover every
     * ContractInfo subtype, and a new subtype will not compile until it is given a table.
     */
    @DrawableRes
    fun getIconResId(nature: ClaimNature, claimContractType: ContractInfo): Int? =
        when (claimContractType) {
            is ContractInfo.Housing -> {
                getHomeIconResId(nature)
            }

            is ContractInfo.Car -> {
                getCarIconResId(nature)
            }
        }

    /**
     * Every nature has a title, so unlike the icon lookup this never returns null, and the string
     * is resolved in the Context's current locale. As in the icon tables, the when lists each
     * constant with no else, so a new ClaimNature must be added here before the code compiles.
     */
    fun getTitleText(context: Context, nature: ClaimNature): String = context.getString(
        when (nature) {
            ClaimNature.BrokenGlass -> R.string.claims_common_nature_broken_glass
            ClaimNature.Accident -> R.string.claims_common_nature_accident
            ClaimNature.DamagesWithThirdParties -> R.string.claims_common_nature_damage_with_third_party
            ClaimNature.DamagesWithoutThirdParties -> R.string.claims_common_nature_damage_without_third_party
            ClaimNature.Storm -> R.string.claims_common_nature_storm
            ClaimNature.CarClimaticEvent -> R.string.claims_common_nature_car_climatic
            ClaimNature.ForceOfNature -> R.string.claims_common_nature_force_of_nature
            ClaimNature.Theft -> R.string.claims_common_nature_theft
            ClaimNature.AttemptedTheft -> R.string.claims_common_nature_attempted_theft
            ClaimNature.Vandalism -> R.string.claims_common_nature_vandalism
            ClaimNature.CarTheftAndVandalism -> R.string.claims_common_nature_car_theft_and_vandalism
            ClaimNature.Fire -> R.string.claims_common_nature_fire
            ClaimNature.PersonalAccident -> R.string.claims_common_nature_personal_accident
            ClaimNature.WaterDamage -> R.string.claims_common_nature_water_damage
            ClaimNature.Explosion -> R.string.claims_common_nature_explosion
            ClaimNature.Flood -> R.string.claims_common_nature_flood
            ClaimNature.Landslide -> R.string.claims_common_nature_landslide
            ClaimNature.ThirdPartyLiabilityBodilyInjury -> R.string.claims_common_nature_TPL_injury
            ClaimNature.ThirdPartyLiabilityPropertyMaterial -> R.string.claims_common_nature_TPL_material
            ClaimNature.Drought -> R.string.claims_common_nature_drought
            // PreDeclaration and ClimaticEvent have no specific title and share the
            // undefined-nature string.
            ClaimNature.PreDeclaration,
            ClaimNature.ClimaticEvent,
                -> R.string.claims_common_nature_undefined
        },
    )
}
