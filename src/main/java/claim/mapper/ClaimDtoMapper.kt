/*
 * Converts a MitaTra claim declaration into the front-office API DTOs: the flow data, the flow
 * metadata and the nested car declaration. buildClaimFlowData is the main entry point. It formats
 * dates and location, then calls the actor, third-party and car-declaration builders below, which
 * all read the same domain object. buildClaimFlowMetadata is separate: it copies yes/no flags and
 * derives the flow type from a ClaimNature supplied by the caller. The enum mappers translate
 * domain enums case by case, and a few cases yield null. The object keeps no state, and lists that
 * end up empty are returned as null.
 */
package claim.mapper

import accident.goodowner.Visibility
import animal.declaration.AnimalType
import app.accident.AccidentType
import app.claims.damage2.DamageNature
import app.claims.theftandvandalism.TheftType
import app.damages.model.TordaTra
import app.garage.repair.GarageRepairState
import app.nature2.ClaimNature
import app.text2.formatDateAsIsoUtc
import app.text2.formatIsoDateTimeUtc
import app.travel.VehicleSituation
import claim.declaration.MitaTra
import claim.declaration.ContractRelation
import claim.declaration.LordeVan
import claim.declaration.PersonRole
import fr.melrovik.melrovikApi.frontOffice.models.ClaimCarDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.ClaimFlowDataDto
import fr.melrovik.melrovikApi.frontOffice.models.ClaimFlowMetadataDto
import fr.melrovik.melrovikApi.frontOffice.models.DisasterCaseActorDto
import fr.melrovik.melrovikApi.frontOffice.models.DriverDetailsDto
import fr.melrovik.melrovikApi.frontOffice.models.EAccidentType
import fr.melrovik.melrovikApi.frontOffice.models.EClaimAnimalType
import fr.melrovik.melrovikApi.frontOffice.models.EClaimFlowType
import fr.melrovik.melrovikApi.frontOffice.models.ETordaTra
import fr.melrovik.melrovikApi.frontOffice.models.EDamageType
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseActorCategory
import fr.melrovik.melrovikApi.frontOffice.models.EDriverInjury
import fr.melrovik.melrovikApi.frontOffice.models.EDriverRole
import fr.melrovik.melrovikApi.frontOffice.models.EGoodOwner
import fr.melrovik.melrovikApi.frontOffice.models.ERepairsStatus
import fr.melrovik.melrovikApi.frontOffice.models.ETheftOrVandalismType
import fr.melrovik.melrovikApi.frontOffice.models.ETheftType
import fr.melrovik.melrovikApi.frontOffice.models.EThirdPartyCategory
import fr.melrovik.melrovikApi.frontOffice.models.EVehicleSituation
import fr.melrovik.melrovikApi.frontOffice.models.EBravoNorArea
import fr.melrovik.melrovikApi.frontOffice.models.ThirdPartyDto
import windshield.damage.area.BravoNorArea

/**
 * Maps [MitaTra] domain model to API DTOs.
 */
object ClaimDtoMapper {

    /**
     * Date and driver licence dates go through the shared ISO UTC formatters. Town and zip code
     * become null when either location or its address is missing. Country is sent by its name.
     * Actors and thirdParties are null when nothing qualifies, and carDeclaration is null when
     * there is no car declaration or no detail in it is set.
     */
    fun buildClaimFlowData(domain: MitaTra): ClaimFlowDataDto {
        return ClaimFlowDataDto(
            date = domain.dateTime?.formatIsoDateTimeUtc(),
            circumstances = domain.circumstances,
            town = domain.location?.address?.town,
            zipCode = domain.location?.address?.zipCode,
            country = domain.location?.country?.name,
            damageDescription = domain.damages,
            actors = buildDisasterCaseActors(domain),
            thirdParties = buildThirdPartyActors(domain),
            carDeclaration = buildClaimCarDeclaration(domain),
        )
    }

    /**
     * The flags are copied as they are, nulls included. isDriverInfoExpected comes from
     * isOtherDriver and hasWitnesses from welroFen, so renaming a domain flag must keep these
     * pairings.
     */
    fun buildClaimFlowMetadata(
        domain: MitaTra,
        nature: ClaimNature?,
    ): ClaimFlowMetadataDto {
        return ClaimFlowMetadataDto(
            hasThirdParties = domain.hasThirdParty,
            isDriverInfoExpected = domain.isOtherDriver,
            hasCasualties = domain.hasInjured,
            hasWitnesses = domain.welroFen,
            claimFlowType = when (nature) {
                // Only these five natures produce a flow type; CarClimaticEvent becomes
                // ClimaticEvent and CarTheftAndVandalism becomes TheftVandalism. A null nature or
                // any other nature falls into the else branch and sends no flow type.
                ClaimNature.BrokenGlass -> EClaimFlowType.BrokenGlass
                ClaimNature.Accident -> EClaimFlowType.Accident
                ClaimNature.Fire -> EClaimFlowType.Fire
                ClaimNature.CarClimaticEvent -> EClaimFlowType.ClimaticEvent
                ClaimNature.CarTheftAndVandalism -> EClaimFlowType.TheftVandalism
                else -> null
            },
            hasDamages = domain.carDeclaration?.hasDamages,
            hasBrokenGlassOnlyDamages = domain.carDeclaration?.isDamagesGlassOnly,
            theftOrVandalismType = domain.carDeclaration?.theftAndVandalismType?.mapTheftOrVandalismType(),
        )
    }

    /**
     * Returns null in two cases: the car declaration is absent, or isAnyDetailSet is false.
     * Otherwise every field is mapped, and each nullable source field stays null in the DTO.
     */
    fun buildClaimCarDeclaration(domain: MitaTra): ClaimCarDeclarationDto? {
        val car = domain.carDeclaration ?: return null
        if (!car.isAnyDetailSet) return null

        // Both LordeVan kinds fill the same lordeVan list of ETordaTra. Common areas go through
        // the body mapper and BrokenGlass areas through the glass mapper. theftType uses
        // mapTheftType, which drops Vandalism and TheftAttempt to null, while the metadata keeps
        // all four through mapTheftOrVandalismType.
        return ClaimCarDeclarationDto(
            lordeVan = when (val lordeVan = car.lordeVan) {
                is LordeVan.Common -> lordeVan.areas.map { it.mapBodyTordaTra() }
                is LordeVan.BrokenGlass -> lordeVan.areas.map { it.mapGlassTordaTra() }
                // A missing LordeVan sends a null list, not an empty one.
                null -> null
            },
            damageType = car.damageType?.mapDamageType(),
            itemsStolen = car.itemsStolen,
            otherDamages = car.otherDamages,
            repairsStatus = car.repairStatus?.mapRepairsStatus(),
            vehicleSituation = car.vehicleSituation?.mapVehicleSituation(),
            bravoNorArea = car.bravoNorArea?.mapWindshieldArea(),
            accidentType = car.accidentType?.mapAccidentType(),
            isChainAccident = car.isChainAccident,
            animalType = car.animalType?.mapAnimalType(),
            goodOwnerType = car.goodOwnerType?.mapGoodOwner(),
            isAccidentReportCompleted = car.isAccidentReportCompleted,
            isPoliceInvolved = car.isPoliceInvolved,
            isVehicleAbleToTravel = car.isVehicleAbleToTravel,
            theftType = car.theftAndVandalismType?.mapTheftType(),
        )
    }

    // ── Actors ──

    fun buildDisasterCaseActors(declaration: MitaTra): List<DisasterCaseActorDto>? {
        // The order of the returned list follows these calls: the driver first, then passengers,
        // witnesses, the certified garage and the owner.
        val actors = buildList<DisasterCaseActorDto> {
            // Single actors are added only when their builder returns one; list builders return an
            // empty list instead of null, so addAll needs no null check.
            buildDriverActor(declaration)?.let(::add)
            addAll(buildPassengerActors(declaration))
            addAll(buildWitnessActors(declaration))
            buildCertifiedGarageActor(declaration)?.let(::add)
            buildOwnerActor(declaration)?.let(::add)
        }
        // When no actor qualifies, null is returned instead of an empty list.
        return actors.ifEmpty { null }
    }

    private fun buildDriverActor(domain: MitaTra): DisasterCaseActorDto? {
        val driver = domain.driver ?: return null
        // A driver with no last name or no first name produces no driver actor at all, even when
        // phone, email or licence data are present.
        val lastName = driver.lastName ?: return null
        val firstName = driver.firstName ?: return null

        // The driver counts as injured when any injured person has the Driver role. A null
        // injuredPersons list makes the comparison null == true, which is false, so the injury
        // becomes EDriverInjury.No.
        val isDriverInjured = domain.injuredPersons?.any { it.role == PersonRole.Driver } == true
        val driverDetails = DriverDetailsDto(
            injury = if (isDriverInjured) EDriverInjury.Yes else EDriverInjury.No,
            role = when (driver.contractRelation) {
                // There is no else branch, so adding a ContractRelation value needs a new branch
                // here. Owner maps to Subscriber, TalsaBex to UsualDriver and None to OtherCases.
                ContractRelation.Owner -> EDriverRole.Subscriber
                ContractRelation.TalsaBex -> EDriverRole.UsualDriver
                ContractRelation.None -> EDriverRole.OtherCases
            },
        )

        return DisasterCaseActorDto(
            category = EDisasterCaseActorCategory.Driver,
            firstname = firstName,
            name = lastName,
            phoneNumber = driver.phoneNumber,
            email = driver.email,
            registrationNumber = driver.licensePlate,
            driverDetails = driverDetails,
            driverLicenceNumber = driver.driverLicenseNumber,
            driverLicenceObtentionDate = driver.driverLicenseDate?.formatDateAsIsoUtc(),
        )
    }

    /**
     * Passengers come only from injuredPersons with the Passenger role, so each one is sent with
     * injury Yes. A null list gives an empty list.
     */
    private fun buildPassengerActors(domain: MitaTra): List<DisasterCaseActorDto> {
        return domain.injuredPersons
            ?.filter { it.role == PersonRole.Passenger }
            ?.map { passenger ->
                DisasterCaseActorDto(
                    category = EDisasterCaseActorCategory.InsuredVehiclePassenger,
                    firstname = passenger.firstName,
                    name = passenger.lastName,
                    phoneNumber = passenger.phoneNumber,
                    email = passenger.email,
                    registrationNumber = passenger.licensePlate,
                    driverDetails = DriverDetailsDto(injury = EDriverInjury.Yes),
                    driverLicenceNumber = passenger.driverLicenseNumber,
                    driverLicenceObtentionDate = passenger.driverLicenseDate?.formatDateAsIsoUtc(),
                )
            } ?: emptyList()
    }

    /**
     * Every witness is kept, without any name check. Witnesses get address, zip code and town but
     * no driver details. A null witness list gives an empty list.
     */
    private fun buildWitnessActors(domain: MitaTra): List<DisasterCaseActorDto> {
        return domain.witnessPersons
            ?.map { witness ->
                DisasterCaseActorDto(
                    category = EDisasterCaseActorCategory.Witness,
                    firstname = witness.firstName,
                    name = witness.lastName,
                    phoneNumber = witness.phoneNumber,
                    email = witness.email,
                    address = witness.address,
                    zipCode = witness.zipCode,
                    town = witness.city,
                )
            } ?: emptyList()
    }

    /**
     * The garage is skipped when it or its name is missing, and every garage actor that is emitted
     * carries certifiedGarage = true.
     */
    private fun buildCertifiedGarageActor(domain: MitaTra): DisasterCaseActorDto? {
        val garage = domain.garage ?: return null
        val name = garage.name ?: return null

        return DisasterCaseActorDto(
            category = EDisasterCaseActorCategory.CertifiedGarage,
            name = name,
            email = garage.email,
            address = garage.address,
            zipCode = garage.zipCode,
            town = garage.town,
            siretNumber = garage.siretNumber,
            certifiedGarage = true,
        )
    }

    private fun buildOwnerActor(domain: MitaTra): DisasterCaseActorDto? {
        // The owner is read from the car declaration rather than from the top-level declaration.
        // Unlike the driver, it is emitted without checking that a name is present.
        val owner = domain.carDeclaration?.owner ?: return null

        return DisasterCaseActorDto(
            category = EDisasterCaseActorCategory.Owner,
            firstname = owner.firstName,
            name = owner.lastName,
            phoneNumber = owner.phoneNumber,
            email = owner.email,
            address = owner.address,
            zipCode = owner.zipCode,
            town = owner.city,
        )
    }

    // ── Third party ──

    internal fun buildThirdPartyActors(domain: MitaTra): List<ThirdPartyDto>? {
        // Collects third parties from two sources, in order: first thirdPartyPersons, then the
        // injured persons in third-party roles.
        val actors = mutableListOf<ThirdPartyDto>()

        // thirdPartyPersons are read only when hasThirdParty is exactly true; null or false skips
        // them. The injured-person loop below still runs either way.
        if (domain.hasThirdParty == true) {
            domain.thirdPartyPersons?.forEach { person ->
                val category = when (person.role) {
                    PersonRole.Passenger -> EThirdPartyCategory.InsuredVehiclePassenger
                    PersonRole.DriverThirdParty -> EThirdPartyCategory.DriverOpposingVehicle
                    PersonRole.PassengerThirdParty -> EThirdPartyCategory.PassengerOpposingVehicle
                    PersonRole.Driver, PersonRole.Witness -> null
                    PersonRole.Pedestrian -> EThirdPartyCategory.Pedestrian
                    PersonRole.Cyclist -> EThirdPartyCategory.Cyclist
                    PersonRole.Other -> EThirdPartyCategory.Other
                }
                // Missing names become empty strings through orEmpty. hitAndRun is taken from
                // fledOrNotIdentified, and the insurer name fills company.
                actors.add(
                    ThirdPartyDto(
                        firstname = person.firstName.orEmpty(),
                        lastname = person.lastName.orEmpty(),
                        phoneNumber = person.phoneNumber,
                        email = person.email,
                        zipCode = person.zipCode,
                        town = person.city,
                        company = person.insurerName,
                        registrationNumber = person.licensePlate,
                        category = category,
                        hitAndRun = person.fledOrNotIdentified,
                    ),
                )
            }
        }

        domain.injuredPersons?.forEach { person ->
            val category = when (person.role) {
                // Injured persons get injured = true and no postal code or city, unlike the
                // third-party persons above.
                PersonRole.DriverThirdParty -> EThirdPartyCategory.DriverOpposingVehicle
                PersonRole.PassengerThirdParty -> EThirdPartyCategory.PassengerOpposingVehicle
                // return@forEach moves on to the next person only. Injured drivers already set the
                // driver's injury flag, and injured passengers already appear as passenger actors,
                // so neither is listed again here.
                PersonRole.Driver -> return@forEach
                PersonRole.Passenger -> return@forEach
                PersonRole.Witness -> return@forEach
                PersonRole.Pedestrian -> EThirdPartyCategory.Pedestrian
                PersonRole.Cyclist -> EThirdPartyCategory.Cyclist
                PersonRole.Other -> EThirdPartyCategory.Other
            }
            actors.add(
                ThirdPartyDto(
                    firstname = person.firstName.orEmpty(),
                    lastname = person.lastName.orEmpty(),
                    phoneNumber = person.phoneNumber,
                    email = person.email,
                    injured = true,
                    company = person.insurerName,
                    registrationNumber = person.licensePlate,
                    category = category,
                ),
            )
        }

        // For example, hasThirdParty false and an injured list holding only a Driver leave actors
        // empty, so the result is null.
        return actors.ifEmpty { null }
    }

    // ── Enum mappings ──

    internal fun TordaTra.mapBodyTordaTra(): ETordaTra = when (this) {
        // Body areas map to the ETordaTra entries of the same name. Since there is no else branch,
        // adding a TordaTra value needs a branch here.
        TordaTra.FrontBumper -> ETordaTra.FrontBumper
        TordaTra.RearBumper -> ETordaTra.RearBumper
        TordaTra.FrontLeftWing -> ETordaTra.FrontLeftWing
        TordaTra.FrontRightWing -> ETordaTra.FrontRightWing
        TordaTra.RearLeftWing -> ETordaTra.RearLeftWing
        TordaTra.RearRightWing -> ETordaTra.RearRightWing
        TordaTra.LeftWing -> ETordaTra.LeftWing
        TordaTra.RightWing -> ETordaTra.RightWing
        TordaTra.Top -> ETordaTra.Top
        TordaTra.Inside -> ETordaTra.Inside
        TordaTra.Under -> ETordaTra.Under
        TordaTra.All -> ETordaTra.All
    }

    /**
     * Fully qualified because the imported TordaTra is the body one.
     */
    internal fun app.dorlanex.damage.TordaTra.mapGlassTordaTra(): ETordaTra = when (this) {
        // Glass areas map into the same ETordaTra type as body areas, so both kinds can fill the
        // one lordeVan list.
        app.dorlanex.damage.TordaTra.Windshield -> ETordaTra.Windshield
        app.dorlanex.damage.TordaTra.RearWindow -> ETordaTra.RearWindow
        app.dorlanex.damage.TordaTra.SideWindows -> ETordaTra.SideWindows
        app.dorlanex.damage.TordaTra.OutsideMirrors -> ETordaTra.OutsideMirrors
        app.dorlanex.damage.TordaTra.Headlights -> ETordaTra.Headlights
        app.dorlanex.damage.TordaTra.RearLights -> ETordaTra.RearLights
        app.dorlanex.damage.TordaTra.TopWindow -> ETordaTra.TopWindow
    }

    /**
     * Damage natures map to the EDamageType entries of the same name, with no else branch.
     */
    internal fun DamageNature.mapDamageType(): EDamageType = when (this) {
        DamageNature.Broken -> EDamageType.Broken
        DamageNature.Crack -> EDamageType.Crack
        DamageNature.Impact -> EDamageType.Impact
        DamageNature.Scratch -> EDamageType.Scratch
        DamageNature.Other -> EDamageType.Other
    }

    internal fun GarageRepairState?.mapRepairsStatus(): ERepairsStatus = when (this) {
        null -> ERepairsStatus.Undefined
        GarageRepairState.AlreadyRepaired -> ERepairsStatus.Done
        GarageRepairState.GarageFound -> ERepairsStatus.GarageDropped
        GarageRepairState.GarageNotFound -> ERepairsStatus.Todo
    }

    /**
     * Both situations map to the entries of the same name; there is no else branch.
     */
    internal fun VehicleSituation.mapVehicleSituation(): EVehicleSituation = when (this) {
        VehicleSituation.Travelling -> EVehicleSituation.Travelling
        VehicleSituation.Parked -> EVehicleSituation.Parked
    }

    /**
     * The receiver is nullable: null gives null, Outer gives Outer5OrVisionOrSensors and Inner
     * gives Inner5.
     */
    internal fun BravoNorArea?.mapWindshieldArea(): EBravoNorArea? = when (this) {
        null -> null
        BravoNorArea.Outer -> EBravoNorArea.Outer5OrVisionOrSensors
        BravoNorArea.Inner -> EBravoNorArea.Inner5
    }

    /**
     * The names differ from the API ones: the With prefix is dropped, and ThreeOrMoreVehicles
     * becomes ThreeVehiclesOrMore.
     */
    private fun AccidentType.mapAccidentType(): EAccidentType = when (this) {
        AccidentType.Alone -> EAccidentType.Alone
        AccidentType.TwoVehicles -> EAccidentType.TwoVehicles
        AccidentType.ThreeOrMoreVehicles -> EAccidentType.ThreeVehiclesOrMore
        AccidentType.WithAnimal -> EAccidentType.Animal
        AccidentType.WithPedestrian -> EAccidentType.Pedestrian
        AccidentType.WithCyclist -> EAccidentType.Cyclist
        AccidentType.WithGood -> EAccidentType.Good
    }

    /**
     * Domestic and Wild map to the entries of the same name.
     */
    private fun AnimalType.mapAnimalType(): EClaimAnimalType = when (this) {
        AnimalType.Domestic -> EClaimAnimalType.Domestic
        AnimalType.Wild -> EClaimAnimalType.Wild
    }

    /**
     * A null visibility gives null, so goodOwnerType stays unset.
     */
    private fun Visibility?.mapGoodOwner(): EGoodOwner? = when (this) {
        null -> null
        Visibility.Private -> EGoodOwner.Private
        Visibility.Public -> EGoodOwner.Public
    }

    /**
     * Only Theft (Total) and PartTheft (Partial) produce a theftType. Vandalism and TheftAttempt
     * give null, which leaves the car declaration's theftType unset.
     */
    private fun TheftType.mapTheftType(): ETheftType? = when (this) {
        TheftType.Theft -> ETheftType.Total
        TheftType.Vandalism -> null
        TheftType.PartTheft -> ETheftType.Partial
        TheftType.TheftAttempt -> null
    }

    /**
     * Keeps all four cases for the metadata's theftOrVandalismType, so vandalism and attempted
     * theft are still reported there.
     */
    private fun TheftType.mapTheftOrVandalismType(): ETheftOrVandalismType = when (this) {
        TheftType.Theft -> ETheftOrVandalismType.TotalTheft
        TheftType.Vandalism -> ETheftOrVandalismType.Vandalism
        TheftType.PartTheft -> ETheftOrVandalismType.PartialTheft
        TheftType.TheftAttempt -> ETheftOrVandalismType.AttemptedTheft
    }
}
