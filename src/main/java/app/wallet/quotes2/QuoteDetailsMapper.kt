/*
 * Turns a motorbike declaration into the ordered list of rows shown on a quote details screen.
 * buildDetailRows is the only non-private function here. It fills a list of nullable items in
 * display order by calling the private row builders, each an extension on
 * PeldaNixDetailsViewDataMapper that uses its context and dateFormat. A builder returns null when
 * its source value is missing, and the final filterNotNull removes those rows, while section
 * titles and subtitles are always kept. Seniority checks in buildDetailRows decide whether the
 * claims rows and the car bonus row appear.
 */
package app.wallet.quotes2

import app.claims.ClaimsHistory
import app.licence.model.DrivingLicenceType
import app.motorbike.MotorbikeDeclarationEntity
import app.payment.model.PaymentType
import app.vehicle.MotorbikeVehicleEntity
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem.QuoteDetailValue
import fr.melrovik.database.business.address.AddressEntity
import java.util.Date
import usage5.UsageType
import fr.melrovik.app.R

/**
 * Unlike birthdateRow and dateRow, a null acquisition date still yields a row, with empty text, so
 * the label always shows.
 */
private fun PeldaNixDetailsViewDataMapper.acquisitionDateRow(acquisitionDate: Long?): QuoteDetailItem.LabeledItem {
    val dateText = acquisitionDate?.let { dateFormat.format(Date(it)) } ?: ""

    return QuoteDetailItem.LabeledItem(
        context.getString(R.string.wallet_item_details_acquisition_date_label),
        QuoteDetailValue.TextValue(dateText)
    )
}

private fun PeldaNixDetailsViewDataMapper.acquisitionModeRow(acquisitionMode: String?): QuoteDetailItem.LabeledItem {
    // Only credit and leasing get their own label; any other result of PaymentType.fromWsValue
    // shows the combined "cheque / bank card" text.
    val type = when (PaymentType.fromWsValue(acquisitionMode)) {
        PaymentType.CreditPaymentProgress -> context.getString(R.string.quote_screen_acquisition_credit_label)
        PaymentType.Leasing -> context.getString(R.string.quote_screen_acquisition_leasing_label)
        else -> "${context.getString(R.string.quote_screen_acquisition_cheque_label)} / ${
            context.getString(
                R.string.quote_screen_acquisition_bank_card_label
            )
        }"
    }

    return QuoteDetailItem.LabeledItem(
        context.getString(R.string.wallet_item_details_acquisition_mode_label),
        QuoteDetailValue.TextValue(type)
    )
}

private fun PeldaNixDetailsViewDataMapper.birthdateRow(birthdate: Long?): QuoteDetailItem.LabeledItem? {
    // A null birthdate returns null, so buildDetailRows drops this row instead of showing an empty
    // value.
    val date = birthdate?.let { dateFormat.format(Date(it)) } ?: return null

    return QuoteDetailItem.LabeledItem(
        context.getString(R.string.sentence_v2_screen_form_birthdate_question),
        QuoteDetailValue.TextValue(date)
    )
}

private fun PeldaNixDetailsViewDataMapper.bonusMalusRow(bonusMalus: Double?): QuoteDetailItem.LabeledItem? {
    // The value is formatted with two decimals using the default locale, so 0.5 becomes "0.50", or
    // "0,50" under a French locale.
    val bm = bonusMalus?.let { String.format("%.2f", it) } ?: return null

    return QuoteDetailItem.LabeledItem(
        context.getString(R.string.sentence_v2_screen_form_bonus_question),
        QuoteDetailValue.TextValue(bm)
    )
}

/**
 * Returns no rows for a null history, a single "none" row when every count is zero, and otherwise
 * four count rows in a fixed order. Null counts are read as 0. For example, thefts = 1 with every
 * other field null sums to 1, which gives the rows "1", "0", "0", "0".
 */
private fun PeldaNixDetailsViewDataMapper.disastersRows(disasters: ClaimsHistory?): List<QuoteDetailItem.LabeledItem> {
    if (disasters == null) return emptyList()

    val claims = disasters.materialResponsible ?: 0
    val theftOrFire = disasters.thefts ?: 0
    val materialNotResponsible = disasters.materialNotResponsible ?: 0
    val corporal = disasters.corporal ?: 0

    // Null and zero counts are treated alike here, so a history made only of nulls also shows the
    // "none" row.
    return if (claims + theftOrFire + materialNotResponsible + corporal == 0)
        listOf(
            QuoteDetailItem.LabeledItem(
                context.getString(R.string.quote_screen_disaster_other_label),
                QuoteDetailValue.TextValue(context.getString(R.string.quote_screen_disaster_none_label))
            )
        )
    else
        listOf(

            QuoteDetailItem.LabeledItem(
                context.getString(R.string.quote_screen_disaster_theft_or_fire_label),
                QuoteDetailValue.TextValue("$theftOrFire")
            ),
            QuoteDetailItem.LabeledItem(
                context.getString(R.string.quote_screen_disaster_claim_label),
                QuoteDetailValue.TextValue("$claims")
            ),
            QuoteDetailItem.LabeledItem(
                context.getString(R.string.disaster_type_corporal),
                QuoteDetailValue.TextValue("$corporal")
            ),
            QuoteDetailItem.LabeledItem(
                context.getString(R.string.disaster_type_material_not_responsible),
                QuoteDetailValue.TextValue("$materialNotResponsible")
            )
        )
}


private fun PeldaNixDetailsViewDataMapper.dateRow(date: Long?): QuoteDetailItem.LabeledItem? {
    val dateStr = date?.let { dateFormat.format(Date(it)) } ?: return null

    return QuoteDetailItem.LabeledItem(
        context.getString(R.string.sentence_v2_screen_form_driving_license_date_label),
        QuoteDetailValue.TextValue(dateStr)
    )
}

/**
 * A vehicle without a licence plate produces no row.
 */
private fun PeldaNixDetailsViewDataMapper.vehicleRow(vehicle: MotorbikeVehicleEntity): QuoteDetailItem.LabeledItem? {
    val licensePlate = vehicle.licensePlate ?: return null

    return QuoteDetailItem.LabeledItem(
        context.getString(R.string.fleet_user_profile_vehicle_license_plate_label),
        QuoteDetailValue.TextValue(licensePlate)
    )
}

private fun PeldaNixDetailsViewDataMapper.drivingLicenceRow(drivingLicenceType: String?): QuoteDetailItem.LabeledItem? {
    // When drivingLicenceType is null the row is dropped. The label is the string resource
    // referenced by the type's description.
    val drivingLicenceValue = drivingLicenceType?.let { DrivingLicenceType.fromName(it) } ?: return null

    return QuoteDetailItem.LabeledItem(
        context.getString(R.string.sentence_v2_screen_form_driving_license_question),
        QuoteDetailValue.TextValue(context.getString(drivingLicenceValue.description))
    )
}

/**
 * Always present. Shows the town followed by the zip code in parentheses.
 */
private fun PeldaNixDetailsViewDataMapper.addressRow(address: AddressEntity): QuoteDetailItem.LabeledItem =
    QuoteDetailItem.LabeledItem(
        context.getString(R.string.fleet_user_profile_address_label),
        QuoteDetailValue.TextValue("${address.town} (${address.zipCode})")
    )

internal fun PeldaNixDetailsViewDataMapper.buildDetailRows(
    declaration: MotorbikeDeclarationEntity
): List<QuoteDetailItem> =
    mutableListOf<QuoteDetailItem?>().apply {
        add(
            QuoteDetailItem.TitleItem(
                label = context.getString(R.string.wallet_item_details_section_vehicle)
            )
        )

        add(makeModelRow(declaration.vehicle))
        add(vehicleRow(declaration.vehicle))
        add(acquisitionModeRow(declaration.acquisitionMode))
        add(acquisitionDateRow(declaration.acquisitionDate))
        add(registrationDateRow(declaration.vehicle.registrationDate))
        add(usageRow(declaration.usage))
        add(addressRow(declaration.address))
        add(parkingRow(declaration.isParkedOutside))
        // Quantity 1 selects the singular form of the subscriber heading.
        add(
            QuoteDetailItem.TitleItem(
            label = context.resources.getQuantityString(R.plurals.sentence_v2_subscriber_description, 1)
        ))

        add(birthdateRow(declaration.birthDate))
        add(drivingLicenceRow(declaration.drivingLicenseType))
        add(dateRow(declaration.drivingLicenseDate))
        add(
            QuoteDetailItem.SubtitleItem(
            label = context.getString(R.string.motorbike_quotes_modal_tab_two_wheel_title_text)
        ))

        add(seniorityRow(declaration.motoMonthsSeniority))
        add(bonusMalusRow(declaration.motoBonus))
        // Motorbike claims are listed only for a positive motorbike seniority, in months. The
        // bonus row above it depends only on motoBonus being non-null.
        if (declaration.motoMonthsSeniority > 0)
            addAll(disastersRows(declaration.motoClaims))
        add(
            QuoteDetailItem.SubtitleItem(
            label = context.getString(R.string.motorbike_quotes_modal_tab_four_wheels))
        )

        add(seniorityRow(declaration.carMonthsSeniority))
        // The elvis binds tighter than the comparison, so a null car seniority counts as 0 and
        // skips the car bonus and car claims.
        if (declaration.carMonthsSeniority ?: 0 > 0) {
            add(bonusMalusRow(declaration.carBonus))
            // Car claims are shown only when motorbike seniority is under 12 months. For example,
            // moto 6 and car 24 shows both moto and car claims, while moto 18 and car 24 shows
            // only the moto claims.
            if (declaration.motoMonthsSeniority < 12)
                addAll(disastersRows(declaration.carClaims))
        }
    }.filterNotNull()

/**
 * Parking outside shows one label. Any other case shows the combined "inside / parking ground"
 * text.
 */
private fun PeldaNixDetailsViewDataMapper.parkingRow(outside: Boolean) =
    QuoteDetailItem.LabeledItem(
        context.getString(R.string.item_details_parking_label),
        QuoteDetailValue.TextValue(
            if (outside)
                context.getString(R.string.quote_screen_vehicle_parking_dehors_label)
            else "${
                context.getString(R.string.quote_screen_vehicle_parking_inside_label)
            } / ${
                context.getString(R.string.quote_screen_vehicle_parking_parkground_label)
            }"
        )
    )

/**
 * The registration date is shown as the raw string without date formatting, and null becomes empty
 * text while the row is kept.
 */
private fun PeldaNixDetailsViewDataMapper.registrationDateRow(registrationDate: String?): QuoteDetailItem.LabeledItem =
    QuoteDetailItem.LabeledItem(
        context.getString(R.string.vehicle_registration_date_label),
        QuoteDetailValue.TextValue(registrationDate ?: "")
    )

/**
 * A null seniority drops the row. Otherwise the month count is inserted into the
 * vehicle_seniority_in_months format string.
 */
private fun PeldaNixDetailsViewDataMapper.seniorityRow(seniority: Int?): QuoteDetailItem.LabeledItem? {
    seniority ?: return null
    return QuoteDetailItem.LabeledItem(
        context.getString(R.string.witness_form_seniority_label),
        QuoteDetailValue.TextValue(context.getString(R.string.vehicle_seniority_in_months, seniority))
    )
}

private fun PeldaNixDetailsViewDataMapper.usageRow(usageType: String?): QuoteDetailItem.LabeledItem? {
    // A null usage string drops the row.
    val usage = usageType?.let { UsageType.fromValue(it) } ?: return null

    return QuoteDetailItem.LabeledItem(
        context.getString(R.string.quote_screen_vehicle_usage_label),
        QuoteDetailValue.TextValue(
            context.getString(
                when (usage) {
                    UsageType.Business -> R.string.vehicle_usage_business
                    UsageType.Leisure -> R.string.vehicle_usage_leisure
                    UsageType.LeisureAndBusiness -> R.string.vehicle_usage_leisure_and_business
                }
            )
        )
    )
}

/**
 * Brand and model from the technical specification, joined by a single space.
 */
private fun PeldaNixDetailsViewDataMapper.makeModelRow(vehicle: MotorbikeVehicleEntity): QuoteDetailItem.LabeledItem =
    QuoteDetailItem.LabeledItem(
        context.getString(R.string.quote_screen_vehicle_model_label),
        QuoteDetailValue.TextValue(vehicle.technicalSpecification.let { "${it.brand} ${it.model}" })
    )
