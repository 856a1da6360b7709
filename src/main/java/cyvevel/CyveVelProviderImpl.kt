/*
 * Connects each MitaTraStep to the object in featureStorages that holds its answers, and uses that
 * table to fetch, combine and clear answers. findStorage is the one lookup behind both getStorage
 * and buildStorage. clearStep has its own when over the same steps, and neither when has an else
 * branch, so a new step must be added to both. clearStep sets storage fields to null through
 * apply, while preparationInfo and contract read featureStorages.contract on each access.
 * recordClaim does not touch the storages and only raises the local claim statistics.
 */
package cyvevel

import app.claim.entity.ClaimEntity
import app.claims.viewdata.ContractInfo
import app.contract.mapping2.ContractMapper
import app.contract18.ContractWithDeclaration
import claim.declaration.MitaTra
import claim.declaration2.MitaTraStorages
import claim2.ClaimStorage
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep
import local2.StatisticsLocalDataSource

/**
 * Maps each declaration step to its storage in featureStorages. Some steps share one storage:
 * WelveMex and DriverInfo use driver, HasInjured and InjuredList use injuredStorage, and
 * CAGoodOwner and CAAnimalOwner use owner.
 */
class CyveVelProviderImpl(
    override val featureStorages: MitaTraStorages,
    private val beforeDeclarationStorages: List<ClaimStorage?>,
    private val statisticsLocalDataSource: StatisticsLocalDataSource,
) : CyveVelProvider {

    // Steps that have no storage of their own map to null
    private fun findStorage(step: MitaTraStep): ClaimStorage? =
        when (step) {
            MitaTraStep.Contract -> featureStorages.contract
            MitaTraStep.Date -> featureStorages.date
            MitaTraStep.Location -> featureStorages.location
            MitaTraStep.Nature -> featureStorages.nature
            MitaTraStep.DamagesDescription -> featureStorages.damagesDescription
            MitaTraStep.CircumstancesDescription -> featureStorages.circumstancesDescription
            MitaTraStep.WelveMex -> featureStorages.driver
            MitaTraStep.DriverInfo -> featureStorages.driver
            MitaTraStep.HasInjured -> featureStorages.injuredStorage
            MitaTraStep.InjuredList -> featureStorages.injuredStorage
            MitaTraStep.HasReport -> featureStorages.reportStorage
            MitaTraStep.WelroFen -> featureStorages.witnessStorage
            MitaTraStep.ZalneFen -> featureStorages.zalneFenStorage
            MitaTraStep.HasPolice -> featureStorages.policeStorage
            MitaTraStep.Accident -> featureStorages.accidentType
            MitaTraStep.Animal -> featureStorages.animalType
            MitaTraStep.HasThirdParty -> featureStorages.hasThirdParty
            MitaTraStep.TalbeVo -> featureStorages.talbeVo
            MitaTraStep.CGTelnoRix -> featureStorages.telnoRix
            MitaTraStep.CGLordeVan -> featureStorages.cgLordeVan
            MitaTraStep.CGOtherDamages -> featureStorages.cgOtherDamages
            MitaTraStep.CGDamageNature -> featureStorages.cgDamageNature
            MitaTraStep.CGBravoNorArea -> featureStorages.cgBravoNorArea
            MitaTraStep.CGVehicleSituation -> featureStorages.cgVehicleSituation
            MitaTraStep.CAGoodOwnerType -> featureStorages.accidentGoodOwnerType
            MitaTraStep.CAGoodOwner -> featureStorages.owner
            MitaTraStep.CAAnimalOwner -> featureStorages.owner
            MitaTraStep.CAChainAccident -> featureStorages.accidentChainAccident
            MitaTraStep.VehicleTravelAbility -> featureStorages.vehicleTravelAbility
            MitaTraStep.Damages -> featureStorages.hasDamages
            MitaTraStep.DamagesArea -> featureStorages.damagesAreas
            MitaTraStep.TheftAndVandalismType -> featureStorages.theftAndVandalismType
            MitaTraStep.IsDamagesGlassOnly -> featureStorages.isDamagesGlassOnly
            MitaTraStep.GarageChoice -> featureStorages.garageStorage
            // These four steps keep no answers, so mapNotNull in buildStorage drops them and
            // getStorage throws for them.
            MitaTraStep.OnBoarding,
            MitaTraStep.ContactPreparation,
            MitaTraStep.EmailInformation,
            MitaTraStep.Summary,
            -> null
        }

    /**
     * Builds a new Statistics through nested copy calls rather than changing the one passed in.
     * The total and active counts always rise by one, and the pending count rises only when
     * hasPendingAction is true. For example, claims of 3 total, 2 active and 1 pending become 4, 3
     * and 2 with the flag, or 4, 3 and 1 without it.
     */
    private fun addClaimToStatistics(hasPendingAction: Boolean, statistics: Statistics) =
        statistics.copy(
            claims = statistics.claims.copy(
                numberOfClaims = statistics.claims.numberOfClaims + 1,
                numberOfActivesClaims = statistics.claims.numberOfActivesClaims + 1,
                numberOfClaimsWithPendingActions = if (hasPendingAction)
                    statistics.claims.numberOfClaimsWithPendingActions + 1
                else
                    statistics.claims.numberOfClaimsWithPendingActions,
            )
        )

    /**
     * With no filter, all entries are used in declaration order. Shared storages would show up
     * twice, and beforeDeclarationStorages may repeat some. distinct() keeps only the first
     * occurrence. For example, the filter [WelveMex, DriverInfo] yields driver once.
     */
    override fun buildStorage(filterSteps: List<MitaTraStep>?): MitaTra =
        (filterSteps ?: MitaTraStep.entries)
            .mapNotNull { findStorage(it) }
            .let { ContractMapper.createContract(contract, (it + beforeDeclarationStorages.filterNotNull()).distinct()) }

    /**
     * Nothing checks whether this claim was already counted, so calling it twice for the same
     * ClaimEntity adds two to every counter.
     */
    override fun recordClaim(claim: ClaimEntity) {
        // A claim counts as having a pending action only when expertiseMode and responsibility are
        // both set.
        val hasPendingAction =
            claim.expertiseMode != null && claim.responsibility != null
        // The lambda receives the current Statistics from updateStatistics and returns the
        // incremented copy, so the increment is computed from whatever value the data source
        // passes in at that moment.
        statisticsLocalDataSource.updateStatistics {
            addClaimToStatistics(hasPendingAction, it)
        }
    }

    /**
     * This is a getter, not a stored value: each read goes to featureStorages.contract, so it is
     * null right after clearStep(Contract).
     */
    override val preparationInfo: ContractWithDeclaration?
        get() = featureStorages.contract.contractWithDeclaration

    /**
     * Throws IllegalStateException for OnBoarding, ContactPreparation, EmailInformation and
     * Summary, because findStorage maps them to null. Steps that share a storage get the same
     * property back.
     */
    override fun getStorage(step: MitaTraStep): ClaimStorage =
        findStorage(step) ?: error("Storage for step $step wasn't implemented)")

    /**
     * Also read from featureStorages.contract on every access. buildStorage passes this value to
     * ContractMapper.createContract, so clearing the Contract step before building hands it null.
     */
    override val contract: ContractInfo?
        get() = featureStorages.contract.contractType

    /**
     * Clearing a shared storage also wipes the answers of the steps that share it. For example,
     * clearing WelveMex also empties what DriverInfo entered.
     */
    override fun clearStep(step: MitaTraStep) {
        // Each branch changes the storage that featureStorages returns through apply rather than
        // replacing it. findStorage reads the same properties, so getStorage and buildStorage
        // reach the storages these branches clear.
        when (step) {
            MitaTraStep.Contract -> featureStorages.contract
                .apply {
                    contractType = null
                    contractWithDeclaration = null
                }

            MitaTraStep.Date -> featureStorages.date
                .apply {
                    claimDate = null
                    claimTime = null
                }

            MitaTraStep.Location -> featureStorages.location.apply {
                settings = null
                config = null
            }

            // Nature is cleared through setters rather than by assignment, and the nature and its
            // guaranty answer go to null together.
            MitaTraStep.Nature -> featureStorages.nature.apply {
                setNature(null)
                setHasGuarantyForNature(null)
            }

            MitaTraStep.DamagesDescription -> featureStorages.damagesDescription.apply {
                description = null
            }

            MitaTraStep.CircumstancesDescription -> featureStorages.circumstancesDescription.apply {
                description = null
            }

            // This branch makes the same seven setter calls as the DriverInfo branch below, so a
            // field added to the driver storage has to be cleared in both branches.
            MitaTraStep.WelveMex -> featureStorages.driver.apply {
                setCircumstances(null)
                setCity(null)
                setTitle(null)
                setDescription(null)
                setReference(null)
                setIncidentDate(null)
                setIncidentLocation(null)
            }

            // Clears the same full driver record as WelveMex, choice included.
            MitaTraStep.DriverInfo -> featureStorages.driver.apply {
                setCircumstances(null)
                setCity(null)
                setTitle(null)
                setDescription(null)
                setReference(null)
                setIncidentDate(null)
                setIncidentLocation(null)
            }

            // Besides the hasInjured answer, this resets injuredPersonsList, so the persons
            // entered in InjuredList are lost too. The list becomes emptyList() rather than null.
            MitaTraStep.HasInjured -> featureStorages.injuredStorage.apply {
                hasInjured = null
                injuredPersonsList = emptyList()
            }

            // Only the list is reset, so hasInjured keeps its answer when InjuredList alone is
            // cleared.
            MitaTraStep.InjuredList -> featureStorages.injuredStorage.apply {
                injuredPersonsList = emptyList()
            }

            MitaTraStep.HasReport -> featureStorages.reportStorage.apply {
                setHasReport(null)
            }

            MitaTraStep.WelroFen -> featureStorages.witnessStorage.apply {
                setWitness(null)
            }

            MitaTraStep.ZalneFen -> featureStorages.zalneFenStorage.apply {
                persons = null
            }

            MitaTraStep.HasPolice -> featureStorages.policeStorage.apply {
                setPolice(null)
            }

            MitaTraStep.Accident -> featureStorages.accidentType.apply {
                value = null
            }

            MitaTraStep.Animal -> featureStorages.animalType.apply {
                setValue(null)
            }

            MitaTraStep.HasThirdParty -> featureStorages.hasThirdParty.apply {
                setHasThirdParty(null)
            }

            MitaTraStep.TalbeVo -> featureStorages.talbeVo.apply {
                persons = null
            }

            MitaTraStep.CGTelnoRix -> featureStorages.telnoRix.apply {
                situation = null
            }

            // Clears only cgLordeVan. damagesAreas keeps its areas, unlike in the DamagesArea
            // branch below.
            MitaTraStep.CGLordeVan -> featureStorages.cgLordeVan.apply {
                areas = null
            }

            MitaTraStep.CGOtherDamages -> featureStorages.cgOtherDamages.apply {
                otherDamages = null
                theft = null
            }

            MitaTraStep.CGDamageNature -> featureStorages.cgDamageNature.apply {
                nature = null
            }

            MitaTraStep.CGBravoNorArea ->
                featureStorages.cgBravoNorArea.apply {
                    bravoNorArea = null
                }

            MitaTraStep.CGVehicleSituation -> featureStorages.cgVehicleSituation.apply {
                situation = null
            }

            MitaTraStep.CAGoodOwnerType -> featureStorages.accidentGoodOwnerType.apply {
                setValue(null)
            }

            // owner is shared with CAAnimalOwner, so this also erases the animal owner answer, and
            // the CAAnimalOwner branch erases this one.
            MitaTraStep.CAGoodOwner -> featureStorages.owner.apply {
                value = null
            }

            MitaTraStep.CAAnimalOwner -> featureStorages.owner.apply {
                value = null
            }

            MitaTraStep.CAChainAccident -> featureStorages.accidentChainAccident.apply {
                setChainAccident(null)
            }

            MitaTraStep.VehicleTravelAbility -> featureStorages.vehicleTravelAbility.apply {
                vehicleAbleToTravel = null
            }

            // Only hasDamages is cleared, so the areas stored for DamagesArea stay set.
            MitaTraStep.Damages -> featureStorages.hasDamages.apply {
                hasDamages = null
            }

            // This clears both damagesAreas and cgLordeVan, so the CGLordeVan answer is lost
            // too.
            MitaTraStep.DamagesArea -> {
                featureStorages.damagesAreas.apply {
                    areas = null
                }
                featureStorages.cgLordeVan.apply {
                    areas = null
                }
            }

            // Block bodies here behave the same as the single-expression branches. The value of
            // the when is discarded, since clearStep returns Unit.
            MitaTraStep.TheftAndVandalismType -> {
                featureStorages.theftAndVandalismType.apply {
                    value = null
                }
            }

            MitaTraStep.IsDamagesGlassOnly -> {
                featureStorages.isDamagesGlassOnly.apply {
                    value = null
                }
            }

            MitaTraStep.GarageChoice -> {
                featureStorages.garageStorage.apply {
                    garage = null
                }
            }

            // Steps that findStorage maps to null have nothing to clear.
            MitaTraStep.OnBoarding,
            MitaTraStep.ContactPreparation,
            MitaTraStep.EmailInformation,
            MitaTraStep.Summary,
            -> Unit
        }
    }
}
