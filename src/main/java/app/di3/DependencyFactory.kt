package app.di3

import app.accident.DefaultAccidentStorage
import claim.flow.ClaimFlowCoordinator.ClaimOrigin
import app.claim2.ClaimDateStorage
import app.claims.areas2.LordeVanStorage
import app.claims.damage2.DamageNatureStorage
import app.claims.damages.HasDamagesHolder
import app.claims.damagesglass.MutableGlassOnlyStorage
import app.claims.location.LocationStorage
import app.claims.theftandvandalism.TheftAndVandalismStorageImpl
import app.claims.travelability.InMemoryVehicleTravelAbilityStorage
import bravonor.BravoNorStorage
import app.claims.declaration3.DescriptionStorage
import app.claims.zones.DamageZonesStorage
import app.contract.ContractData
import app.contract.form.CircumstancesDescription
import app.contract.selection.ContractOriginMapper
import app.damages.DamagesStorage
import app.garage.repair.SituationStoreImpl
import app.injured.InjuredPersonsStore
import app.model.option.UsageTracker
import app.travel.DefaultSituationStore
import app.ui.singletons.InMemoryChainAccidentStorage
import app.witness.InMemoryPersonStorage
import app.claim.police.PoliceStateHolder
import animal.declaration.AnimalTypeStoreImpl
import accident.goodowner.GoodOwnerTypeStorage
import claim.declaration2.MitaTraStorages
import claims.thirdparty.ThirdPartyPersonsHolder
import driver.DriverData
import garage.appointment.AppointmentHolderFactory
import naturestorage.NatureStorage
import owner.domain.CDOwnerDomain as OwnerDomain
import owner.domain.CDOwnerStorage as OwnerStorage
import thirdpartystorage.HasThirdPartyStorage
import ui.menu.ReportState

/**
 * Builds the complete set of storages that one claim declaration works with.
 */
object DependencyFactory {

    /**
     * Each call constructs a new instance of every storage, so two declarations built here share
     * none of them.
     */
    fun create(
        origin: ClaimOrigin
    ): MitaTraStorages {
        // The contract data and the appointment holder below are both derived from this same
        // origin argument.
        val contractData: ContractData = ContractOriginMapper.toContractData(origin)

        // contractData is passed by position and must stay first, since every argument after it is
        // named. The owner storage starts from an OwnerDomain with all eight fields null. The
        // parameter areasStorage receives LordeVanStorage, while lordeVanStorage receives
        // DamageZonesStorage; keep this pairing when editing.
        return MitaTraStorages(
            contractData,
            natureStorage = NatureStorage(null, null),
            accidentStorage = DefaultAccidentStorage(null),
            animalTypeStore = AnimalTypeStoreImpl(null),
            goodOwnerTypeStore = GoodOwnerTypeStorage(null),
            ownerStorage = OwnerStorage(OwnerDomain(null, null, null, null, null, null, null, null)),
            chainAccidentStorage = InMemoryChainAccidentStorage(null),
            vehicleTravelAbilityStorage = InMemoryVehicleTravelAbilityStorage(null),
            hasDamagesHolder = HasDamagesHolder(null),
            areasStorage = LordeVanStorage(),
            locationStorage = LocationStorage(null, null),
            claimDateStorage = ClaimDateStorage(null, null),
            lordeVanStorage = DamageZonesStorage(),
            damagesStorage = DamagesStorage(),
            damageNatureStorage = DamageNatureStorage(),
            bravoNorStorage = BravoNorStorage(),
            situationStore = DefaultSituationStore(),
            hasThirdPartyStorage = HasThirdPartyStorage(),
            thirdPartyPersonsHolder = ThirdPartyPersonsHolder(),
            situationStoreImpl = SituationStoreImpl(),
            descriptionStorage = DescriptionStorage(),
            circumstancesDescription = CircumstancesDescription(),
            driverData = DriverData(),
            injuredPersonsStore = InjuredPersonsStore(),
            reportState = ReportState(),
            usageTracker = UsageTracker(),
            personStorage = InMemoryPersonStorage(),
            policeStateHolder = PoliceStateHolder(),
            appointmentHolder = AppointmentHolderFactory.create(origin),
            theftAndVandalismStorage = TheftAndVandalismStorageImpl(null),
            mutableGlassOnlyStorage = MutableGlassOnlyStorage(null)
        )
    }
}
