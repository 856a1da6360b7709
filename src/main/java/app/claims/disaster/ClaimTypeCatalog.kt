/*
 * Maps a contract's kind to the ordered list of claim natures offered for it. Car contracts get a
 * short list and housing contracts a longer one.
 */
package app.claims.disaster

import app.claims.viewdata.ContractInfo
import app.nature2.ClaimNature

internal object ClaimTypeCatalog {
    /**
     * These are the five natures for car contracts. BrokenGlass and Fire also appear in the
     * housing list.
     */
    private fun simpleClaimTypes(): List<ClaimNature> =
        listOf(
            ClaimNature.BrokenGlass,
            ClaimNature.Accident,
            ClaimNature.CarClimaticEvent,
            ClaimNature.CarTheftAndVandalism,
            ClaimNature.Fire,
        )

    private fun fullClaimTypes(): List<ClaimNature> =
        listOf(
            ClaimNature.BrokenGlass,
            ClaimNature.WaterDamage,
            ClaimNature.Explosion,
            ClaimNature.Fire,
            ClaimNature.PersonalAccident,
            ClaimNature.Flood,
            ClaimNature.Landslide,
            ClaimNature.ThirdPartyLiabilityBodilyInjury,
            ClaimNature.ThirdPartyLiabilityPropertyMaterial,
            ClaimNature.Drought,
            ClaimNature.Storm,
            ClaimNature.Theft,
        )

    /**
     * Each call builds a new list through listOf, so callers never share one. The when has no else
     * branch, so a new ContractInfo subtype must get a branch here or compilation fails.
     */
    fun claimTypesFor(contractType: ContractInfo): List<ClaimNature> =
        when (contractType) {
            is ContractInfo.Car -> simpleClaimTypes()
            is ContractInfo.Housing -> fullClaimTypes()
        }
}
