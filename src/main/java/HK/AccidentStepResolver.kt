/*
 * Builds the ordered list of declaration steps for an accident claim from the answers held in
 * MitaTraStorages, and reads the storages again on each resolve call. Each optional step has its
 * own predicate over the storages and becomes null when that predicate fails. listOfNotNull then
 * drops the nulls and keeps the declared order. The two description steps are always appended at
 * the end.
 */
package HK

import app.accident.AccidentType
import app.claims.icons.NatureMapper
import app.claims.steps.StepsResolver
import app.nature2.ClaimNature
import claim.declaration.ContractRelation
import claim.declaration2.MitaTraStorages
import claim.model.DamageCause
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep

class AccidentStepResolver(
    private val mitaTraStorages: MitaTraStorages,
) : StepsResolver {
    /**
     * Comparing with true makes a null hasInjured count as not set.
     */
    private fun isPrimaryFlagSet(storages: MitaTraStorages): Boolean = storages.injuredStorage.hasInjured == true
    /**
     * A null witness answer counts as not set, just as for the injured flag.
     */
    private fun isSecondaryFlagSet(storages: MitaTraStorages): Boolean = storages.witnessStorage.getWitness() == true
    private fun isAccident(storages: MitaTraStorages): Boolean = storages.nature.nature == ClaimNature.Accident
    /**
     * The Accident nature is required as well, so an animal accident type under another nature
     * adds no Animal step.
     */
    private fun isAnimalCollision(storages: MitaTraStorages): Boolean = isAccident(storages) && (storages.accidentType.value == AccidentType.WithAnimal)
    /**
     * Decided by NatureMapper's mapping of the storages, not by the nature field directly.
     */
    private fun isDamagesWithThirdParties(storages: MitaTraStorages): Boolean = NatureMapper.natureFromStorages(storages) == DamageCause.DamagesWithThirdParties

    private fun hasNoDriverParty(storages: MitaTraStorages): Boolean = storages.driver.getDamageDetails() == ContractRelation.None

    override fun resolve(): List<MitaTraStep> {
        val accidentStep = if (isAccident(mitaTraStorages)) MitaTraStep.Accident else null
        val animalStep = if (isAnimalCollision(mitaTraStorages)) MitaTraStep.Animal else null
        val welveMexStep = if (isAccident(mitaTraStorages)) MitaTraStep.WelveMex else null
        val driverInfoStep = if (hasNoDriverParty(mitaTraStorages)) MitaTraStep.DriverInfo else null
        val hasInjuredStep = if (isAccident(mitaTraStorages)) MitaTraStep.HasInjured else null
        // Unlike HasInjured, this step is not gated on the Accident nature and depends only on the
        // injured flag.
        val injuredListStep = if (isPrimaryFlagSet(mitaTraStorages)) MitaTraStep.InjuredList else null
        val hasReportStep = if (isDamagesWithThirdParties(mitaTraStorages)) MitaTraStep.HasReport else null
        val welroFenStep = if (isDamagesWithThirdParties(mitaTraStorages)) MitaTraStep.WelroFen else null
        val zalneFenStep = if (isSecondaryFlagSet(mitaTraStorages)) MitaTraStep.ZalneFen else null
        val hasPoliceStep = if (isAccident(mitaTraStorages)) MitaTraStep.HasPolice else null
        // Example: an Accident with an animal, hasInjured true, a null witness, a driver relation
        // other than None and no third-party cause gives Accident, Animal, WelveMex, HasInjured,
        // InjuredList, HasPolice, DamagesDescription, CircumstancesDescription.
        return listOfNotNull(
            accidentStep,
            animalStep,
            welveMexStep,
            driverInfoStep,
            hasInjuredStep,
            injuredListStep,
            hasReportStep,
            welroFenStep,
            zalneFenStep,
            hasPoliceStep,
            MitaTraStep.DamagesDescription,
            MitaTraStep.CircumstancesDescription,
        )
    }
}
