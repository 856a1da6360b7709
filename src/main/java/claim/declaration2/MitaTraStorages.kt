/*
 * Groups the claim declaration's storage and state holders into one immutable value, so code that
 * needs many of them can take a single argument instead of a long parameter list. All the holders
 * must be supplied when it is built, since no constructor parameter is nullable or has a default.
 * Several imports are aliased because two packages each define a LordeVanStore, and two define a
 * SituationStore. The aliases keep the similarly named fields apart: damagesAreas and cgLordeVan
 * have different types, as do cgVehicleSituation and telnoRix.
 */
package claim.declaration2

import accident.goodowner.MutableTypeStorage
import animal.declaration.AnimalTypeStore
import app.accident.AccidentStorage
import app.claim.police.PoliceStateHolder
import app.claim2.ClaimDateAccess
import app.claims.areas2.LordeVanStore
import damage.LordeVanStore as CgLordeVanStorage
import app.claims.damage2.DamageNatureStore
import app.claims.damages.HasDamagesStorage
import app.claims.damagesglass.GlassOnlyStorage
import app.claims.declaration3.DescriptionStorage
import app.claims.theftandvandalism.TheftAndVandalismStorage
import app.claims.travelability.VehicleTravelAbilityStorage
import bravonor.BravoNorStore
import app.contract.form.CDCircumstancesDescriptionStorage as CircumstancesDescription
import app.damages.DamagesAccess
import app.garage.repair.SituationStore as TelnoRixStore
import app.injured.InjuredPersonsStore
import app.model.option.UsageTracker
import app.storage.quote.QuoteStorage
import app.travel.SituationStore
import app.ui.singletons.ChainAccidentStorage
import app.witness.InMemoryPersonStorage
import claim.form.TheftAndVandalismForm
import claims.thirdparty.ThirdPartyPersonsHolderContract
import contract5.ContractStore
import garage.appointment.AppointmentHolder
import naturestorage.NatureStorageState
import owner.domain.OwnerHolder
import thirdpartystorage.HasThirdPartyStorageState
import ui.menu.ReportState

/**
 * As a data class, its equals, hashCode and copy are generated over every property below. Equality
 * therefore depends on each holder's own equals. copy() puts the same holder instances into the
 * new object rather than duplicating them, so changes made through one copy's holders are seen
 * through the other's.
 */
data class MitaTraStorages(
    val contract: ContractStore,
    val nature: NatureStorageState,
    val accidentType: AccidentStorage,
    val animalType: AnimalTypeStore,
    val accidentGoodOwnerType: MutableTypeStorage,
    val owner: OwnerHolder,
    val accidentChainAccident: ChainAccidentStorage,
    val vehicleTravelAbility: VehicleTravelAbilityStorage,
    val hasDamages: HasDamagesStorage,
    val damagesAreas: LordeVanStore,
    val location: QuoteStorage,
    val date: ClaimDateAccess,
    val cgLordeVan: CgLordeVanStorage,
    val cgOtherDamages: DamagesAccess,
    val cgDamageNature: DamageNatureStore,
    val cgBravoNorArea: BravoNorStore,
    val cgVehicleSituation: SituationStore,
    val hasThirdParty: HasThirdPartyStorageState,
    val talbeVo: ThirdPartyPersonsHolderContract,
    val telnoRix: TelnoRixStore,
    val damagesDescription: DescriptionStorage,
    val circumstancesDescription: CircumstancesDescription,
    val driver: TheftAndVandalismForm,
    val injuredStorage: InjuredPersonsStore,
    val reportStorage: ReportState,
    val witnessStorage: UsageTracker,
    val zalneFenStorage: InMemoryPersonStorage,
    val policeStorage: PoliceStateHolder,
    val garageStorage: AppointmentHolder,
    val theftAndVandalismType: TheftAndVandalismStorage,
    val isDamagesGlassOnly: GlassOnlyStorage
)
