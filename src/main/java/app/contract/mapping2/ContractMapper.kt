/*
 * Builds one MitaTra claim declaration out of a loose list of ClaimStorage objects, where each
 * storage holds one answer the user gave. Every private helper looks for the first entry of one
 * storage type with filterIsInstance().firstOrNull(), reads a single value from it and returns
 * null when that storage is absent. createContract calls the helpers one after another and passes
 * their results to the MitaTra constructor. buildDetails does the same for the car-only fields. No
 * state is kept between calls, so the only ordering that matters is the order of the list: when
 * several storages share a type, the earliest one wins.
 */
package app.contract.mapping2

import accident.goodowner.MutableTypeStorage
import animal.declaration.AnimalTypeStore
import app.accident.AccidentStorage
import app.claim.police.PoliceState
import app.claim2.ClaimDateAccess
import app.claims.areas2.LordeVanStore as AreasLordeVanStore
import app.claims.damage2.DamageNatureStore
import app.claims.damages.HasDamagesStorage
import app.claims.damagesglass.GlassOnlyStorage
import app.claims.declaration3.DescriptionStorage
import app.claims.icons.NatureMapper
import app.travel.VehicleSituation as Payment
import app.travel.SituationStore as PaymentStorage
import app.claims.theftandvandalism.TheftAndVandalismStorage
import app.claims.travelability.VehicleTravelAbilityStorage
import app.claims.viewdata.ContractInfo
import bravonor.BravoNorStore
import app.contract.form.CDCircumstancesDescriptionStorage as CircumstancesDescription
import app.damages.DamagesAccess
import app.garage.repair.SituationStore
import app.garage5.ClaimGarageAppointment as GarageAppointment
import app.injured.InjuredPersonsState
import app.model.option.WitnessHolder
import app.storage.quote.QuoteStorage
import app.ui.singletons.ChainAccidentStorage
import app.witness.PersonStorage
import claim.declaration.CarDeclaration
import claim.declaration.MitaTra
import claim.declaration.ContractRelation
import claim.declaration.LordeVan
import claim.declaration.Location as Location2
import claim.declaration.Person
import claim.declaration.PersonRole
import claim.declaration.ThirdParty
import claim2.ClaimStorage
import claim.form.TheftAndVandalismForm
import claim.model.DamageCause
import claims.thirdparty.ThirdPartyPersonsHolder
import contract5.ContractStore
import damage.LordeVanStore
import garage.appointment.AppointmentHolder
import garage2.GSGarage as Garage
import app.address.form.Address as GarageAddress
import location2.AddressData
import owner.domain.OwnerHolder
import thirdpartystorage.HasThirdPartyStorageState as HasThirdPartyStorage
import ui.menu.ReportStateHolder
import java.time.LocalDateTime
import java.util.UUID

object ContractMapper {

    /**
     * Gathers the car-specific answers into a CarDeclaration; several fields go through helpers
     * whose names differ from the storage they read (for example findRenewable reads
     * HasDamagesStorage and findConfidential reads VehicleTravelAbilityStorage).
     */
    private fun buildDetails(
        contractType: ContractInfo?,
        declarationContextList: List<ClaimStorage>
    ): CarDeclaration? {
        // A null contractType or any non-Car variant gives no car section at all, even when car
        // storages are present in the list.
        if (contractType !is ContractInfo.Car) return null

        // Fields are resolved independently, so DamagesAccess is searched twice (once for theft,
        // once for otherDamages); both reads hit the same first DamagesAccess entry.
        return CarDeclaration(
            owner = declarationContextList.filterIsInstance<OwnerHolder>().firstOrNull()?.value,
            hasDamages = findRenewable(declarationContextList),
            isDamagesGlassOnly = declarationContextList.filterIsInstance<GlassOnlyStorage>().firstOrNull()?.value,
            lordeVan = findRecipients(declarationContextList),
            damageType = declarationContextList.filterIsInstance<DamageNatureStore>().firstOrNull()?.nature,
            itemsStolen = declarationContextList.filterIsInstance<DamagesAccess>().firstOrNull()?.theft,
            otherDamages = declarationContextList.filterIsInstance<DamagesAccess>().firstOrNull()?.otherDamages,
            vehicleSituation = findPayment(declarationContextList),
            repairStatus = declarationContextList.filterIsInstance<SituationStore>().firstOrNull()?.situation,
            bravoNorArea = declarationContextList.filterIsInstance<BravoNorStore>()
                .firstOrNull()?.bravoNorArea,
            accidentType = declarationContextList.filterIsInstance<AccidentStorage>().firstOrNull()?.value,
            isChainAccident = declarationContextList.filterIsInstance<ChainAccidentStorage>().firstOrNull()?.getChainAccident(),
            animalType = declarationContextList.filterIsInstance<AnimalTypeStore>().firstOrNull()?.getValue(),
            goodOwnerType = declarationContextList.filterIsInstance<MutableTypeStorage>().firstOrNull()?.value,
            isAccidentReportCompleted = findAutoRenew(declarationContextList),
            isPoliceInvolved = findTerminable(declarationContextList),
            isVehicleAbleToTravel = findConfidential(declarationContextList),
            theftAndVandalismType = declarationContextList.filterIsInstance<TheftAndVandalismStorage>().firstOrNull()?.value
        )
    }

    private fun findDescription(declarationContextList: List<ClaimStorage>): String? {
        return declarationContextList.filterIsInstance<CircumstancesDescription>().firstOrNull()?.description
    }

    private fun findAltDescription(declarationContextList: List<ClaimStorage>): String? {
        return declarationContextList.filterIsInstance<DescriptionStorage>().firstOrNull()?.description
    }


    /**
     * Date and time are stored apart; both must be set, so a claim with a date but no time yields
     * null rather than a midnight default.
     */
    private fun findDateTime(declarationContextList: List<ClaimStorage>): LocalDateTime? {
        val claimDateAccess = declarationContextList.filterIsInstance<ClaimDateAccess>().firstOrNull() ?: return null
        val date = claimDateAccess.claimDate ?: return null
        val time = claimDateAccess.claimTime ?: return null
        return LocalDateTime.of(date, time)
    }


    /**
     * Builds the driver from a TheftAndVandalismForm, pairing its getters with Person fields
     * exactly as written below.
     */
    private fun mapDriverStorage(storage: TheftAndVandalismForm): Person? {
        // Each `?: return null` inside the argument list leaves the whole function before Person
        // is built. getDamageDetails, getCity and getTitle are therefore required, while the
        // remaining getters may be null.
        return Person(
            role = PersonRole.Driver,
            contractRelation = storage.getDamageDetails() ?: return null,
            firstName = storage.getCity() ?: return null,
            lastName = storage.getTitle() ?: return null,
            phoneNumber = storage.getReference(),
            email = storage.getDescription(),
            driverLicenseDate = storage.getIncidentDate(),
            driverLicenseNumber = storage.getIncidentLocation()
        )
    }

    /**
     * firstNotNullOfOrNull walks the list in order, and the first entry that produces a non-null
     * Person is used. An InjuredPersonsState without a usable driver does not stop the search, so
     * a later TheftAndVandalismForm can still supply one.
     */
    private fun findDriver(declarationContextList: List<ClaimStorage>): Person? {
        return declarationContextList.firstNotNullOfOrNull {
            when (it) {
                is InjuredPersonsState -> mapDriverFromContract(it)
                is TheftAndVandalismForm -> mapDriverStorage(it)
                else -> null
            }
        }
    }


    private fun mapDriverFromContract(storage: InjuredPersonsState): Person? {
        // Only the first person whose role is Driver is considered. If that person lacks a first
        // or last name, the result is null, even when another Driver entry further down is
        // complete.
        val driver = storage.injuredPersonsList.firstOrNull { it.role == PersonRole.Driver } ?: return null
        return Person(
            role = PersonRole.Driver,
            contractRelation = driver.contractRelation,
            firstName = driver.firstName ?: return null,
            lastName = driver.lastName ?: return null,
            phoneNumber = driver.phoneNumber,
            email = driver.email,
            driverLicenseDate = driver.drivingLicenseDate,
            driverLicenseNumber = driver.drivingLicenseNumber,
            licensePlate = driver.licensePlate,
            insurerName = driver.insurerName
        )
    }

    /**
     * findParty, findPartyContact and findPartyIdentity all read the same first AppointmentHolder,
     * so the garage, appointment and address always come from one storage.
     */
    private fun findParty(declarationContextList: List<ClaimStorage>): Garage? {
        val storage = declarationContextList.filterIsInstance<AppointmentHolder>().firstOrNull() ?: return null
        return storage.garage
    }

    private fun findPartyContact(declarationContextList: List<ClaimStorage>): GarageAppointment? {
        val storage = declarationContextList.filterIsInstance<AppointmentHolder>().firstOrNull() ?: return null
        return storage.appointment
    }

    private fun findPartyIdentity(declarationContextList: List<ClaimStorage>): GarageAddress? {
        val storage = declarationContextList.filterIsInstance<AppointmentHolder>().firstOrNull() ?: return null
        return storage.appointmentAddress
    }

    private fun findActive(declarationContextList: List<ClaimStorage>): Boolean? {
        // Returns hasInjured as stored, which can be null even when the storage exists.
        val storage = declarationContextList.filterIsInstance<InjuredPersonsState>().firstOrNull() ?: return null
        return storage.hasInjured
    }

    private fun findAuthorized(declarationContextList: List<ClaimStorage>): Boolean? {
        val storage = declarationContextList.filterIsInstance<HasThirdPartyStorage>().firstOrNull() ?: return null
        return storage.hasThirdParty()
    }

    private fun findVerified(declarationContextList: List<ClaimStorage>): Boolean? {
        val storage = declarationContextList.filterIsInstance<WitnessHolder>().firstOrNull() ?: return null
        return storage.getWitness()
    }

    /**
     * Maps every injured person and keeps each one's own role, unlike the witness and driver
     * mappers, which force a role.
     */
    private fun findDrivers(declarationContextList: List<ClaimStorage>): List<Person>? {
        val storage = declarationContextList.filterIsInstance<InjuredPersonsState>().firstOrNull() ?: return null
        // Anything other than exactly true (false or unanswered) suppresses the list, even if
        // injuredPersonsList still holds entries from an earlier answer. With true and an empty
        // list, the result is an empty list, not null.
        if (storage.hasInjured != true) return null
        return storage.injuredPersonsList.map {
            Person(
                role = it.role,
                contractRelation = it.contractRelation,
                firstName = it.firstName,
                lastName = it.lastName,
                phoneNumber = it.phoneNumber,
                email = it.email,
                driverLicenseDate = it.drivingLicenseDate,
                driverLicenseNumber = it.drivingLicenseNumber,
                licensePlate = it.licensePlate,
                insurerName = it.insurerName
            )
        }
    }

    /**
     * Feeds isOtherDriver. The result is false, never null, when no form exists, and true only
     * when the form's damage details equal ContractRelation.None.
     */
    private fun hasNoState(declarationContextList: List<ClaimStorage>): Boolean {
        val storage = declarationContextList.filterIsInstance<TheftAndVandalismForm>().firstOrNull() ?: return false
        return storage.getDamageDetails() == ContractRelation.None
    }

    /**
     * The address comes from the QuoteStorage config when there is one. Otherwise it falls back to
     * the location on the contract's housing declaration.
     */
    private fun findLocation(declarationContextList: List<ClaimStorage>): Location2? {
        val quoteStorage = declarationContextList.filterIsInstance<QuoteStorage>().firstOrNull()
        val address = quoteStorage?.config ?: run {
            // These `return null` calls inside run exit findLocation itself, so any missing link
            // in the contract chain drops the whole location.
            val contractStore = declarationContextList.filterIsInstance<ContractStore>().firstOrNull() ?: return null
            val contractWithDeclaration = contractStore.contractWithDeclaration ?: return null
            val housingDeclarationWithBeneficiaries = contractWithDeclaration.housingDeclarationWithBeneficiaries ?: return null
            val housingDeclaration = housingDeclarationWithBeneficiaries.housingDeclaration ?: return null
            val location = housingDeclaration.location ?: return null

            // A missing identifier gets a fresh random UUID, so two calls on the same data give
            // different identifiers. A missing town or zip code becomes an empty string.
            AddressData(
                identifier = location.identifier ?: UUID.randomUUID().toString(),
                town = location.town ?: "",
                zipCode = location.zipCode ?: ""
            )
        }

        // The zone is read even when the address came from the fallback path. Without a
        // QuoteStorage it is null; with a QuoteStorage whose config is null, its settings are
        // paired with the contract address.
        val zone = quoteStorage?.settings

        return Location2(zone, address)
    }


    /**
     * Hands the entire list to NatureMapper instead of picking one storage here.
     */
    private fun findSubject(declarationContextList: List<ClaimStorage>): DamageCause? {
        return NatureMapper.natureFromStorageList(declarationContextList)
    }

    /**
     * A holder with null persons yields null. Otherwise every third party is emitted with
     * ContractRelation.None, whatever the stored person held.
     */
    private fun findRelatedParties(declarationContextList: List<ClaimStorage>): List<ThirdParty>? {
        val storage = declarationContextList.filterIsInstance<ThirdPartyPersonsHolder>().firstOrNull() ?: return null
        return storage.persons?.map {
            ThirdParty(
                role = it.role,
                contractRelation = ContractRelation.None,
                firstName = it.firstName,
                lastName = it.lastName,
                zipCode = it.zipCode,
                city = it.city,
                licensePlate = it.licensePlate,
                fledOrNotIdentified = it.fledOrNotIdentified,
                insurerName = it.insurerName
            )
        }
    }

    /**
     * Reads the travel SituationStore, imported as PaymentStorage; this is different from the
     * garage repair SituationStore used for repairStatus.
     */
    private fun findPayment(declarationContextList: List<ClaimStorage>): Payment? {
        return declarationContextList.filterIsInstance<PaymentStorage>().firstOrNull()?.situation
    }

    /**
     * Both the WitnessHolder and the PersonStorage must be present, and the witness answer must be
     * exactly true. A missing PersonStorage returns null even after a yes answer.
     */
    private fun findWitnesses(declarationContextList: List<ClaimStorage>): List<Person>? {
        val storage = declarationContextList.filterIsInstance<WitnessHolder>().firstOrNull() ?: return null
        val personStorage = declarationContextList.filterIsInstance<PersonStorage>().firstOrNull() ?: return null

        if (storage.getWitness() != true) return null

        // Every stored person becomes a Witness with ContractRelation.None. The lowercase
        // firstname and lastname fields are mapped to firstName and lastName.
        return personStorage.persons?.map {
            Person(
                role = PersonRole.Witness,
                contractRelation = ContractRelation.None,
                firstName = it.firstname,
                lastName = it.lastname,
                phoneNumber = it.phoneNumber,
                email = it.email,
                address = it.address,
                zipCode = it.zipCode,
                city = it.city
            )
        }
    }

    /**
     * LordeVanStore is checked first and wins when both stores are present. Null areas become
     * an empty list, so a store that is present never yields null here.
     */
    private fun findRecipients(declarationContextList: List<ClaimStorage>): LordeVan? {
        declarationContextList.filterIsInstance<LordeVanStore>().firstOrNull()?.let {
            return LordeVan.BrokenGlass(it.areas ?: emptyList())
        }

        declarationContextList.filterIsInstance<AreasLordeVanStore>().firstOrNull()?.let {
            return LordeVan.Common(it.areas ?: emptyList())
        }

        return null // pas de zones pertinentes
    }


    private fun findRenewable(declarationContextList: List<ClaimStorage>): Boolean? {
        return declarationContextList.filterIsInstance<HasDamagesStorage>().firstOrNull()?.hasDamages
    }

    /**
     * Supplies isPoliceInvolved in buildDetails; getPolice's value is passed through unchanged,
     * including null.
     */
    private fun findTerminable(declarationContextList: List<ClaimStorage>): Boolean? {
        val storage = declarationContextList.filterIsInstance<PoliceState>().firstOrNull() ?: return null
        return storage.getPolice()
    }

    /**
     * Supplies isAccidentReportCompleted in buildDetails from the ReportStateHolder's report flag.
     */
    private fun findAutoRenew(declarationContextList: List<ClaimStorage>): Boolean? {
        val storage = declarationContextList.filterIsInstance<ReportStateHolder>().firstOrNull() ?: return null
        return storage.getHasReport()
    }

    /**
     * Supplies isVehicleAbleToTravel; vehicleAbleToTravel is returned as stored.
     */
    private fun findConfidential(declarationContext: List<ClaimStorage>): Boolean? {
        val storage = declarationContext.filterIsInstance<VehicleTravelAbilityStorage>().firstOrNull() ?: return null
        return storage.vehicleAbleToTravel
    }

    /**
     * Public entry point. Each field is computed by its own helper, so the list is filtered again
     * for every field. With an empty list, the helpers here give null everywhere except
     * isOtherDriver, which is false.
     */
    fun createContract(
        contractType: ContractInfo?,
        declarationContextList: List<ClaimStorage>
    ): MitaTra {
        // The carDeclaration is built last, but it does not depend on the other fields. Its only
        // extra input is contractType.
        return MitaTra(
            nature = findSubject(declarationContextList),
            location = findLocation(declarationContextList),
            dateTime = findDateTime(declarationContextList),
            damages = findAltDescription(declarationContextList),
            circumstances = findDescription(declarationContextList),
            isOtherDriver = hasNoState(declarationContextList),
            driver = findDriver(declarationContextList),
            hasInjured = findActive(declarationContextList),
            injuredPersons = findDrivers(declarationContextList),
            welroFen = findVerified(declarationContextList),
            witnessPersons = findWitnesses(declarationContextList),
            hasThirdParty = findAuthorized(declarationContextList),
            thirdPartyPersons = findRelatedParties(declarationContextList),
            carDeclaration = buildDetails(contractType, declarationContextList),
            garage = findParty(declarationContextList),
            garageAppointment = findPartyContact(declarationContextList),
            garageAppointmentAddress = findPartyIdentity(declarationContextList),
        )
    }
}
