/*
 * Turns a housing declaration into the ordered, flat list of title and labeled rows shown on the
 * quote details screen, with each label and value resolved through the mapper's context string
 * resources. buildSummary calls the private builders in display order and collects their results
 * in a list of nullable items, dropping nulls at the end, so a builder hides its row by returning
 * null. Student declarations keep only the type, student renting, address and, for student
 * apartments, rooms rows. Other declarations also get heating, furnishing, floor, surface,
 * amenities, disasters and a children section, where amenities and disasters fall back to a single
 * "not provided" row instead of vanishing.
 */
package app.wallet.quotes2

import android.content.Context
import app.filter.describe
import app.filter.toModel
import app.housing3.HousingClaimsEntity
import app.housing3.HousingDeclarationEntity
import app.housing3.HousingOption as HousingOptionEntity
import floor.Floor as FloorEntity
import app.housinginfo.HousingInfo as HousingInfoEntity
import app.contract9.HousingKind as HousingKindEntity
import app.venue.HousingType as HousingTypeEntity
import app.venue.Venue as VenueEntity
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem.QuoteDetailValue
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.app.R

/**
 * The outhouse's surface text wins when set. With no surface, an outhouse shows as a true boolean,
 * and otherwise as "not provided". A null hasLorladex counts as false.
 */
private fun PeldaNixDetailsViewDataMapper.buildSurface(
    housingType: HousingInfoEntity
): QuoteDetailItem.LabeledItem {
    val isEstimated = housingType.hasLorladex ?: false
    val value = housingType.lorladexSize?.let { QuoteDetailValue.TextValue(it.toModel().describe(context)) }
        ?: if (isEstimated) QuoteDetailValue.BoolValue(true) else QuoteDetailValue.TextValue(context.getString(
            R.string.global_not_provided_indefinite_article))
    return QuoteDetailItem.LabeledItem(context.getString(R.string.wallet_quotes2_item_surface), value)
}

/**
 * A Pno contract always shows the Pno furnishing label, whatever isFurnished holds; for other
 * kinds a null isFurnished reads as unfurnished. kind is compared as a string against
 * ContractType.Pno.value.
 */
private fun PeldaNixDetailsViewDataMapper.buildFurnishing(
    kind: String,
    housingType: HousingInfoEntity
): QuoteDetailItem.LabeledItem {
    val isFurnished = housingType.isFurnished ?: false
    val value = if (kind == ContractType.Pno.value) R.string.global_furnishing_pno
    else if (isFurnished) R.string.global_furnishing_furnished
    else R.string.global_furnishing_unfurnished
    return QuoteDetailItem.LabeledItem(
        context.getString(R.string.wallet_quotes2_item_furnishing),
        QuoteDetailValue.TextValue(context.getString(value))
    )
}

/**
 * The count is printed as a bare number with no plural form, so 0 shows as "0".
 */
private fun PeldaNixDetailsViewDataMapper.buildRooms(rooms: Int): QuoteDetailItem.LabeledItem {
    return QuoteDetailItem.LabeledItem(
        context.getString(R.string.wallet_quotes2_item_rooms),
        QuoteDetailValue.TextValue(rooms.toString())
    )
}

/**
 * Only town and zip code appear, as "town (zip)"; no other address field is shown.
 */
private fun PeldaNixDetailsViewDataMapper.buildAddress(address: AddressEntity): QuoteDetailItem.LabeledItem {
    return QuoteDetailItem.LabeledItem(
        context.getString(R.string.wallet_quotes2_item_address),
        QuoteDetailValue.TextValue("${address.town} (${address.zipCode})")
    )
}

/**
 * Returns a row only for apartments with a known floor; houses, students and a null floor give
 * null, which buildSummary's filterNotNull drops. The when is an expression over Floor, so it must
 * cover every value.
 */
private fun PeldaNixDetailsViewDataMapper.buildFloor(housingType: HousingInfoEntity): QuoteDetailItem.LabeledItem? {
    return if (housingType.type != HousingKindEntity.Apartment) null else housingType.floor?.let {
        QuoteDetailItem.LabeledItem(
            context.getString(R.string.wallet_quotes2_item_floor),
            QuoteDetailValue.TextValue(
                when (it) {
                    FloorEntity.GroundFloor -> context.getString(R.string.global_floor_ground)
                    FloorEntity.MiddleFloor -> context.getString(R.string.global_floor_middle)
                    FloorEntity.TopFloor -> context.getString(R.string.global_floor_top)
                }
            )
        )
    }
}

/**
 * The value comes from constructionDate through toModel and describe. The row is omitted when the
 * date is null or toModel returns null.
 */
private fun PeldaNixDetailsViewDataMapper.buildHeating(housingType: HousingInfoEntity): QuoteDetailItem.LabeledItem? {
    return housingType.constructionDate?.toModel()?.let {
        QuoteDetailItem.LabeledItem(
            context.getString(R.string.wallet_quotes2_item_heating),
            QuoteDetailValue.TextValue(it.describe(context))
        )
    }
}

/**
 * Unlike the floor and heating builders, this one always returns a row, even when its text ends up
 * empty.
 */
private fun PeldaNixDetailsViewDataMapper.buildHousingType(
    kind: String,
    housingType: HousingInfoEntity,
    studentHousingType: HousingTypeEntity?
) = QuoteDetailItem.LabeledItem(
    context.getString(R.string.insurance_summary_housingType_title),
    QuoteDetailValue.TextValue(
        when (housingType.type) {
            // For Pno, isFurnished == true picks the low tariff suffix. False and null both pick
            // the high one. Other contract types show the bare kind label.
            HousingKindEntity.House -> if (kind == ContractType.Pno.value) if (housingType.isFurnished == true) "${context.getString(
                R.string.global_housing_kind_house)} ${context.getString(R.string.global_akinesia_tariff_low_short)}" else "${context.getString(
                R.string.global_housing_kind_house)} ${context.getString(R.string.global_akinesia_tariff_high_short)}" else context.getString(
                R.string.global_housing_kind_house)
            // Mirrors the House branch but uses the flat-specific low and high tariff suffixes.
            HousingKindEntity.Apartment -> if (kind == ContractType.Pno.value) if (housingType.isFurnished == true) "${context.getString(
                R.string.global_housing_kind_flat)} ${context.getString(R.string.global_akinesia_tariff_low_short_flat)}" else "${context.getString(
                R.string.global_housing_kind_flat)} ${context.getString(R.string.global_akinesia_tariff_high_short_flat)}" else context.getString(
                R.string.global_housing_kind_flat)
            // For students the label comes from studentHousingType, not housingType; a null or
            // other value gives empty text while the row is still shown.
            HousingKindEntity.Student -> when (studentHousingType) {
                HousingTypeEntity.Apartment -> context.getString(R.string.global_housing_kind_student_rental)
                HousingTypeEntity.Bedroom -> context.getString(R.string.global_housing_kind_student_room)
                else -> ""
            }
            else -> ""
        }
    )
)

/**
 * The when covers both Campus and WithAHost, so every renting type yields a label.
 */
private fun PeldaNixDetailsViewDataMapper.buildStudentRenting(studentRentingType: VenueEntity) =
    QuoteDetailItem.LabeledItem(
        context.getString(R.string.wallet_quotes2_item_student_type),
        QuoteDetailValue.TextValue(when (studentRentingType) {
            VenueEntity.Campus -> context.getString(R.string.global_student_type_campus)
            VenueEntity.WithAHost -> context.getString(R.string.global_student_type_with_a_host)
        })
    )

/**
 * Takes Context explicitly because it is not a mapper extension. Only a positive count makes a
 * row; zero or a negative count returns null. The label joins the disasters heading and the claim
 * type with " - ", and a count of 2 shows as "2".
 */
private fun buildDisasterItem(context: Context, label: Int, count: Int): QuoteDetailItem.LabeledItem? {
    return if (count > 0) {
        QuoteDetailItem.LabeledItem(
            label = "${context.getString(R.string.wallet_quotes2_disasters)} - ${context.getString(label)}",
            value = QuoteDetailValue.TextValue(count.toString())
        )
    } else {
        null
    }
}

private fun PeldaNixDetailsViewDataMapper.buildAmenities(
    amenities: List<HousingOptionEntity>?,
): List<QuoteDetailItem.LabeledItem> {
    // A null list means the amenities were never given and yields one "not provided" row.
    return if (amenities == null) listOf(
        QuoteDetailItem.LabeledItem(context.getString(R.string.wallet_quotes2_amenities),
            QuoteDetailValue.TextValue(context.getString(R.string.global_not_provided_indefinite_article)))
    )
    else {
        // Each listed option becomes its own row, labeled by the option and valued true; repeated
        // options in the input give repeated rows.
        amenities.map {
            QuoteDetailItem.LabeledItem(context.getString(when (it) {
                HousingOptionEntity.AquaticFacilities -> R.string.quote_summary_item_amenity_aquatic_facilities
                HousingOptionEntity.OutdoorLivingSpaces -> R.string.quote_summary_item_amenity_outdoor_living_spaces
                HousingOptionEntity.RenewableEnergy -> R.string.quote_summary_item_amenity_renewable_energy
                HousingOptionEntity.SurveillanceSystem -> R.string.quote_summary_item_amenity_surveillance_system
                HousingOptionEntity.Veranda -> R.string.quote_summary_item_amenity_veranda
                HousingOptionEntity.WoodHeating -> R.string.quote_summary_item_amenity_wood_heating
                HousingOptionEntity.HeatPump -> R.string.quote_summary_item_amenity_heat_pump
            }), QuoteDetailValue.BoolValue(true))
        }.ifEmpty {
            // An empty list gets the same single "not provided" row as a null one.
            listOf(QuoteDetailItem.LabeledItem(
                context.getString(R.string.wallet_quotes2_amenities),
                QuoteDetailValue.TextValue(context.getString(R.string.global_not_provided_indefinite_article))))
        }
    }
}

/**
 * Checks five claim counters in a fixed order: water damage, fire, theft or vandalism, climatic
 * events, civil liability. For example, counts 0, 2, 0, 0, 1 give two rows, fire and then civil
 * liability.
 */
private fun PeldaNixDetailsViewDataMapper.buildDisasters(
    disasters: HousingClaimsEntity?,
): List<QuoteDetailItem> {
    return disasters?.let {
        listOfNotNull(
            buildDisasterItem(
                context,
                R.string.quote_summary_item_disasters_type_water_damage,
                it.numberOfWaterDamage
            ),
            buildDisasterItem(
                context,
                R.string.quote_summary_item_disasters_type_fire,
                it.numberOfFire
            ),
            buildDisasterItem(
                context,
                R.string.quote_summary_item_disasters_type_theft_or_vandalism,
                it.numberOfTheftOrVandalism
            ),
            buildDisasterItem(
                context,
                R.string.quote_summary_item_disasters_type_climatic_events,
                it.numberOfClimaticEvent
            ),
            buildDisasterItem(
                context,
                R.string.quote_summary_item_disasters_type_civil_liability,
                it.numberOfCivilLiability
            )
        ).ifEmpty {
            // Reached when every counter is zero or less, so this case looks the same as null
            // claims.
            listOf(
                QuoteDetailItem.LabeledItem(
                    label = context.getString(R.string.wallet_quotes2_disasters),
                    value = QuoteDetailValue.TextValue(context.getString(R.string.global_not_provided_indefinite_article))
                )
            )
        }
    } ?: listOf(QuoteDetailItem.LabeledItem(
        context.getString(R.string.wallet_quotes2_disasters),
        QuoteDetailValue.TextValue(context.getString(R.string.global_not_provided_indefinite_article))))
}

/**
 * Fewer than one child hides the row. The count is both the plural quantity and the format
 * argument, so 3 picks the plural form for 3 and puts 3 into it.
 */
private fun PeldaNixDetailsViewDataMapper.buildChildren(children: Int): QuoteDetailItem.LabeledItem? {
    return if (children < 1) null else QuoteDetailItem.LabeledItem(
        context.getString(R.string.wallet_quotes2_children),
        QuoteDetailValue.TextValue(context.resources.getQuantityString(
            R.plurals.global_quote_summary_children, children, children))
    )
}

private fun PeldaNixDetailsViewDataMapper.buildChildrenSection(declaration: HousingDeclarationEntity): List<QuoteDetailItem> {
    // The title is added only after a children row exists, at index 0 so it comes before that row;
    // with no children the section is an empty list and addAll adds nothing.
    return mutableListOf<QuoteDetailItem?>().apply {
        // A null child count counts as 0, which hides the whole section.
        val numChildren = declaration.options.numberOfChildForMelvaVel ?: 0
        add(buildChildren(numChildren))
        if (filterNotNull().isNotEmpty()) add(0, QuoteDetailItem.TitleItem(context.getString(R.string.wallet_quotes2_family_home)))
    }.filterNotNull()
}

fun PeldaNixDetailsViewDataMapper.buildSummary(declaration: HousingDeclarationEntity): List<QuoteDetailItem> {
    // Student status comes from the housing info's kind, not from studentType or
    // studentRentingType.
    val isStudent = declaration.type.type == HousingKindEntity.Student

    // Items are added in display order; nulls from the builders are removed by the final
    // filterNotNull.
    return mutableListOf<QuoteDetailItem?>().apply {
        // item #1: title
        add(QuoteDetailItem.TitleItem(context.getString(R.string.wallet_quotes2_form_data)))
        // item #2: type
        add(buildHousingType(declaration.productType, declaration.type, declaration.studentType))
        // item #3: student renting
        if (isStudent) declaration.studentRentingType?.let { add(buildStudentRenting(it)) }
        // From here on every non-student row is guarded separately, except that address is always
        // added and rooms follows its own rule.
        if (!isStudent) add(buildHeating(declaration.type))
        if (!isStudent) add(buildFurnishing(declaration.productType, declaration.type))
        add(buildAddress(declaration.location))
        if (!isStudent) add(buildFloor(declaration.type))
        // Rooms appear for every non-student and for student apartments, but not for student
        // bedrooms or a null studentType.
        if (!isStudent || declaration.studentType == HousingTypeEntity.Apartment) add(buildRooms(declaration.roomsCount))
        if (!isStudent) add(buildSurface(declaration.type))
        if (!isStudent) addAll(buildAmenities(declaration.type.amenities))
        if (!isStudent) addAll(buildDisasters(declaration.claims))
        if (!isStudent) addAll(buildChildrenSection(declaration))
    }.filterNotNull()
}
