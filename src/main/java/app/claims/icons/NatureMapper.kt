/*
 * Derives a single DamageCause from the answers a claim declaration has collected: the chosen
 * claim nature plus, for some natures, an accident type, animal type or theft type. Two entry
 * points take storages in different shapes and pass them into natureFromStorageSet. That method
 * reads each storage's value and hands the plain values to natureFromDomains, where the decision
 * table lives. When the chosen branch needs an answer that is missing, the result is null rather
 * than a guess.
 */
package app.claims.icons

import app.accident.AccidentStorage
import app.accident.AccidentType
import app.claims.theftandvandalism.TheftAndVandalismStorage
import app.claims.theftandvandalism.TheftType
import app.nature2.ClaimNature
import animal.declaration.AnimalType
import animal.declaration.AnimalTypeStore
import claim.declaration2.MitaTraStorages
import claim2.ClaimStorage
import claim.model.DamageCause
import naturestorage.NatureStorageState

object NatureMapper {

    /**
     * Reads the four storages straight off the MitaTraStorages holder.
     */
    fun natureFromStorages(storages: MitaTraStorages): DamageCause? =
        natureFromStorageSet(
            natureStorage = storages.nature,
            accidentStorage = storages.accidentType,
            animalStorage = storages.animalType,
            theftAndVandalismStorage = storages.theftAndVandalismType,
        )

    /**
     * Takes the first storage of each type in list order, so later duplicates are ignored. An
     * empty list gives all nulls and therefore a null cause.
     */
    fun natureFromStorageList(storages: List<ClaimStorage>): DamageCause? =
        natureFromStorageSet(
            natureStorage = storages.filterIsInstance<NatureStorageState>().firstOrNull(),
            accidentStorage = storages.filterIsInstance<AccidentStorage>().firstOrNull(),
            animalStorage = storages.filterIsInstance<AnimalTypeStore>().firstOrNull(),
            theftAndVandalismStorage = storages.filterIsInstance<TheftAndVandalismStorage>().firstOrNull(),
        )

    /**
     * Sub-answers are consulted only under the nature that needs them, so an accident type passed
     * alongside, say, Fire has no effect.
     */
    fun natureFromDomains(
        claimNatureDomain: ClaimNature?,
        accidentDomain: AccidentType?,
        animalDomain: AnimalType?,
        theftAndVandalismDomain: TheftType?,
    ): DamageCause? = when (claimNatureDomain) {

        ClaimNature.DamagesWithThirdParties -> DamageCause.DamagesWithThirdParties

        ClaimNature.DamagesWithoutThirdParties -> DamageCause.DamagesWithoutThirdParties

        // Accidents split on whether another party is involved: alone means no third party, while
        // any other vehicle, pedestrian, cyclist or good means one.
        ClaimNature.Accident -> when (accidentDomain) {

            AccidentType.Alone -> DamageCause.DamagesWithoutThirdParties

            AccidentType.TwoVehicles,
            AccidentType.ThreeOrMoreVehicles,
            AccidentType.WithPedestrian,
            AccidentType.WithCyclist,
            AccidentType.WithGood -> DamageCause.DamagesWithThirdParties

            // An animal collision depends on the animal: Accident + WithAnimal + Domestic gives
            // DamagesWithThirdParties, Wild gives DamagesWithoutThirdParties, and an unanswered
            // animal type gives null.
            AccidentType.WithAnimal -> when (animalDomain) {

                AnimalType.Domestic -> DamageCause.DamagesWithThirdParties

                AnimalType.Wild -> DamageCause.DamagesWithoutThirdParties

                null -> null
            }

            null -> null
        }

        ClaimNature.Storm -> DamageCause.Storm
        // The car climatic event maps to ForceOfNature, not to ClimaticEvent.
        ClaimNature.ForceOfNature,
        ClaimNature.CarClimaticEvent,
                -> DamageCause.ForceOfNature

        ClaimNature.Theft -> DamageCause.Theft
        ClaimNature.AttemptedTheft -> DamageCause.AttemptedTheft

        // Both full and part theft count as Theft, and this nature without a theft type gives
        // null.
        ClaimNature.CarTheftAndVandalism -> when (theftAndVandalismDomain) {

            TheftType.Theft,
            TheftType.PartTheft -> DamageCause.Theft

            TheftType.TheftAttempt -> DamageCause.AttemptedTheft

            TheftType.Vandalism -> DamageCause.Vandalism

            null -> null
        }
        ClaimNature.Vandalism -> DamageCause.Vandalism

        ClaimNature.Fire -> DamageCause.Fire

        ClaimNature.WaterDamage -> DamageCause.WaterDamage

        ClaimNature.Explosion -> DamageCause.Explosion

        ClaimNature.PersonalAccident -> DamageCause.PersonalAccident

        ClaimNature.Flood -> DamageCause.Flood

        ClaimNature.Landslide -> DamageCause.Landslide

        ClaimNature.ThirdPartyLiabilityBodilyInjury -> DamageCause.ThirdPartyLiabilityBodilyInjury

        ClaimNature.ThirdPartyLiabilityPropertyMaterial -> DamageCause.ThirdPartyLiabilityPropertyMaterial

        ClaimNature.BrokenGlass -> DamageCause.BrokenGlass

        ClaimNature.Drought -> DamageCause.Drought

        ClaimNature.PreDeclaration -> DamageCause.PreDeclaration

        ClaimNature.ClimaticEvent -> DamageCause.ClimaticEvent

        null -> null
    }

    fun natureFromStorageSet(
        natureStorage: NatureStorageState?,
        accidentStorage: AccidentStorage?,
        animalStorage: AnimalTypeStore?,
        theftAndVandalismStorage: TheftAndVandalismStorage?,
    ): DamageCause? =
        natureFromDomains(
            claimNatureDomain = natureStorage?.nature,
            accidentDomain = accidentStorage?.value,
            animalDomain = animalStorage?.getValue(),
            theftAndVandalismDomain = theftAndVandalismStorage?.value,
        )
}
