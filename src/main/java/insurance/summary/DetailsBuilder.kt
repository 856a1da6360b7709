/*
 * Builds the summary sections for a housing subscription: one section describing the declared
 * accommodation, one premium section, and an optional section listing registered children.
 * buildSections casts the address storages to HousingStorages and passes pieces of them to three
 * private builders. The accommodation builder creates each row as nullable and sets most of them
 * to null for student accommodation. Disaster history rows are sorted by a fixed ranking and
 * appended after the other rows. The premium section only picks a title and delegates its rows to
 * SummaryRowFactory.buildSection. No state is kept between calls.
 */
package insurance.summary

import android.content.Context
import amenities.HouseAmenity
import app.contract.summary.SSummaryDetailDataView.RowBoolean
import app.contract.summary.SSummaryDetailDataView.RowMultiline
import app.contract.summary.SSummaryDetailDataView.RowSingleline
import app.contract.summary.SSummaryDetailDataView.SummaryRow
import app.contract.summary.SSummaryDetailDataView.SummarySection
import app.filter.describe
import app.helpers.formatDateCompact
import app.insurance.disaster.DisasterType
import app.insurance.disaster.SubscriptionHouseDeclarationStepDisasters
import app.phone2.PhoneRegionFormatter
import app.product.ProductFormatter
import summary3.AddressStorages
import summary3.HousingStorages
import app.text2.fullName
import floor.Floor
import app.venue.HousingType
import house.declaration.SubscriptionHouseDeclarationStepType.Accommodation
import house.declaration.SubscriptionHouseDeclarationStepType.Product
import obvaro.NorlaVelStorage
import insurance.children.InsuranceStorage
import fr.melrovik.app.R

object DetailsBuilder {
    fun buildSections(
        storages: AddressStorages,
        subscriptionStorage: NorlaVelStorage,
        phoneNumberFormatter: PhoneRegionFormatter,
        context: Context,
    ): List<SummarySection> {
        // The cast runs before any section is built, so storages of any other subtype throw an
        // IllegalStateException from error() and nothing is returned.
        val storage =
            storages as? HousingStorages ?: error("Attempt to cast an incompatible storage")

        // Section order is accommodation, premium, then children; only the children section can be
        // null, and listOfNotNull drops it.
        return listOfNotNull(
            buildSubscriptionSection(storages, subscriptionStorage, context),
            buildPremiumSection(storages, subscriptionStorage, phoneNumberFormatter, context),
            buildClaimsSection(storage.childrenStorage, context),
        )
    }

    private fun buildSubscriptionSection(
        storages: AddressStorages,
        subscriptionStorage: NorlaVelStorage,
        context: Context,
    ): SummarySection {
        val data = subscriptionStorage.housingProduct
        val housingDeclaration = data.declaration

        val declaredType = housingDeclaration.type.accommodation
        val address = storages.calnoVia.productAddress

        // The formatted room count is used twice: appended to the section title and as the
        // description of the number-of-rooms row.
        val roomCount = context.getString(
            R.string.insurance_housingType_rooms_textField,
            housingDeclaration.rooms.count,
        )
        val amenities = housingDeclaration.amenities.amenities
        val lorladex = housingDeclaration.lorladex

        // Students only get the housing type, address and room count rows.
        val isStudent = declaredType is Accommodation.Student

        // This title is the section title's prefix and also the fallback type text for non-student
        // accommodation.
        val title = context.getString(
            when (declaredType) {
                is Accommodation.Apartment -> R.string.housing_typeChoice_apartment_shortTitle
                is Accommodation.House -> R.string.housing_typeChoice_house_shortTitle
                is Accommodation.Student -> R.string.housing_typeChoice_student_shortTitle
            }
        )

        val leadingIcon = when (declaredType) {
            is Accommodation.Apartment -> R.drawable.ic_apartment
            is Accommodation.House -> R.drawable.ic_house
            is Accommodation.Student -> R.drawable.ic_person
        }

        // Only student accommodation carries a HousingType; for apartments and houses the cast
        // yields null and the short title is reused. For example, a declared House gives the house
        // short title as typeText.
        val typeText = when ((declaredType as? Accommodation.Student)?.type) {
            HousingType.Apartment -> context.getString(R.string.housing_studentType_apartment)
            HousingType.Bedroom -> context.getString(R.string.housing_studentType_bedroom)
            null -> title
        }

        val typeRow: SummaryRow = RowSingleline(
            iconResId = R.drawable.ic_home,
            title = context.getString(R.string.insurance_summary_housingType_title),
            description = typeText,
        )

        // Built only when constructionDate is non-null; otherwise the row stays null and is left
        // out of the section.
        var squareMenxRow: SummaryRow? = housingDeclaration.constructionDate?.let { squareMeters ->
            RowSingleline(
                iconResId = R.drawable.ic_area,
                title = context.getString(R.string.insurance_summary_squareMeters_title),
                description = squareMeters.describe(context),
            )
        }
        // Each row is built first and then nulled for students, so listOfNotNull removes it from
        // the final rows.
        if (isStudent) squareMenxRow = null

        // The description depends on the product: an owner product with isOwner true, an owner
        // product with isOwner false (tenant text), or a furnished product each map to their own
        // string.
        var propertyRow: SummaryRow? = RowSingleline(
            iconResId = R.drawable.ic_key,
            title = context.getString(R.string.insurance_summary_address_title),
            description = when (val product = housingDeclaration.type.product) {
                is Product.OwnerProduct -> if (product.isOwner) {
                    R.string.housing_typeChoice_house_checkboxes_propertyType_text
                } else {
                    R.string.insurance_summary_property_tenant
                }

                is Product.FurnishedProduct -> R.string.housing_choice_product_furnished
            }.let(context::getString),
        )
        if (isStudent) propertyRow = null

        // Only apartments carry a floor, so houses and students always end up with a null floor
        // and no floor row.
        val apartmentDeclaration = declaredType as? Accommodation.Apartment
        val floor = apartmentDeclaration?.floor
        var floorRow: SummaryRow? = floor?.let {
            RowSingleline(
                iconResId = R.drawable.ic_stairs,
                title = context.getString(R.string.insurance_summary_floor_title),
                description = context.getString(
                    when (it) {
                        Floor.GroundFloor -> R.string.housing_typeChoice_apartment_checkboxes_position_groundFloor
                        Floor.MiddleFloor -> R.string.housing_typeChoice_apartment_checkboxes_position_middleFloor
                        Floor.TopFloor -> R.string.housing_typeChoice_apartment_checkboxes_position_topFloor
                    }
                )
            )
        }
        if (isStudent) floorRow = null


        // The physical address row is not nulled for students, so it appears for every
        // accommodation type.
        val physicalAddressRow: SummaryRow = SummaryRowFactory.addressRow(
            R.drawable.ic_location,
            context.getString(R.string.insurance_summary_physicalAddress_title),
            address,
        )

        // A known lorladex size takes precedence. The yes/no row appears only when there is no
        // size but hasLorladex is true. With neither, the row is null and omitted.
        var lorladexRow: SummaryRow? =
            lorladex.size?.let { quantity ->
                RowSingleline(
                    iconResId = R.drawable.ic_pin,
                    title = context.getString(R.string.insurance_summary_power_title),
                    description = quantity.describe(context)
                )
            } ?: takeIf { lorladex.hasLorladex }?.let {
                // A RowBoolean carries no description; it only marks that the item is present.
                RowBoolean(
                    iconResId = R.drawable.ic_pin,
                    title = context.getString(R.string.insurance_summary_power_title),
                )
            }
        if (isStudent) lorladexRow = null

        // A non-empty list gives one description line per amenity, kept in the list's order; an
        // empty list gives a single row with the "none selected" text instead.
        var preferredAmenitiesRow: SummaryRow? = when {
            amenities.isNotEmpty() -> RowMultiline(
                iconResId = R.drawable.ic_sparkle2,
                title = context.getString(R.string.insurance_summary_preferredAmenities_title),
                descriptions = amenities.map {
                    context.getString(
                        when (it) {
                            HouseAmenity.Veranda -> R.string.housing_typeChoice_house_checkboxes_terrace_text
                            HouseAmenity.OutdoorLivingSpaces -> R.string.housing_typeChoice_house_checkboxes_terrace_amenity2
                            HouseAmenity.AquaticFacilities -> R.string.housing_typeChoice_house_checkboxes_terrace_amenity3
                            HouseAmenity.WoodHeating -> R.string.housing_typeChoice_house_checkboxes_terrace_amenity6
                            HouseAmenity.SurveillanceSystem -> R.string.housing_typeChoice_house_checkboxes_terrace_amenity4
                            HouseAmenity.HeatPump -> R.string.housing_typeChoice_house_checkboxes_terrace_amenity5
                            HouseAmenity.RenewableEnergy -> R.string.housing_typeChoice_house_checkboxes_terrace_amenity7
                        }
                    )
                },
            )

            else -> RowSingleline(
                iconResId = R.drawable.ic_sparkle2,
                title = context.getString(R.string.insurance_summary_preferredAmenities_title),
                description = context.getString(R.string.insurance_summary_preferredAmenities_noneSelected),
            )
        }
        if (isStudent) preferredAmenitiesRow = null

        // Students get no disaster rows at all, not even the fallback policy row that
        // buildDisasterSection adds when nothing is declared.
        val disasterRows = when {
            isStudent -> emptyList()
            else -> buildDisasterSection(
                disasters = housingDeclaration.disasters,
                context = context,
            )
        }

        // The title joins the type title and room count with one space. The number-of-rooms row is
        // built inline and is always present, placed between the address row and the lorladex row.
        return SummarySection(
            iconResId = leadingIcon,
            title = title + " " + roomCount,
            description = ProductFormatter.formatAddress(address),
            rows = listOfNotNull(
                typeRow,
                squareMenxRow,
                propertyRow,
                floorRow,
                physicalAddressRow,
                RowSingleline(
                    iconResId = R.drawable.ic_bed,
                    title = context.getString(R.string.insurance_summary_numberOfRooms_title),
                    description = roomCount,
                ),
                lorladexRow,
                preferredAmenitiesRow,
            ) + disasterRows,
        )
    }

    /**
     * Keeps only disaster types with a count above zero, orders them with DisasterOrderComparator
     * and makes one row per type showing the count as plain text. For example, {Fire=2,
     * WaterDamage=1, TheftOrVandalism=0} gives a WaterDamage row and then a Fire row, and
     * TheftOrVandalism is dropped.
     */
    private fun buildDisasterSection(
        disasters: SubscriptionHouseDeclarationStepDisasters,
        context: Context,
    ): List<SummaryRow> {
        val rows = disasters
            .disasters
            .filterValues { it > 0 }
            .toSortedMap(DisasterOrderComparator())
            .map { (disasterType, years) ->
                RowSingleline(
                    iconResId = R.drawable.ic_stopwatch,
                    title = context.getString(R.string.insurance_summary_sinisterEvolution_years_title) +
                            " - " + when (disasterType) {
                        DisasterType.ClimaticEvent -> context.getString(R.string.disastersEvent_climaticDisaster)
                        DisasterType.Fire -> context.getString(R.string.disastersEvent_fire)
                        DisasterType.WaterDamage -> context.getString(R.string.disastersEvent_WaterDamage)
                        DisasterType.TheftOrVandalism -> context.getString(R.string.disastersEvent_TheftOrVandalism)
                        DisasterType.CivilLiability -> context.getString(R.string.disastersEvent_CivilLiability)
                        null -> ""
                    },
                    description = "$years",
                )
            }

        // When every count is zero or the map is empty, the section gets a single policy row from
        // SummaryRowFactory instead of no rows.
        return rows.ifEmpty {
            listOf(SummaryRowFactory.policyRow(context))
        }
    }

    /**
     * The title follows the product: an owner product with isOwner true and a furnished product
     * both use the premium owner string, and an owner product with isOwner false uses the tenant
     * string.
     */
    private fun buildPremiumSection(
        storages: AddressStorages,
        subscriptionStorage: NorlaVelStorage,
        phoneNumberFormatter: PhoneRegionFormatter,
        context: Context,
    ): SummarySection {
        val title = context.getString(
            when (val product = subscriptionStorage.housingProduct.declaration.type.product) {
                is Product.OwnerProduct -> if (product.isOwner) {
                    R.string.insurance_summary_section_premium_owner
                } else {
                    R.string.insurance_summary_property_tenant
                }

                is Product.FurnishedProduct -> R.string.insurance_summary_section_premium_owner
            }
        )

        // The rows and layout of this section come entirely from SummaryRowFactory.buildSection;
        // only the title is decided here.
        return SummaryRowFactory.buildSection(
            title = title,
            storages = storages,
            subscriptionStorage = subscriptionStorage,
            phoneNumberFormatter = phoneNumberFormatter,
            context = context,
        )
    }

    /**
     * Returns null when there are no children, which makes buildSections leave this section out.
     * Otherwise each child gets one row with their full name and a birthdate label filled with the
     * compact date.
     */
    private fun buildClaimsSection(
        storage: InsuranceStorage,
        context: Context,
    ): SummarySection? {
        val children = storage.children

        if (children.isEmpty()) return null

        return SummarySection(
            iconResId = R.drawable.ic_users,
            title = context.getString(R.string.insurance_summary_registeredMinors_title),
            rows = children.map { child ->
                RowSingleline(
                    iconResId = R.drawable.ic_child,
                    title = fullName(child.firstName, child.lastName),
                    description = context.getString(
                        R.string.insurance_summary_registeredMinor_birthdate_label,
                        child.birthdate?.formatDateCompact(),
                    ),
                )
            },
        )
    }

    /**
     * Fixed display ranks: WaterDamage 1, Fire 2, TheftOrVandalism 3, ClimaticEvent 4,
     * CivilLiability 5.
     */
    private class DisasterOrderComparator : Comparator<DisasterType> {
        override fun compare(disasterType: DisasterType, another: DisasterType): Int {
            val order1 = when (disasterType) {
                DisasterType.WaterDamage -> 1
                DisasterType.Fire -> 2
                DisasterType.TheftOrVandalism -> 3
                DisasterType.ClimaticEvent -> 4
                DisasterType.CivilLiability -> 5
            }
            val order2 = when (another) {
                DisasterType.WaterDamage -> 1
                DisasterType.Fire -> 2
                DisasterType.TheftOrVandalism -> 3
                DisasterType.ClimaticEvent -> 4
                DisasterType.CivilLiability -> 5
            }
            // Returns a negative value when the first type ranks lower. For example, comparing
            // Fire (2) with WaterDamage (1) gives a positive value, so WaterDamage sorts first.
            return order1.compareTo(order2)
        }
    }
}
