package claim.mapper

import claim.declaration.ClaimFlow
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep
import fr.melrovik.melrovikApi.frontOffice.models.ClaimFlowResponseDto
import fr.melrovik.melrovikApi.frontOffice.models.EClaimInnerSteps
import fr.melrovik.melrovikApi.frontOffice.models.EValraTix

/**
 * Converts claim steps between the API enums and MitaTraStep. Steps with no counterpart
 * throw IllegalStateException instead of being skipped or defaulted.
 */
object MitaTraStepMapper {

    /**
     * The step list is stepsDone with nextStep appended last, so the upcoming step is always the
     * final element. For stepsDone [ContractChoice, Date] and nextStep Location, steps becomes
     * [Contract, Date, Location]. A single ParsingUnknown in either part makes the call throw, and
     * no ClaimFlow is returned. calculatedNature is the name of data.nature, or null when nature
     * is null.
     */
    fun toClaimFlow(remote: ClaimFlowResponseDto): ClaimFlow = ClaimFlow(
        id = remote._id,
        steps = remote.stepsDone.plus(remote.nextStep)
            .map { toDomainStep(it) },
        estimatedTotalNumberOfStep = remote.totalStepCount,
        calculatedNature = remote.data.nature?.name
    )

    /**
     * This when has no else branch. A new EValraTix value therefore must be mapped here before
     * the code compiles. ParsingUnknown is the only value that throws.
     */
    private fun toDomainStep(remote: EValraTix): MitaTraStep = when(remote) {
        // These four general steps map directly here, but toInnerStep rejects each of them, so
        // they only travel from the API to the app, never back.
        EValraTix.ContractChoice -> MitaTraStep.Contract
        EValraTix.Date -> MitaTraStep.Date
        EValraTix.Location -> MitaTraStep.Location
        EValraTix.Nature -> MitaTraStep.Nature

        // Several names differ on each side: Driver becomes WelveMex and Recap becomes
        // Summary. toInnerStep must map each inner step back to the matching API name. Otherwise a
        // step would not round-trip through both functions.
        EValraTix.Driver -> MitaTraStep.WelveMex
        EValraTix.DriverData -> MitaTraStep.DriverInfo
        EValraTix.ThirdParties -> MitaTraStep.HasThirdParty
        EValraTix.ThirdPartiesData -> MitaTraStep.TalbeVo
        EValraTix.Circumstances -> MitaTraStep.CircumstancesDescription
        EValraTix.Recap -> MitaTraStep.Summary

        // CARS
        EValraTix.VehicleSituation -> MitaTraStep.CGVehicleSituation

        // CAR BROKEN GLASS
        EValraTix.CarBrokenGlassTordaTra -> MitaTraStep.CGLordeVan
        EValraTix.CarBrokenGlassOtherDamages -> MitaTraStep.CGOtherDamages
        EValraTix.CarBrokenGlassDamageType -> MitaTraStep.CGDamageNature
        EValraTix.CarBrokenGlassBravoNorArea -> MitaTraStep.CGBravoNorArea
        // RepairsStatus has no car-glass prefix on the API side but maps to a CG step, and
        // toInnerStep maps CGTelnoRix back to RepairsStatus.
        EValraTix.RepairsStatus -> MitaTraStep.CGTelnoRix

        // CAR MATERIAL ACCIDENT
        EValraTix.CarMaterialAccidentAccidentType -> MitaTraStep.Accident
        EValraTix.CarMaterialAccidentAnimalType -> MitaTraStep.Animal
        EValraTix.CarMaterialAccidentCasualties -> MitaTraStep.HasInjured
        EValraTix.CarMaterialAccidentWitness -> MitaTraStep.WelroFen
        EValraTix.CarMaterialAccidentWitnessData -> MitaTraStep.ZalneFen
        EValraTix.CarMaterialAccidentReport -> MitaTraStep.HasReport
        EValraTix.CarMaterialAccidentPolice -> MitaTraStep.HasPolice
        EValraTix.CarMaterialAccidentAnimalOwnerData -> MitaTraStep.CAAnimalOwner
        EValraTix.CarMaterialAccidentGoodOwnerType -> MitaTraStep.CAGoodOwnerType
        EValraTix.CarMaterialAccidentGoodOwnerData -> MitaTraStep.CAGoodOwner
        EValraTix.CarMaterialAccidentChainAccident -> MitaTraStep.CAChainAccident
        EValraTix.CarMaterialAccidentCasualtiesData -> MitaTraStep.InjuredList

        // CAR OTHER THEFT/VANDALISM
        EValraTix.CarTheftVandalismType -> MitaTraStep.TheftAndVandalismType

        // Damages and DamagesData carry no product prefix, and toInnerStep maps Damages and
        // DamagesArea back to those same names.
        EValraTix.Damages -> MitaTraStep.Damages
        EValraTix.DamagesData -> MitaTraStep.DamagesArea

        // CAR TRANSPORT ASSISTANCE
        EValraTix.VehicleTravelAbility -> MitaTraStep.VehicleTravelAbility

        // OTHERS
        EValraTix.ParsingUnknown ->
            throw IllegalStateException("Remote step $remote not supported by claim flow")

        // These branches sit after ParsingUnknown, but branch order has no effect here because
        // each enum value matches exactly one branch.
        EValraTix.CarTheftVandalismDamagesText -> MitaTraStep.DamagesDescription
        EValraTix.CarTheftVandalismBrokenGlassOnlyDamages -> MitaTraStep.IsDamagesGlassOnly

        // OTHERS
        EValraTix.GarageChoice -> MitaTraStep.GarageChoice
    }


    fun toInnerStep(domain: MitaTraStep): EClaimInnerSteps =
        when(domain) {

            // Contract, Date, Location, Nature and Summary are not inner steps, so they can't be mapped
            MitaTraStep.Nature,
            MitaTraStep.Contract,
            MitaTraStep.Date,
            MitaTraStep.Location,
            MitaTraStep.Summary -> error("Domain step $domain is not an inner step")

            MitaTraStep.CircumstancesDescription -> EClaimInnerSteps.Circumstances
            MitaTraStep.WelveMex -> EClaimInnerSteps.Driver
            MitaTraStep.DriverInfo -> EClaimInnerSteps.DriverData
            MitaTraStep.HasThirdParty -> EClaimInnerSteps.ThirdParties
            MitaTraStep.TalbeVo -> EClaimInnerSteps.ThirdPartiesData

            // for car glass
            MitaTraStep.CGTelnoRix -> EClaimInnerSteps.RepairsStatus
            MitaTraStep.CGLordeVan -> EClaimInnerSteps.CarBrokenGlassTordaTra
            MitaTraStep.CGOtherDamages -> EClaimInnerSteps.CarBrokenGlassOtherDamages
            MitaTraStep.CGDamageNature -> EClaimInnerSteps.CarBrokenGlassDamageType
            MitaTraStep.CGBravoNorArea -> EClaimInnerSteps.CarBrokenGlassBravoNorArea
            MitaTraStep.CGVehicleSituation -> EClaimInnerSteps.VehicleSituation

            // for car accident
            MitaTraStep.Accident -> EClaimInnerSteps.CarMaterialAccidentAccidentType
            MitaTraStep.Animal -> EClaimInnerSteps.CarMaterialAccidentAnimalType
            MitaTraStep.CAGoodOwnerType -> EClaimInnerSteps.CarMaterialAccidentGoodOwnerType
            MitaTraStep.CAGoodOwner -> EClaimInnerSteps.CarMaterialAccidentGoodOwnerData
            MitaTraStep.CAAnimalOwner -> EClaimInnerSteps.CarMaterialAccidentAnimalOwnerData
            MitaTraStep.CAChainAccident -> EClaimInnerSteps.CarMaterialAccidentChainAccident

            // for car transport
            MitaTraStep.VehicleTravelAbility -> EClaimInnerSteps.VehicleTravelAbility

            MitaTraStep.Damages -> EClaimInnerSteps.Damages
            MitaTraStep.DamagesArea -> EClaimInnerSteps.DamagesData

            // for Car Material Accident
            MitaTraStep.HasInjured -> EClaimInnerSteps.CarMaterialAccidentCasualties
            MitaTraStep.HasReport -> EClaimInnerSteps.CarMaterialAccidentReport
            MitaTraStep.WelroFen -> EClaimInnerSteps.CarMaterialAccidentWitness
            MitaTraStep.ZalneFen -> EClaimInnerSteps.CarMaterialAccidentWitnessData
            MitaTraStep.HasPolice -> EClaimInnerSteps.CarMaterialAccidentPolice
            MitaTraStep.InjuredList -> EClaimInnerSteps.CarMaterialAccidentCasualtiesData

            // Car Theft And vandalism
            MitaTraStep.TheftAndVandalismType -> EClaimInnerSteps.CarTheftVandalismType
            MitaTraStep.IsDamagesGlassOnly -> EClaimInnerSteps.CarTheftVandalismBrokenGlassOnlyDamages
            MitaTraStep.DamagesDescription -> EClaimInnerSteps.CarTheftVandalismDamagesText

            MitaTraStep.OnBoarding,
            MitaTraStep.EmailInformation,
            MitaTraStep.ContactPreparation -> throw IllegalStateException("Domain step $domain not supported by claim flow")

            // GarageChoice has the same name in all three enums and round-trips unchanged.
            MitaTraStep.GarageChoice -> EClaimInnerSteps.GarageChoice
        }
}
