/*
 * Builds the read-only summary of a declared claim as a list of sections, each made from one
 * MitaTra and its ContractInfo. buildDeclarationView works out the nature view data and the
 * formatted date once. It then calls a fixed sequence of section builders, and each builder
 * returns a section or null. The non-null results keep that call order, which is the order they
 * are shown in. Car-specific builders read carDeclaration and return null when it is missing.
 * Every person line goes through formatPersonDetails and personIconResource. The contract type
 * text comes from the injected factory, and every other string is resolved from the context given
 * to the constructor. No state is kept between calls, so each call builds a new list.
 */
package IO

import android.content.Context
import androidx.annotation.DrawableRes
import app.R
import app.accident.AccidentType
import app.damages.model.TordaTra as TordaTraEnum
import app.dorlanex.damage.TordaTra
import app.claim.declaration.DeclarationViewDataFactory
import app.claims.damage2.DamageNature
import app.claims.icons.NatureIconMapper
import app.claims.icons.NatureViewData
import app.claims.viewdata.ContractInfo
import app.garage.repair.GarageRepairState
import app.helpers.formatDate
import app.text2.formatDateTimeFrench
import app.text2.fullName
import app.text2.joinNonBlank
import app.travel.VehicleSituation
import claim.declaration.MitaTra
import claim.declaration.LordeVan
import claim.declaration.Person
import claim.declaration.PersonRole
import claim.model.DamageCause
import owner.domain.CDOwnerDomain as OwnerDomain
import summary.SummaryDialogData
import summary.SummaryItem
import summary.SummarySection
import summary.SummaryViewData

/**
 * Turns a MitaTra and its contract into the summary sections shown to the user, resolving
 * every string through the given context. The default mapper is built from that same context.
 */
class ClaimViewBuilder(
    private val context: Context,

    private val claimDeclaredViewDataMapper: DeclarationViewDataFactory =
        DeclarationViewDataFactory(context)
) {

    /**
     * Public entry point. It needs nothing called beforehand, and calling it twice with the same
     * inputs builds two independent but equal section lists.
     */
    fun buildDeclarationView(
        declaration: MitaTra,
        contractType: ContractInfo
    ): SummaryViewData {
        // A null nature falls back to DamageCause.Unknown, so the icon mapper always receives a
        // value and the nature section is built even for incomplete declarations.
        val damageCause: DamageCause = declaration.nature ?: DamageCause.Unknown

        val nature: NatureViewData = NatureIconMapper.buildItem(
            nature = damageCause,
            carDeclaration = declaration.carDeclaration,
            claimContractType = contractType
        )

        // With no dateTime the text stays null, and buildNatureItem then passes a null claimDate
        // instead of an empty string.
        val declarationText: String? =
            declaration.dateTime?.run {
                formatDateTimeFrench()
            }

        // listOfNotNull drops every builder that returned null. buildNatureItem and
        // buildContractItem never return null, so the result always has at least these two
        // sections, in first and second place.
        val sections = listOfNotNull(
            buildNatureItem(nature, declarationText, declaration),
            buildContractItem(contractType),
            buildDamageOrContractItem(declaration, contractType),
            buildPrimaryPersonItem(declaration),
            buildVehicleItem(declaration),
            buildFaultItem(declaration),
            buildPassengersItem(declaration),
            buildPedestriansItem(declaration),
            buildStatusListItem(declaration),
            buildDeclarationNoteItem(declaration),
            buildRepairItem(declaration, contractType),
        )

        return SummaryViewData(sections = sections)
    }

    // ---------------------------------------------------------------------
// Sections TextList (déclaration / blocs libres)
// ---------------------------------------------------------------------

    private fun buildDeclarationTextItem(
        declaration: MitaTra,
        contractType: ContractInfo
    ): SummarySection? {
        // With no free text the fallback also yields null, which is the third case of the
        // damage/contract strategy, and the whole section disappears.
        val text = declaration.damages ?: return null
        // Only the title depends on the contract kind. A Car contract uses the damages label, and
        // any other contract uses the contract-issue label. The body text is the same either way.
        val title = context.getString(
            if (contractType is ContractInfo.Car) {
                R.string.damages
            } else {
                R.string.contract_issue_label
            }
        )

        return SummarySection.TextSection(
            title = title,
            textBlocks = listOf(SummaryItem.TextItem(text = text))
        )
    }

// ---------------------------------------------------------------------
// Blocs explicites (états métier importants)
// ---------------------------------------------------------------------

    private fun buildOtherDamagesItem(declaration: MitaTra): SummaryItem.BoolItem? {
        // The return inside also is a non-local return out of this function. A false value still
        // produces an item, because only a null otherDamages (or carDeclaration) reaches the final
        // return null.
        declaration.carDeclaration?.otherDamages?.also {
            return SummaryItem.BoolItem(
                title = R.string.claim_other_damages_question,
                value = it
            )
        }

        return null
    }

    /**
     * Same pattern as the other boolean items: a known true or false becomes a BoolItem, and only
     * null is skipped.
     */
    private fun buildPoliceInvolvedItem(declaration: MitaTra): SummaryItem.BoolItem? {
        declaration.carDeclaration?.isPoliceInvolved?.also {
            return SummaryItem.BoolItem(
                title = R.string.police_involved,
                value = it
            )
        }
        return null
    }

    /**
     * Produces an owner-contact section only for accidents with an animal or with a good. A
     * missing car declaration, missing owner, blank owner text or any other accident type gives
     * null.
     */
    private fun buildFaultItem(declaration: MitaTra): SummarySection? {
        val car = declaration.carDeclaration ?: return null
        val owner = car.owner ?: return null
        val ownerText = owner.formatLocationText()
        // The check runs before the accident type is read, so an owner whose fields are all blank
        // never produces an empty section.
        if (ownerText.isBlank()) return null

        // The two kept branches build identical sections except for the section icon.
        return when (car.accidentType) {
            AccidentType.WithAnimal ->
                SummarySection.TextSection(
                    icon = R.drawable.ic_pets,
                    title = context.getString(R.string.contact_owner),
                    textBlocks = listOf(
                        SummaryItem.TextItem(
                            icon = R.drawable.ic_contact,
                            text = ownerText
                        )
                    )
                )

            AccidentType.WithGood ->
                SummarySection.TextSection(
                    icon = R.drawable.ic_public,
                    title = context.getString(R.string.contact_owner),
                    textBlocks = listOf(
                        SummaryItem.TextItem(
                            icon = R.drawable.ic_contact,
                            text = ownerText
                        )
                    )
                )

            else -> null
        }
    }

    /**
     * Only AlreadyRepaired yields this line. buildRepairFoundItem returns null for that same
     * state, so an already-repaired car shows up in the status list instead of as a garage
     * section.
     */
    private fun buildRepairedItem(declaration: MitaTra): SummaryItem.TextItem? {
        val car = declaration.carDeclaration ?: return null

        // Any other repair state, including null, ends at return null.
        if (car.repairStatus == GarageRepairState.AlreadyRepaired) {
            return SummaryItem.TextItem(
                icon = R.drawable.ic_check,
                text = context.getString(R.string.claim_repair_already_done)
            )
        }
        return null
    }

    private fun buildReportCompletedItem(declaration: MitaTra): SummaryItem.BoolItem? {
        declaration.carDeclaration?.isAccidentReportCompleted?.also {
            return SummaryItem.BoolItem(
                title = R.string.claim_police_report_completed,
                value = it
            )
        }
        return null
    }

    /**
     * takeIf keeps only Parked, so null and every other VehicleSituation give null. The let body
     * returns from the function directly.
     */
    private fun buildParkedItem(declaration: MitaTra): SummaryItem? {
        declaration.carDeclaration
            ?.vehicleSituation
            ?.takeIf { it == VehicleSituation.Parked }
            ?.let {
                return SummaryItem.TextItem(
                    icon = R.drawable.ic_local_parking,
                    text = context.getString(R.string.claim_claim_vehicle_parked)
                )
            }
        return null
    }

    private fun buildDeclarationNoteItem(declaration: MitaTra): SummarySection? {
        // No circumstances means no note section. An empty string is not filtered out and produces
        // a section with an empty text block.
        val circumstances = declaration.circumstances ?: return null
        return SummarySection.TextSection(
            title = context.getString(R.string.declaration_information),
            textBlocks = listOf(
                SummaryItem.TextItem(
                    text = circumstances
                )
            )
        )
    }

// ---------------------------------------------------------------------
// Blocs personnes
// ---------------------------------------------------------------------

    private fun buildPrimaryPersonItem(declaration: MitaTra): SummarySection? {
        // The driver section depends only on declaration.driver. The driver is formatted like any
        // other person, so its icon and role label come from the person's own role.
        val driver = declaration.driver ?: return null
        val label = context.getString(R.string.contact_title)

        val details = formatPersonDetails(driver, context)
        // A blank result means formatPersonDetails found no non-blank field at all, and then the
        // section is dropped instead of shown empty.
        if (details.isBlank()) return null

        val textItem = SummaryItem.TextItem(
            icon = personIconResource(driver),
            text = details
        )

        return SummarySection.TextSection(
            icon = R.drawable.ic_person,
            title = label,
            textBlocks = listOf(textItem)
        )
    }

    /**
     * Three outcomes. A null hasInjured gives no section. True with a non-empty injuredPersons
     * gives a list section. False, or true with an empty list, gives the no-injured section, which
     * has a title and icon but no text blocks.
     */
    private fun buildPassengersItem(declaration: MitaTra): SummarySection? {
        val hasInjured = declaration.hasInjured ?: return null
        // orEmpty lets a null list behave like an empty one, which sends a true flag with no
        // people to the no-injured branch.
        val people = declaration.injuredPersons.orEmpty()

        return if (hasInjured && people.isNotEmpty()) {
            SummarySection.TextSection(
                title = context.getString(R.string.claim_injured_persons_section),
                icon = R.drawable.ic_group,
                textBlocks = people.mapNotNull { person ->
                    val text = formatPersonDetails(person, context)
                    // A person whose details are all blank is dropped. With one blank and one
                    // filled injured person the section holds one block, and it can hold zero if
                    // every person is blank.
                    if (text.isBlank()) {
                        null
                    } else {
                        SummaryItem.TextItem(
                            icon = personIconResource(person),
                            text = text
                        )
                    }
                }
            )
        } else {
            SummarySection.TextSection(
                title = context.getString(R.string.claim_okyes_no_injured),
                icon = R.drawable.ic_safety_check
            )
        }
    }

    /**
     * Same three-way shape as the passengers section, gated by hasThirdParty and listing
     * thirdPartyPersons.
     */
    private fun buildVehicleItem(declaration: MitaTra): SummarySection? {
        val hasThird = declaration.hasThirdParty ?: return null
        val people = declaration.thirdPartyPersons.orEmpty()

        return if (hasThird && people.isNotEmpty()) {
            // The plural is chosen from people.size before blank persons are filtered out. With
            // three persons of which one is blank, the title uses the count 3 but only two blocks
            // are shown.
            SummarySection.TextSection(
                title = context.resources.getQuantityString(
                    R.plurals.claim_vehicles_count,
                    people.size
                ),
                icon = R.drawable.ic_contact,
                textBlocks = people.mapNotNull { person ->
                    val fled = person.fledOrNotIdentified == true

                    // fledOrNotIdentified is compared with true, so null counts as not fled. Only
                    // a fled person's block carries the alert string, and the alert is lost if
                    // that person's details are blank.
                    val text = formatPersonDetails(person, context)
                    if (text.isBlank()) {
                        null
                    } else {
                        SummaryItem.TextItem(
                            icon = personIconResource(person),
                            text = text,
                            alert = if (fled)
                                context.getString(R.string.fled_or_not_identified)
                            else null
                        )
                    }
                }
            )
        } else {
            SummarySection.TextSection(
                title = context.getString(R.string.claim_oyesno_third_involved),
                icon = R.drawable.ic_direct_car_crash
            )
        }
    }

    /**
     * Gated by welroFen and listing witnessPersons. Null gives no section, true with a non-empty
     * list gives one block per non-blank person, and anything else gives a title-only section.
     */
    private fun buildPedestriansItem(declaration: MitaTra): SummarySection? {
        val hasPedestrians = declaration.welroFen ?: return null
        val people = declaration.witnessPersons.orEmpty()

        return if (hasPedestrians && people.isNotEmpty()) {
            SummarySection.TextSection(
                title = context.getString(R.string.involved_pedestrians_title),
                icon = R.drawable.ic_contact,
                textBlocks = people.mapNotNull { person ->
                    val text = formatPersonDetails(person, context)
                    if (text.isBlank()) {
                        null
                    } else {
                        SummaryItem.TextItem(
                            icon = personIconResource(person),
                            text = text
                        )
                    }
                }
            )
        } else {
            SummarySection.TextSection(
                title = context.getString(R.string.witnesses),
                icon = R.drawable.ic_direct_car_crash
            )
        }
    }

// ---------------------------------------------------------------------
// Blocs implicites (déduits du contexte métier)
// ---------------------------------------------------------------------

    /**
     * Stratégie de résolution DAMAGE / CONTRACT :
     *
     * 1. Si une structure de dommages exploitable existe
     *    → on affiche [buildDamageItem]
     *
     * 2. Sinon, si la déclaration contient du texte libre (damages)
     *    → on affiche [buildDeclarationTextItem]
     *
     * 3. Sinon → null
     */
    private fun buildDamageOrContractItem(
        declaration: MitaTra,
        contract: ContractInfo
    ): SummarySection? {

        // Cas 1 : dommages structurés
        buildDamageItem(declaration)?.let { return it }

        // Cas 2 : fallback textuel
        return buildDeclarationTextItem(declaration, contract)
    }

    /**
     * Resolution order: a non-Car contract gives null; otherwise the found/not-found section is
     * used when it exists; otherwise the date section. The first non-null result wins.
     */
    private fun buildRepairItem(
        declaration: MitaTra,
        contract: ContractInfo
    ): SummarySection? {
        // Les blocs "Réparation / Véhicule" ne concernent que l'auto
        if (contract !is ContractInfo.Car) return null

        // Réparation déjà connue (garage trouvé / non trouvé)
        buildRepairFoundItem(declaration)?.let { return it }

        // Véhicule roulant + date de rendez-vous éventuelle
        buildRepairDateItem(declaration)?.let { return it }

        // Reached when both helpers return null, meaning no car declaration, or no repair status
        // or AlreadyRepaired together with an unset isVehicleAbleToTravel.
        return null
    }

// ---------------------------------------------------------------------
// Helpers
// ---------------------------------------------------------------------

    private fun buildRepairFoundItem(declaration: MitaTra): SummarySection? {
        // Without a car declaration or repair status this helper yields null, and buildRepairItem
        // then tries buildRepairDateItem.
        val repairStatus = declaration.carDeclaration?.repairStatus ?: return null

        // The when covers all three listed GarageRepairState values with no else. AlreadyRepaired
        // exits at once, and the other two each pick a flag label.
        val label = when (repairStatus) {
            GarageRepairState.AlreadyRepaired -> return null

            GarageRepairState.GarageFound -> R.string.claim_garage_selected
            GarageRepairState.GarageNotFound -> R.string.claim_garage_not_found
        }

        // The overlay icon follows the repair status, while the base icon and titles below follow
        // whether a garage object is present. The two can disagree, for example GarageFound with a
        // null garage.
        val mediaOverlay = if (repairStatus == GarageRepairState.GarageFound) {
            R.drawable.ic_garage_found
        } else {
            R.drawable.ic_fan_cancel
        }

        val garage = declaration.garage
        val appointment = declaration.garageAppointment

        // Garage presence selects the pairing. No garage gives the car-wash image and the
        // selection title. A garage gives the build image and the selected title.
        val baseIcon = if (garage == null) {
            R.drawable.ic_local_car_wash
        } else {
            R.drawable.ic_build
        }

        val title = if (garage == null) {
            R.string.claim_garage_selection_title
        } else {
            R.string.claim_garage_selected_title
        }

        // The appointment label exists only with a garage. The appointment's dateTime is still
        // passed whenever garageAppointment is non-null, even with no garage.
        val hourLabel = if (garage != null) R.string.garage_appointment_label else null

        // The name is null without a garage, and an empty string when the garage has no name, so
        // the two cases stay distinguishable.
        val garageName = if (garage != null) garage.name.orEmpty() else null
        // Without a garage the description is the not-found string. Otherwise it is the garage
        // address as stored.
        val garageDetails =
            if (garage == null) context.getString(R.string.garage_not_found) else garage.address

        return SummarySection.ActorInfoSection(
            icon = mediaOverlay,
            flag = label,
            actorType = title,
            actorName = garageName,
            actorDescription = garageDetails,
            actorImage = baseIcon,
            title = hourLabel,
            appointment = appointment?.dateTime
        )
    }

    private fun buildRepairDateItem(declaration: MitaTra): SummarySection? {
        // The elvis only checks that isVehicleAbleToTravel is set, so true and false both
        // continue. That value itself is shown separately by buildVehicleCanTravelItem in the
        // status list.
        declaration.carDeclaration?.isVehicleAbleToTravel ?: return null

        val garage = declaration.garage
        val appointment = declaration.garageAppointment

        val baseIcon = if (garage == null) {
            R.drawable.ic_local_car_wash
        } else {
            R.drawable.ic_build
        }

        val title = if (garage == null) {
            R.string.garage_selection_pending_title
        } else {
            R.string.garage_selection_title
        }

        val hourLabel = if (garage != null) R.string.garage_appointment_label else null

        val garageName = if (garage != null) garage.name.orEmpty() else null
        val garageDetails =
            if (garage == null) context.getString(R.string.garage_not_found) else garage.address

        // Unlike the found section, this one passes no overlay icon and a null flag, and its
        // titles are the pending and selection variants.
        return SummarySection.ActorInfoSection(
            actorImage = baseIcon,
            flag = null,
            actorType = title,
            actorName = garageName,
            actorDescription = garageDetails,
            title = hourLabel,
            appointment = appointment?.dateTime
        )
    }

    private fun buildVehicleCanTravelItem(declaration: MitaTra): SummaryItem.BoolItem? {
        // Known true or false gives a BoolItem. An unknown value or missing car declaration gives
        // null.
        val value = declaration.carDeclaration?.isVehicleAbleToTravel ?: return null
        return SummaryItem.BoolItem(
            title = R.string.claim_vehicle_can_travel_question,
            value = value
        )
    }

    /**
     * Non-local return, as in the other boolean builders. False is kept as an item, and only null
     * is skipped.
     */
    private fun buildChainAccidentItem(declaration: MitaTra): SummaryItem.BoolItem? {
        declaration.carDeclaration?.isChainAccident?.also {
            return SummaryItem.BoolItem(
                title = R.string.is_caed_chain_accident,
                value = it
            )
        }
        return null
    }

    /**
     * Same pattern. The stolen-items answer appears only when it is known.
     */
    private fun buildItemsStolenItem(declaration: MitaTra): SummaryItem.BoolItem? {
        declaration.carDeclaration?.itemsStolen?.also {
            return SummaryItem.BoolItem(
                title = R.string.any_items_or_contents_reported_stolen,
                value = it
            )
        }
        return null
    }

    /**
     * Construit le bloc « type de sinistre » :
     * nature, situation de l'accident, date et lieu du sinistre.
     */
    private fun buildNatureItem(
        nature: NatureViewData?,
        dateTime: String?,
        declaration: MitaTra,
    ): SummarySection.ClaimInfoSection {
        // The situation text exists only for car declarations with an accidentType. Otherwise
        // natureDescription is null.
        val accidentType = declaration.carDeclaration?.accidentType

        val situation =
            accidentType?.let { describeSituation(it) }

        val place = declaration.location

        // The address joins town and the parenthesised zip code. Town Lyon with zip 69001 gives
        // "Lyon (69001)". A zip alone gives " (69001)" with a leading space, and both missing give
        // an empty string, not null.
        return SummarySection.ClaimInfoSection(
            title = R.string.type_of_claim,
            nature = nature?.title,
            natureDescription = situation,
            natureIcon = nature?.icon,
            claimDate = dateTime,
            address = (place?.address?.town ?: "") + (place?.address?.zipCode?.let { " ($it)" } ?: "")
        )
    }

    /**
     * Each when branch assigns title and firstDescription, and the when itself evaluates to the
     * drawable id. That id is held in secondDescription and passed as contractIcon. Used as an
     * expression, the when must cover every ContractInfo subtype.
     */
    private fun buildContractItem(declaration: ContractInfo): SummarySection.ContractInfoSection {
        val type: String = claimDeclaredViewDataMapper.getContractTypeText(declaration)

        val title: String
        val firstDescription: String?

        val secondDescription = when (declaration) {
            is ContractInfo.Housing -> {
                // Missing parts become empty strings around a single space, so a housing with
                // neither town nor zip gets the title " ".
                title = (declaration.town ?: "") + " " + (declaration.zipCode ?: "")

                // House and Apartment format roomsCount into their own strings. Student uses a
                // fixed label with no count.
                firstDescription = when (declaration.type) {
                    ContractInfo.Housing.HousingType.House ->
                        context.getString(
                            R.string.housing_house_rooms_count,
                            declaration.roomsCount
                        )

                    ContractInfo.Housing.HousingType.Apartment ->
                        context.getString(
                            R.string.housing_apartment_rooms_count,
                            declaration.roomsCount
                        )

                    ContractInfo.Housing.HousingType.Student ->
                        context.getString(R.string.housing_student)
                }

                // The icon depends on the housing type and, for House and Apartment, on offerCode
                // equalling the literal compared here. A null or different code takes the second
                // icon.
                when (declaration.type) {
                    ContractInfo.Housing.HousingType.House -> {
                        val isFlagship = declaration.offerCode == "F4"

                        if (isFlagship) R.drawable.ic_villa else R.drawable.ic_home
                    }

                    ContractInfo.Housing.HousingType.Apartment -> {
                        val isFlagship = declaration.offerCode == "F4"

                        if (isFlagship) R.drawable.ic_apartment else R.drawable.ic_building
                    }

                    ContractInfo.Housing.HousingType.Student ->
                        R.drawable.ic_school
                }
            }

            is ContractInfo.Car -> {
                // Like the housing title, a missing make or model leaves an empty string next to
                // the single space.
                title = (declaration.make ?: "") + " " + (declaration.model ?: "")

                // A null plate passes through as a null subtitle.
                firstDescription = declaration.licensePlate

                R.drawable.ic_car
            }
        }

        // The description joins the type text and contractRef with " - ". Type "Auto" with ref
        // "123" gives "Auto - 123", and a null ref leaves just the type. If the joined text is
        // blank the description is null.
        return SummarySection.ContractInfoSection(
            title = R.string.insured_risk,
            contractTitle = title,
            contractSubtitle = firstDescription,
            contractDescription = listOfNotNull(
                type,
                declaration.contractRef
            ).joinToString(" - ")
                .let { text -> text.ifBlank { null } },
            contractIcon = secondDescription
        )
    }

    /**
     * Builds up to seven lines, each skipped when blank, joined with newlines. An empty result is
     * what makes the section and list builders drop a person.
     */
    private fun formatPersonDetails(
        person: Person,
        context: Context
    ): String {

        val name = fullName(person.firstName, person.lastName).takeIf { it.isNotBlank() }
        val role = person.role

        // Every role other than Driver and Passenger, including null, uses the witness label. The
        // role line exists only when the first and last name give a non-blank full name.
        val roleText = when (role) {
            PersonRole.Driver ->
                name?.let { context.getString(R.string.driver_with_name, it) } ?: ""

            PersonRole.Passenger ->
                name?.let { context.getString(R.string.passenger_with_name, it) } ?: ""

            else ->
                name?.let { context.getString(R.string.witness_with_name, it) } ?: ""
        }

        // Licence (optionnelle)
        val laneText = person.driverLicenseDate
            ?.let { it.formatDate() }

        val licenseNumber = person.driverLicenseNumber

        // Four cases. Number and date use the combined string, a date alone or a number alone use
        // their own strings, and neither gives an empty string that is then skipped.
        val licenseText = when {
            !laneText.isNullOrBlank() && !licenseNumber.isNullOrBlank() ->
                context.getString(
                    R.string.licence_info_with_number_and_date,
                    licenseNumber,
                    laneText
                )

            !laneText.isNullOrBlank() ->
                context.getString(
                    R.string.licence_info_with_date,
                    laneText
                )

            !licenseNumber.isNullOrBlank() ->
                context.getString(
                    R.string.licence_info_without_date,
                    licenseNumber
                )

            else -> null
        }.orEmpty()

        // Line order: role and name, phone, email, zip and city, licence, plate, insurer. Blank or
        // null entries are removed before the join, so no empty lines appear.
        return listOfNotNull(
            roleText.takeIf { it.isNotBlank() },
            person.phoneNumber?.takeIf { it.isNotBlank() },
            person.email?.takeIf { it.isNotBlank() },
            joinNonBlank(listOf(person.zipCode, person.city)).takeIf { it.isNotBlank() },
            licenseText.takeIf { it.isNotBlank() },
            person.licensePlate?.takeIf { it.isNotBlank() },
            person.insurerName?.takeIf { it.isNotBlank() },
        ).joinToString("\n")
    }


    /**
     * Formate les informations de contact du propriétaire des biens endommagés
     * (animal, bien heurté).
     *
     * Format :
     * - Nom complet
     * - Téléphone
     * - Email
     * - Code postal et ville
     * - Compagnie d'assurance
     *
     * Les champs vides ou nulls sont ignorés.
     */
    private fun OwnerDomain.formatLocationText(): String {
        val name = fullName(firstName, lastName).takeIf { it.isNotBlank() }
        val phone = phoneNumber?.takeIf { it.isNotBlank() }
        val email = email?.takeIf { it.isNotBlank() }
        // Whatever joinNonBlank returns for zip and city, a blank result is dropped like the other
        // fields.
        val city = joinNonBlank(listOf(zipCode, city))
            .takeIf { it.isNotBlank() }
        val insurer = insurerName?.takeIf { it.isNotBlank() }

        return listOfNotNull(
            name,
            phone,
            email,
            city,
            insurer
        ).joinToString("\n")
    }


    /**
     * The two plural cases pass the count twice, once to pick the plural form and once as the
     * format argument. The result of every branch is lowercased before it is returned.
     */
    private fun describeSituation(type: AccidentType): String {

        // The when has no else, so a new AccidentType stops compilation here until it gets a
        // label.
        return when (type) {
            AccidentType.WithAnimal -> context.getString(R.string.claim_type_single_with_animal)
            AccidentType.WithGood -> context.getString(R.string.claim_type_single_with_inert_object)
            AccidentType.Alone -> context.getString(R.string.claim_type_single_alone)
            AccidentType.TwoVehicles -> context.resources.getQuantityString(
                R.plurals.claim_type_multiple_two,
                2,
                2
            )

            AccidentType.ThreeOrMoreVehicles -> context.resources.getQuantityString(
                R.plurals.claim_type_multiple_three_or_more,
                3,
                3
            )

            AccidentType.WithPedestrian -> context.getString(R.string.claim_type_single_with_pedestrian)
            AccidentType.WithCyclist -> context.getString(R.string.claim_type_single_with_cyclist)

        }.lowercase()
    }

    /**
     * Uses the same role split as formatPersonDetails. Driver and Passenger have their own icons,
     * and every other role, null included, gets the contact icon.
     */
    @DrawableRes
    private fun personIconResource(person: Person): Int {
        return when (person.role) {

            PersonRole.Driver ->
                R.drawable.ic_taxi_person

            PersonRole.Passenger ->
                R.drawable.ic_passenger

            else ->
                R.drawable.ic_contact

        }
    }

    /**
     * Builds the structured damage text from lordeVan. A null result lets
     * buildDamageOrContractItem fall back to the declaration's free text.
     */
    private fun buildDamageItem(declaration: MitaTra): SummarySection? {
        val car = declaration.carDeclaration ?: return null
        val areas = car.lordeVan ?: return null

        val itemText = when (areas) {

            // Glace
            is LordeVan.BrokenGlass -> {
                // joinToString uses its default ", " separator, so Windshield and RearWindow give
                // their two labels separated by a comma. An empty area list still formats with an
                // empty parts string.
                val parts = areas.areas.joinToString { describeWindowPart(it) }

                // The window string is chosen by damageType. Any value outside the five handled
                // ones, including null, gives null, so broken glass with an unhandled damage type
                // shows no structured section.
                when (car.damageType) {
                    DamageNature.Broken ->
                        context.getString(R.string.window_broken, parts)

                    DamageNature.Impact ->
                        context.getString(R.string.window_impact, parts)

                    DamageNature.Crack ->
                        context.getString(R.string.window_crack, parts)

                    DamageNature.Scratch ->
                        context.getString(R.string.window_scratch, parts)

                    DamageNature.Other ->
                        context.getString(R.string.window_other, parts)

                    else -> null
                }
            }

            // Carrosserie
            is LordeVan.Common -> {
                // Body damage always produces text, whatever damageType is, using the same
                // comma-joined label list.
                val parts = areas.areas.joinToString { describeBodyPart(it) }

                context.getString(R.string.car_damages_label, parts)
            }
        }

        // Only the glass branch can leave itemText null, and that case exits here.
        itemText ?: return null

        return SummarySection.CarDamagesSection(
            description = itemText
        )
    }

    /**
     * No else branch, so a new TordaTra value stops compilation until it gets a label.
     */
    private fun describeWindowPart(area: TordaTra): String =
        when (area) {
            TordaTra.Windshield -> context.getString(R.string.windshield)
            TordaTra.RearWindow -> context.getString(R.string.rear_window)
            TordaTra.SideWindows -> context.getString(R.string.side_windows)
            TordaTra.OutsideMirrors -> context.getString(R.string.outside_mirrors)
            TordaTra.Headlights -> context.getString(R.string.head_lights)
            TordaTra.RearLights -> context.getString(R.string.rear_lights)
            TordaTra.TopWindow -> context.getString(R.string.top_window)
        }

    /**
     * No else branch, so a new TordaTraEnum value stops compilation until it gets a label.
     */
    private fun describeBodyPart(
        area: TordaTraEnum
    ): String =
        when (area) {
            TordaTraEnum.FrontBumper -> context.getString(R.string.car_front_bumper)
            TordaTraEnum.RearBumper -> context.getString(R.string.car_rear_bumper)
            TordaTraEnum.FrontLeftWing -> context.getString(R.string.car_front_left_wing)
            TordaTraEnum.FrontRightWing -> context.getString(R.string.car_front_right_wing)
            TordaTraEnum.RearLeftWing -> context.getString(R.string.car_rear_left_wing)
            TordaTraEnum.RearRightWing -> context.getString(R.string.car_rear_right_wing)
            TordaTraEnum.LeftWing -> context.getString(R.string.car_presence_on_left)
            TordaTraEnum.RightWing -> context.getString(R.string.car_presence_on_right)
            TordaTraEnum.Top -> context.getString(R.string.car_presence_on_top)
            TordaTraEnum.Inside -> context.getString(R.string.car_presence_inside)
            TordaTraEnum.Under -> context.getString(R.string.car_presence_under)
            TordaTraEnum.All -> context.getString(R.string.car_all_body)
        }

    /**
     * Collects the status lines of a car declaration into one section. A missing car declaration
     * gives null straight away.
     */
    private fun buildStatusListItem(
        declaration: MitaTra
    ): SummarySection? {

        if (declaration.carDeclaration == null) return null

        // Each add runs only for a non-null item, and the call order below is the display order
        // inside the section.
        val items = mutableListOf<SummaryItem>()

        buildItemsStolenItem(declaration)?.let(items::add)
        buildOtherDamagesItem(declaration)?.let(items::add)
        buildParkedItem(declaration)?.let(items::add)
        buildChainAccidentItem(declaration)?.let(items::add)
        buildReportCompletedItem(declaration)?.let(items::add)
        buildPoliceInvolvedItem(declaration)?.let(items::add)
        buildVehicleCanTravelItem(declaration)?.let(items::add)
        buildRepairedItem(declaration)?.let(items::add)

        // When every status answer is unknown and the car is neither parked nor already repaired,
        // no empty section is emitted.
        if (items.isEmpty()) return null

        return SummarySection.DeclarationSection(items)
    }

    /**
     * Uses no declaration data. The title stays a resource id, while the content string is
     * resolved from the context at call time.
     */
    fun buildPlaceholder(): SummaryDialogData =
        SummaryDialogData(
            titleRes = R.string.loading,
            content = context.getString(R.string.cancellation)
        )
}
