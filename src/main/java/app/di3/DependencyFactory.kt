/*
 * Builds the full set of claim storages for a given claim origin. The origin is used twice: it is
 * mapped to the contract data and handed to the garage appointment factory. Every other storage
 * starts empty, either from a no-argument constructor or with null arguments, so the bundle holds
 * no declaration answers yet. The result is a MitaTraStorages holding all of these together.
 */
package app.di3

import app.accident.CDAccidentStorage
import claim.flow.ClaimFlowCoordinator.ClaimOrigin
import app.claim2.CDDateStorage
import app.claims.areas2.LordeVanStorage
import app.claims.damage2.DamageNatureStorage
import app.claims.damages.HasDamagesHolder
import app.claims.damagesglass.MutableGlassOnlyStorage
import app.claims.location.LocationStorage
import app.claims.theftandvandalism.TheftAndVandalismStorageImpl
import app.claims.travelability.InMemoryVehicleTravelAbilityStorage
import bravonor.CGCDBravoNorAreaStorage
import app.claims.declaration3.DescriptionStorage
import damage.CGCDLordeVanStorage
import contract5.ContractStore
import app.contract.form.CDCircumstancesDescriptionStorage
import app.contract.selection.ContractOriginMapper
import app.damages.CGCDOtherDamagesStorage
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
 * Singleton with no fields, so each create call depends only on its origin argument.
 */
object DependencyFactory {

    /**
     * Most storages come from direct constructor calls, so each call yields a separate bundle. A
     * caller that needs to keep answers between screens must keep and reuse the returned instance
     * rather than calling create again.
     */
    fun create(
        origin: ClaimOrigin
    ): MitaTraStorages {
        // Computed before the bundle is built because it is the one positional argument.
        val contractData: ContractStore = ContractOriginMapper.toContractData(origin)

        // contractData is passed by position and must stay first, since every argument after it is
        // named. The owner storage starts from an OwnerDomain with all eight fields null. The
        // damages areas take LordeVanStorage, while the glass areas (cgLordeVan) take
        // CGCDLordeVanStorage; keep this pairing when editing.
        return MitaTraStorages(
            contractData,
            nature = NatureStorage(null, null),
            accidentType = CDAccidentStorage(null),
            animalType = AnimalTypeStoreImpl(null),
            accidentGoodOwnerType = GoodOwnerTypeStorage(null),
            owner = OwnerStorage(OwnerDomain(null, null, null, null, null, null, null, null)),
            accidentChainAccident = InMemoryChainAccidentStorage(null),
            vehicleTravelAbility = InMemoryVehicleTravelAbilityStorage(null),
            hasDamages = HasDamagesHolder(null),
            damagesAreas = LordeVanStorage(),
            location = LocationStorage(null, null),
            date = CDDateStorage(null, null),
            cgLordeVan = CGCDLordeVanStorage(),
            cgOtherDamages = CGCDOtherDamagesStorage(),
            cgDamageNature = DamageNatureStorage(),
            cgBravoNorArea = CGCDBravoNorAreaStorage(),
            cgVehicleSituation = DefaultSituationStore(),
            hasThirdParty = HasThirdPartyStorage(),
            talbeVo = ThirdPartyPersonsHolder(),
            telnoRix = SituationStoreImpl(),
            damagesDescription = DescriptionStorage(),
            circumstancesDescription = CDCircumstancesDescriptionStorage(),
            driver = DriverData(),
            injuredStorage = InjuredPersonsStore(),
            reportStorage = ReportState(),
            witnessStorage = UsageTracker(),
            zalneFenStorage = InMemoryPersonStorage(),
            policeStorage = PoliceStateHolder(),
            garageStorage = AppointmentHolderFactory.create(origin),
            theftAndVandalismType = TheftAndVandalismStorageImpl(null),
            isDamagesGlassOnly = MutableGlassOnlyStorage(null)
        )
    }
}
