/*
 * Extension functions on PeldaNixDetailsViewDataMapper turn a car declaration and its drivers into
 * one flat, ordered list of quote detail items for display. buildSummary is the entry point, and
 * it adds rows in a fixed order: a car title, then vehicle and usage rows, a driver-count title,
 * the declaration's own driver rows and claim counts, and finally a subtitle and name row for each
 * secondary and accompanied driver. Most helpers return null when their source field is missing,
 * and buildSummary drops those nulls at the end, so a missing field removes its row. The helpers
 * read strings through the mapper's context, and the date rows use its dateFormat.
 */
package app.wallet.quotes2

import android.content.Context
import app.helpers.toDate
import app.info.ui.LormeRixFormatter
import app.text2.joinNonBlank
import app.vehicle14.CarVehicleEntity
import car.claims.CarClaimsEntity
import car.declaration.CarDeclarationEntity
import car.declaration.CarDeclarationWithDrivers
import car.declaration.ParkingLocation
import fr.melrovik.database.business.address.AddressEntity
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import fr.melrovik.app.R

/**
 * Converts the LocalDate with toDate and formats it with the mapper's shared dateFormat. A null
 * date, or a null result from toDate, gives no row.
 */
private fun PeldaNixDetailsViewDataMapper.acquisitionDateItem(acquisitionDate: LocalDate?): QuoteDetailItem.LabeledItem? =
    acquisitionDate?.toDate()?.let { dateFormat.format(it) }?.let { date ->
        QuoteDetailItem.LabeledItem(
            label = context.getString(R.string.wallet_quote_summary_acquisition_date_label),
            value = QuoteDetailItem.QuoteDetailValue.TextValue(date),
        )
    }

/**
 * A null isLoa means the answer is unknown, so no row is produced. true maps to the yes string and
 * false to the no string.
 */
private fun PeldaNixDetailsViewDataMapper.loanItem(isLoa: Boolean?): QuoteDetailItem.LabeledItem? =
    isLoa?.let { if (it) R.string.yes else R.string.no }
        ?.let(context::getString)
        ?.let {
            QuoteDetailItem.LabeledItem(
                label = context.getString(R.string.wallet_quote_summary_loa_label),
                value = QuoteDetailItem.QuoteDetailValue.TextValue(it),
            )
        }

/**
 * birthdate is used as epoch milliseconds, because Date(Long) takes milliseconds since 1970.
 * buildSummary passes the mapper's dateFormat here as the formatter.
 */
private fun PeldaNixDetailsViewDataMapper.birthdateItem(
    dateFormatter: SimpleDateFormat,
    birthdate: Long?,
): QuoteDetailItem.LabeledItem? =
    birthdate?.let { dateFormatter.format(Date(it)) }?.let {
        QuoteDetailItem.LabeledItem(
            label = context.getString(R.string.wallet_quote_summary_birthdate_label),
            value = QuoteDetailItem.QuoteDetailValue.TextValue(it),
        )
    }

/**
 * String.format without a Locale uses the default locale and two decimals. For example, 0.5 gives
 * "0.50" in an English locale and "0,50" in a French one.
 */
private fun PeldaNixDetailsViewDataMapper.bonusMalusItem(bonusMalus: Double?): QuoteDetailItem.LabeledItem? =
    bonusMalus?.let { String.format("%.2f", it) }?.let {
        QuoteDetailItem.LabeledItem(
            label = context.getString(R.string.wallet_quote_summary_bonus_malus_label),
            value = QuoteDetailItem.QuoteDetailValue.TextValue(it),
        )
    }

/**
 * Every row is added to the list unconditionally as a nullable item, and filterNotNull removes the
 * absent ones. The order of the add calls is therefore the display order.
 */
internal fun PeldaNixDetailsViewDataMapper.buildSummary(declaration: CarDeclarationWithDrivers): List<QuoteDetailItem> {
    val carDeclaration = declaration.carDeclaration
    return buildList<QuoteDetailItem?> {
        add(
            QuoteDetailItem.TitleItem(
                label = context.getString(R.string.our_quotes_quote_car_title),
            )
        )
        add(vehicleModelItem(carDeclaration.vehicle))
        add(plateItem(carDeclaration.vehicle))
        add(loanItem(carDeclaration.isLoa))
        add(acquisitionDateItem(carDeclaration.vehicle?.acquisitionDate))
        add(registrationItem(carDeclaration.vehicle?.registrationDate))
        add(addressItem(carDeclaration.location))
        add(usageItem(carDeclaration))
        // This row gets the whole declaration, because showing it depends on the quote options as
        // well as the car declaration.
        add(mileageItem(declaration))
        // The plural count for this title is derived from the lists. For example, 2 secondary
        // drivers and 1 accompanied driver give 2 + 1 + 1 = 4.
        add(
            QuoteDetailItem.TitleItem(
                label = context.resources.getQuantityString(
                    R.plurals.quote_drivers_quantity,
                    // main driver plus secondary and accompanied drivers
                    declaration.telroTra.size + declaration.accompaniedDrivers.size + 1,
                ),
            )
        )
        // This subtitle appears only when there is at least one secondary driver. It sits in front
        // of the birthdate, licence, category, bonus and claim rows.
        if (declaration.telroTra.isNotEmpty()) {
            add(
                QuoteDetailItem.SubtitleItem(
                    label = context.getString(R.string.wallet_quote_summary_secondary_driver_label),
                    icon = R.drawable.ic_person,
                )
            )
        }
        // These rows all read fields of carDeclaration itself, not of the telroTra entries.
        add(birthdateItem(dateFormat, carDeclaration.birthDate))
        add(licenseAgeItem(carDeclaration.drivingLicenceAge))
        add(parkingItem(context, carDeclaration))
        add(bonusMalusItem(carDeclaration.noClaimBonus))
        // disastersItems returns a list of one or eight rows, so its rows are spliced in with
        // addAll.
        addAll(disastersItems(carDeclaration.claims))

        // Each secondary driver adds a subtitle and then a name row, in list order.
        declaration.telroTra.forEach {
            add(
                QuoteDetailItem.SubtitleItem(
                    label = context.getString(R.string.wallet_quote_summary_secondary_driver),
                    icon = R.drawable.ic_person,
                )
            )
            add(driverItem(it.firstName, it.lastName))
        }
        // Accompanied drivers come after all secondary drivers, with their own subtitle label but
        // the same name row.
        declaration.accompaniedDrivers.forEach {
            add(
                QuoteDetailItem.SubtitleItem(
                    label = context.getString(R.string.welcome_driver_attached),
                    icon = R.drawable.ic_person,
                )
            )
            add(driverItem(it.firstName, it.lastName))
        }
    }.filterNotNull()
}

/**
 * A null count is treated as zero. If all eight counts sum to zero, a single "none" row is
 * returned. Otherwise all eight rows are returned, zeros included, in an order that differs from
 * the summing order. For example, theft = 1 and all other counts null give a sum of 1, so eight
 * rows appear with theft showing "1" and the rest "0".
 */
private fun PeldaNixDetailsViewDataMapper.disastersItems(disasters: CarClaimsEntity): List<QuoteDetailItem.LabeledItem> {
    val brokenGlass = disasters.brokenGlass ?: 0
    val theft = disasters.theft ?: 0
    val materialResponsible = (disasters.materialResponsible ?: 0)
    val corporalResponsible = (disasters.corporalResponsible ?: 0)
    val fire = (disasters.fire ?: 0)
    val materialNotResponsible = (disasters.materialNotResponsible ?: 0)
    val corporalNotResponsible = (disasters.corporalNotResponsible ?: 0)
    val otherDamage = disasters.otherDamage ?: 0
    val claims = listOf(
        brokenGlass,
        theft,
        materialResponsible,
        corporalResponsible,
        fire,
        materialNotResponsible,
        corporalNotResponsible,
        otherDamage,
    )
    // The sum only decides which branch is taken; the total itself is never displayed.
    val amount = claims.sum()

    // A sum of exactly zero selects the single summary row.
    return if (amount == 0) {
        listOf(
            QuoteDetailItem.LabeledItem(
                label = context.getString(R.string.wallet_quote_summary_claims_section_title),
                value = QuoteDetailItem.QuoteDetailValue.TextValue(context.getString(R.string.wallet_quote_summary_claims_none)),
            )
        )
    } else {
        // Responsible and not-responsible counts are listed in pairs before the glass, theft, fire
        // and other counts.
        listOf(
            QuoteDetailItem.LabeledItem(
                label = context.getString(R.string.question_disasters_material_title_responsible),
                value = QuoteDetailItem.QuoteDetailValue.TextValue(materialResponsible.toString()),
            ),
            QuoteDetailItem.LabeledItem(
                label = context.getString(R.string.question_disasters_material_title_not_responsible),
                value = QuoteDetailItem.QuoteDetailValue.TextValue(materialNotResponsible.toString()),
            ),
            QuoteDetailItem.LabeledItem(
                label = context.getString(R.string.question_disasters_corporal_title_responsible),
                value = QuoteDetailItem.QuoteDetailValue.TextValue(corporalResponsible.toString()),
            ),
            QuoteDetailItem.LabeledItem(
                label = context.getString(R.string.question_disasters_corporal_title_not_responsible),
                value = QuoteDetailItem.QuoteDetailValue.TextValue(corporalNotResponsible.toString()),
            ),
            QuoteDetailItem.LabeledItem(
                label = context.getString(R.string.question_disasters_broken_glass_title),
                value = QuoteDetailItem.QuoteDetailValue.TextValue(brokenGlass.toString()),
            ),
            QuoteDetailItem.LabeledItem(
                label = context.getString(R.string.question_disasters_theft_title),
                value = QuoteDetailItem.QuoteDetailValue.TextValue(theft.toString()),
            ),
            QuoteDetailItem.LabeledItem(
                label = context.getString(R.string.question_disasters_fire_title),
                value = QuoteDetailItem.QuoteDetailValue.TextValue(fire.toString()),
            ),
            QuoteDetailItem.LabeledItem(
                label = context.getString(R.string.question_disasters_other_title),
                value = QuoteDetailItem.QuoteDetailValue.TextValue(otherDamage.toString()),
            ),
        )
    }
}

/**
 * The first and last names are joined with one space. Both kinds of extra driver share this same
 * label.
 */
private fun PeldaNixDetailsViewDataMapper.driverItem(firstName: String, lastName: String) = QuoteDetailItem.LabeledItem(
    label = context.getString(R.string.wallet_quote_summary_secondary_partner_name_label),
    value = QuoteDetailItem.QuoteDetailValue.TextValue("$firstName $lastName"),
)

/**
 * A null licence age gives no row. Otherwise the age is inserted as the argument of the value
 * format string.
 */
private fun PeldaNixDetailsViewDataMapper.licenseAgeItem(licenseAge: Int?) = licenseAge?.let {
    QuoteDetailItem.LabeledItem(
        label = context.getString(R.string.wallet_quote_summary_driving_license_age),
        value = QuoteDetailItem.QuoteDetailValue.TextValue(
            context.getString(R.string.wallet_quote_summary_driving_license_age_value, it)
        ),
    )
}

/**
 * No row is produced when either the vehicle or its licence plate is null.
 */
private fun PeldaNixDetailsViewDataMapper.plateItem(vehicle: CarVehicleEntity?): QuoteDetailItem.LabeledItem? = vehicle?.licensePlate?.let {
    QuoteDetailItem.LabeledItem(
        label = context.getString(R.string.wallet_car_summary_plate_label),
        value = QuoteDetailItem.QuoteDetailValue.TextValue(it)
    )
}

/**
 * The value shows the town with the zip code in parentheses. For example, "Lyon" and "69001" give
 * "Lyon (69001)".
 */
private fun PeldaNixDetailsViewDataMapper.addressItem(address: AddressEntity?): QuoteDetailItem.LabeledItem? = address?.let {
    QuoteDetailItem.LabeledItem(
        label = context.getString(R.string.declaration_car_vehicle_parking_address_label),
        value = QuoteDetailItem.QuoteDetailValue.TextValue("${it.town} (${it.zipCode})")
    )
}

/**
 * The row appears only when maxAnnualKilometers is non-null and isLowMileageActivated is exactly
 * true. Null options, or false, hide the row.
 */
private fun PeldaNixDetailsViewDataMapper.mileageItem(carDeclaration: CarDeclarationWithDrivers): QuoteDetailItem? =
    carDeclaration.carDeclaration.maxAnnualKilometers?.takeIf { carDeclaration.quaviNixOptions?.isLowMileageActivated == true }
        ?.let { maxAnnualKilometers ->
            QuoteDetailItem.LabeledItem(
                label = context.getString(R.string.quotes_details_mileage),
                value = QuoteDetailItem.QuoteDetailValue.TextValue(
                    context.getString(
                        R.string.wallet_car_summary_travel_distance_value,
                        maxAnnualKilometers,
                    )
                ),
            )
        }

/**
 * No parkingType means no row. Otherwise the location, covered and locked parts are gathered, with
 * a null for each part that does not apply, and passed to joinNonBlank with ", ". For example, a
 * garage that is covered but not locked yields the garage text, the covered text and a null.
 */
private fun PeldaNixDetailsViewDataMapper.usageItem(carDeclaration: CarDeclarationEntity): QuoteDetailItem? =
    carDeclaration.parkingType?.let { parkingType ->
        val parkingLocation = when (parkingType.type) {
            // Any type not matched by these four branches leaves the location part null.
            ParkingLocation.PublicStreet -> context.getString(R.string.wallet_car_summary_parking_description_public_street)
            ParkingLocation.Collective -> context.getString(R.string.wallet_car_summary_parking_description_collective)
            ParkingLocation.Garage -> context.getString(R.string.wallet_car_summary_parking_description_garage)
            ParkingLocation.PrivateStreet -> context.getString(R.string.wallet_car_summary_parking_description_private_street)
            else -> null
        }
        // A null isCovered or isClosed counts as false, so its part is left out.
        val covered = parkingType.isCovered == true
        val locked = parkingType.isClosed == true
        QuoteDetailItem.LabeledItem(
            label = context.getString(R.string.usage_label),
            value = QuoteDetailItem.QuoteDetailValue.TextValue(
                listOf(
                    parkingLocation,
                    if (covered) context.getString(R.string.wallet_car_summary_parking_description_covered) else null,
                    if (locked) context.getString(R.string.wallet_car_summary_parking_description_locked) else null,
                ).joinNonBlank(separator = ", ")
            )
        )
    }

/**
 * Unlike the other helpers, this one always returns a row. A null registration date is shown as
 * empty text.
 */
private fun PeldaNixDetailsViewDataMapper.registrationItem(registrationDate: String?): QuoteDetailItem.LabeledItem =
    QuoteDetailItem.LabeledItem(
        label = context.getString(R.string.wallet_car_summary_licence_label),
        value = QuoteDetailItem.QuoteDetailValue.TextValue(registrationDate.orEmpty())
    )

/**
 * The Context parameter shadows the mapper's own context; buildSummary passes the mapper's context
 * in. The category's value and isSedentary flag are handed to LormeRixFormatter.formatCategory. A
 * null category gives no row.
 */
private fun PeldaNixDetailsViewDataMapper.parkingItem(context: Context, declaration: CarDeclarationEntity): QuoteDetailItem.LabeledItem? {
    return declaration.lormeRixCategory?.let {
        QuoteDetailItem.LabeledItem(
            label = context.getString(R.string.socio_professional_question_title),
            value = QuoteDetailItem.QuoteDetailValue.TextValue(
                value = LormeRixFormatter.formatCategory(
                    context,
                    it.value,
                    it.isSedentary,
                )
            )
        )
    }

}

/**
 * The make, model and version of the technical specification are joined with single spaces. A null
 * vehicle gives no row.
 */
private fun PeldaNixDetailsViewDataMapper.vehicleModelItem(vehicle: CarVehicleEntity?): QuoteDetailItem.LabeledItem? = vehicle?.let {
    QuoteDetailItem.LabeledItem(
        label = context.getString(R.string.wallet_car_summary_vehicle_label),
        value = QuoteDetailItem.QuoteDetailValue.TextValue(
            "${it.technicalSpecification.make} ${it.technicalSpecification.model} ${it.technicalSpecification.version}"
        )
    )
}
