/*
 * Translates the app's DamageCause values into the front-office EDisasterCaseNature enum, one
 * constant to one, so that a cause chosen on the device can be expressed in the API's terms.
 */
package app.claims.icons

import claim.model.DamageCause
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseNature

object DisasterCaseNatureMapper {
    /**
     * The when has no else branch, so adding a DamageCause constant stops compilation until it is
     * mapped here.
     */
    fun toDisasterCaseNature(nature: DamageCause?): EDisasterCaseNature? {
        return when (nature) {
            DamageCause.BrokenGlass -> EDisasterCaseNature.BrokenGlass
            DamageCause.DamagesWithThirdParties -> EDisasterCaseNature.DamagesWithThirdParties
            DamageCause.DamagesWithoutThirdParties -> EDisasterCaseNature.DamagesWithoutThirdParties
            DamageCause.Storm -> EDisasterCaseNature.Storm
            DamageCause.ForceOfNature -> EDisasterCaseNature.ForceOfNature
            DamageCause.Theft -> EDisasterCaseNature.Theft
            DamageCause.AttemptedTheft -> EDisasterCaseNature.AttemptedTheft
            DamageCause.Fire -> EDisasterCaseNature.Fire
            DamageCause.Vandalism -> EDisasterCaseNature.Vandalism
            DamageCause.WaterDamage -> EDisasterCaseNature.WaterDamage
            DamageCause.Explosion -> EDisasterCaseNature.Explosion
            DamageCause.PersonalAccident -> EDisasterCaseNature.PersonalAccident
            DamageCause.Flood -> EDisasterCaseNature.Flood
            DamageCause.Landslide -> EDisasterCaseNature.Landslide
            DamageCause.ThirdPartyLiabilityBodilyInjury -> EDisasterCaseNature.ThirdPartyLiabilityBodilyInjury
            // This is the only pair whose names differ: the Material cause maps to the
            // PropertyDamage nature.
            DamageCause.ThirdPartyLiabilityPropertyMaterial -> EDisasterCaseNature.ThirdPartyLiabilityPropertyDamage
            DamageCause.Drought -> EDisasterCaseNature.Drought
            DamageCause.PreDeclaration -> EDisasterCaseNature.PreDeclaration
            DamageCause.ClimaticEvent -> EDisasterCaseNature.ClimaticEvent
            // Unknown and a missing cause both yield null, so callers must handle having no API
            // nature.
            null, DamageCause.Unknown -> null
        }
    }
}
