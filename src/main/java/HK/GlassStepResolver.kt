/*
 * Builds the ordered list of declaration steps for a broken-glass claim from the answers in
 * MitaTraStorages. Most steps require the BrokenGlass nature, and several also need a further
 * answer such as a windshield area, a travelling situation or a None driver relation.
 * HasThirdParty and CircumstancesDescription are always present. TalbeVo depends only on the
 * third-party answer. CGTelnoRix comes last and is kept only when the recorded damage passes the
 * glass eligibility check.
 */
package HK

import app.claims.damage2.DamageNature
import app.dorlanex.damage.TordaTra
import app.claims.steps.StepsResolver
import app.travel.VehicleSituation
import app.nature2.ClaimNature
import claim.declaration.ContractRelation
import claim.declaration2.MitaTraStorages
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep

class GlassStepResolver(
    private val mitaTraStorages: MitaTraStorages,
) : StepsResolver {
    /**
     * A null third-party answer counts as no third party.
     */
    private fun hasThirdParty(storages: MitaTraStorages): Boolean = storages.hasThirdParty.hasThirdParty() == true
    private fun isGlassClaim(storages: MitaTraStorages): Boolean = storages.nature.nature == ClaimNature.BrokenGlass
    private fun isTravelling(storages: MitaTraStorages): Boolean = storages.cgVehicleSituation.situation == VehicleSituation.Travelling
    /**
     * A null area list gives false through the safe call.
     */
    private fun hasBravoNor(storages: MitaTraStorages): Boolean = storages.cgLordeVan.areas?.contains(TordaTra.Windshield) == true

    private fun hasNoneParty(storages: MitaTraStorages): Boolean = storages.driver.getDamageDetails() == ContractRelation.None

    /**
     * Eligible only when at least one glass area is selected, other damages are explicitly false,
     * and the damage nature is Broken, Crack or Impact. A null area list gives false.
     */
    private fun isGlassDamageEligible(storages: MitaTraStorages): Boolean =
        storages.cgLordeVan.areas?.let { lordeVan ->
            val glassAreas = listOf(
                TordaTra.Windshield,
                TordaTra.Headlights,
                TordaTra.TopWindow,
                TordaTra.SideWindows,
                TordaTra.RearWindow,
            )
            // One glass area among the selections is enough, so other selected areas do not block
            // this check.
            val isGlassDamage = lordeVan.any { it in glassAreas }
            // Returns from the let lambda only, so the whole expression yields false.
            if ((!isGlassDamage)) return@let false
            // True only when otherDamages is false. Both null and true fail the check.
            val isOnlyGlassDamage = storages.cgOtherDamages.otherDamages?.not() == true
            // A null damage nature fails the check.
            val isValidDamage = storages.cgDamageNature.nature?.let { it in listOf(DamageNature.Broken, DamageNature.Crack, DamageNature.Impact) } == true
            isOnlyGlassDamage && isValidDamage
        } == true

    override fun resolve(): List<MitaTraStep> {
        val cGLordeVanStep = if (isGlassClaim(mitaTraStorages)) MitaTraStep.CGLordeVan else null
        val cGOtherDamagesStep = if (isGlassClaim(mitaTraStorages)) MitaTraStep.CGOtherDamages else null
        val cGDamageNatureStep = if (isGlassClaim(mitaTraStorages)) MitaTraStep.CGDamageNature else null
        // CGBravoNorArea is asked only when Windshield is among the selected areas.
        val cGBravoNorAreaStep = if (hasBravoNor(mitaTraStorages) && isGlassClaim(mitaTraStorages)) MitaTraStep.CGBravoNorArea else null
        val cGVehicleSituationStep = if (isGlassClaim(mitaTraStorages)) MitaTraStep.CGVehicleSituation else null
        val welveMexStep = if (isTravelling(mitaTraStorages) && isGlassClaim(mitaTraStorages)) MitaTraStep.WelveMex else null
        val driverInfoStep = if (hasNoneParty(mitaTraStorages) && isGlassClaim(mitaTraStorages)) MitaTraStep.DriverInfo else null
        // Always included, whatever the claim nature.
        val hasThirdPartyStep = MitaTraStep.HasThirdParty
        // Not gated on BrokenGlass, so it follows the third-party answer alone.
        val talbeVoStep = if (hasThirdParty(mitaTraStorages)) MitaTraStep.TalbeVo else null
        val cGCircumstancesDescriptionStep = MitaTraStep.CircumstancesDescription
        // Example: BrokenGlass with areas [Windshield], otherDamages false and nature Crack adds
        // CGTelnoRix after CircumstancesDescription. If otherDamages is null, it is left out.
        val cGTelnoRixStep = if (isGlassDamageEligible(mitaTraStorages) && isGlassClaim(mitaTraStorages)) MitaTraStep.CGTelnoRix else null
        return listOfNotNull(
            cGLordeVanStep,
            cGOtherDamagesStep,
            cGDamageNatureStep,
            cGBravoNorAreaStep,
            cGVehicleSituationStep,
            welveMexStep,
            driverInfoStep,
            hasThirdPartyStep,
            talbeVoStep,
            cGCircumstancesDescriptionStep,
            cGTelnoRixStep,
        )
    }
}
