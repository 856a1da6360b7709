/*
 * Assembles the rows and the personal-data section of a contract summary screen from session and
 * storage objects. Small row helpers each read one value, format it through the date, phone or
 * address formatters and resource strings, and wrap it in a RowSingleline or RowMultiline.
 * buildSection joins the personal rows in a fixed order and lets callers insert extra rows.
 * resolveBirthdate and resolveBirthplace check the runtime types of the session and storages to
 * find where each value lives. The public helpers can also be called on their own.
 */
package insurance.summary

import android.content.Context
import androidx.annotation.DrawableRes
import app.contract.summary.SSummaryDetailDataView as SummaryDetailDataView
import app.helpers.formatDateCompact
import app.helpers.formatDateMedium
import app.phone2.PhoneRegionFormatter
import app.product.ProductFormatter
import app.storage2.SessionState
import app.text2.fullName
import summary3.AddressStorages
import summary3.CarSummaryNoMileageStorages
import summary3.CarSummaryStorages
import summary3.HousingSummaryStorages
import summary3.MobileSummaryStorages
import app.address.Address2
import java.time.LocalDate
import java.util.Date
import plate.validation.MatchResult2
import plate.validation.PlateValidator
import subscription3.SubscriptionState
import subscription5.SubscriptionQuoteState
import fr.melrovik.app.R

/**
 * Builds the rows of the contract summary screen. Rows that return null are dropped by
 * listOfNotNull in buildSection, so a null return hides the row.
 */
object SummaryRowFactory {
    /**
     * Returns null only when the birthdate string is null. An empty string still yields a visible
     * row with an empty description.
     */
    private fun birthdateRow(
        birthdate: String?,
        context: Context,
    ): SummaryDetailDataView.RowSingleline? =
        birthdate?.let { value ->
            SummaryDetailDataView.RowSingleline(
                iconResId = R.drawable.ic_icon_date_med,
                title = context.getString(R.string.EditPersonalDataViewController_20),
                description = value,
            )
        }

    /**
     * A null Date becomes an empty string before birthdateRow is called, so this never returns
     * null. The birthdate row in buildSection is therefore always shown, possibly with an empty
     * description.
     */
    private fun birthdateRowFromDate(
        birthdate: Date?,
        context: Context,
    ): SummaryDetailDataView.RowSingleline? =
        (birthdate?.formatDateMedium() ?: "")
            .let { birthdateRow(it, context) }

    /**
     * Uses the compact format for LocalDate; a null date likewise gives a row with an empty
     * description.
     */
    fun birthdateRowFromLocalDate(
        birthdate: LocalDate?,
        context: Context,
    ): SummaryDetailDataView.RowSingleline? =
        (birthdate?.formatDateCompact() ?: "")
            .let { birthdateRow(it, context) }

    /**
     * Never null: a missing acquisition date becomes an empty description instead of hiding the
     * row.
     */
    private fun acquisitionDateRow(
        acquisitionDate: String?,
        context: Context,
    ): SummaryDetailDataView.RowSingleline =
        SummaryDetailDataView.RowSingleline(
            iconResId = R.drawable.ic_icon_since_med,
            title = context.getString(R.string.widget_date_widget_from),
            description = acquisitionDate ?: "",
        )

    /**
     * The plain let, not ?.let, passes a null formatted date on to acquisitionDateRow, which turns
     * it into an empty string.
     */
    fun acquisitionDateRowFromDate(
        acquisitionDate: Date?,
        context: Context,
    ): SummaryDetailDataView.RowSingleline =
        acquisitionDate?.formatDateMedium()
            .let { acquisitionDateRow(it, context) }

    fun acquisitionDateRowFromLocalDate(
        acquisitionDate: LocalDate?,
        context: Context,
    ): SummaryDetailDataView.RowSingleline =
        acquisitionDate?.formatDateCompact()
            .let { acquisitionDateRow(it, context) }

    /**
     * A null birthplace hides the row; resolveBirthplace returns null when no storage carries a
     * birthplace.
     */
    private fun birthplaceRow(
        birthplace: String?,
        context: Context,
    ): SummaryDetailDataView.RowSingleline? =
        birthplace?.let { value ->
            SummaryDetailDataView.RowSingleline(
                iconResId = R.drawable.ic_icon_place_med,
                title = context.getString(R.string.EditPersonalDataViewController_18),
                description = value,
            )
        }

    /**
     * Formats the session user's mobile number with formatNumberToE164. When the number is null,
     * the row still appears with an empty description.
     */
    private fun phoneRow(
        subscriptionStorage: SessionState,
        phoneNumberFormatter: PhoneRegionFormatter,
        context: Context,
    ): SummaryDetailDataView.RowSingleline =
        SummaryDetailDataView.RowSingleline(
            iconResId = R.drawable.ic_icon_mobile_med,
            title = context.getString(R.string.HealthProductPersonalDataViewController_9),
            description = subscriptionStorage.user.mobilenumber?.let { value ->
                phoneNumberFormatter.formatNumberToE164(value)
            } ?: "",
        )

    /**
     * Shows the session user's email, or an empty description when it is null.
     */
    private fun emailRow(
        subscriptionStorage: SessionState,
        context: Context,
    ): SummaryDetailDataView.RowSingleline =
        SummaryDetailDataView.RowSingleline(
            iconResId = R.drawable.icon_detail_email,
            title = context.getString(R.string.PersonalDataViewController_Section_3_7),
            description = subscriptionStorage.user.email ?: "",
        )

    /**
     * Shows the plate returned by the validator when it is valid, otherwise the raw input, and
     * adds a status note for cars only. Returns null when there is no plate value, which for
     * Invalid and Empty results happens only when licensePlate is null.
     */
    fun vehicleRow(
        vehicleType: VehicleType,
        licensePlate: String?,
        acquisitionDate: LocalDate? = null,
        context: Context,
    ): SummaryDetailDataView.RowSingleline? {
        // This is a when expression, so it must cover every VehicleType value.
        val type = when (vehicleType) {
            VehicleType.Car -> PlateValidator.VehicleType.Car
            VehicleType.Moto -> PlateValidator.VehicleType.Moto
        }
        val result = PlateValidator(type).validate(licensePlate)
        val plateValue = when (result) {
            is MatchResult2.Valid -> result.plate
            // Invalid and Empty results fall back to the unmodified input, so a plate the
            // validator rejects is still displayed.
            MatchResult2.Invalid -> licensePlate
            MatchResult2.Empty -> licensePlate
        }
        // The classification uses the raw licensePlate, not plateValue. It is judged against the
        // acquisition date, or today's date when none is given, so the same plate can get a
        // different note depending on when the call runs. OTHER gives no note.
        val plateStatus = if (vehicleType == VehicleType.Car) {
            val referenceDate = acquisitionDate ?: LocalDate.now()
            when (LicencePlateClassifier.classify(licensePlate, referenceDate)) {
                DocumentStatus.TEMPORARY -> context.getString(R.string.provisional_plate)
                DocumentStatus.MISSING -> context.getString(R.string.missing_plate)
                DocumentStatus.OLD -> context.getString(R.string.old_plate)
                DocumentStatus.OTHER -> null
            }
        } else {
            null
        }
        return plateValue?.let {
            SummaryDetailDataView.RowSingleline(
                iconResId = R.drawable.ic_icon_car_med,
                title = context.getString(R.string.ChooseHealtInicacatorController_2),
                description = it,
                info = plateStatus
            )
        }
    }

    /**
     * A null bonus hides the row. The value is printed with two decimals through String.format,
     * which uses the default locale: 0.5 becomes "0.50", or "0,50" under a French locale. The
     * caller chooses the icon.
     */
    fun noClaimBonusRow(
        @DrawableRes iconResId: Int,
        noClaimBonus: Double?,
        context: Context,
    ): SummaryDetailDataView.RowSingleline? =
        noClaimBonus?.let { value ->
            SummaryDetailDataView.RowSingleline(
                iconResId = iconResId,
                title = context.getString(R.string.EditAdditionalDrivingQuestionsViewController_24),
                description = "%.2f".format(noClaimBonus),
            )
        }

    /**
     * The licence type is passed as a format argument into the title string, and the already
     * formatted date becomes the description.
     */
    private fun drivingLicenceRow(
        drivingLicenceAcquisitionDate: String,
        drivingLicenseType: String,
        context: Context,
    ): SummaryDetailDataView.RowSingleline =
        SummaryDetailDataView.RowSingleline(
            iconResId = R.drawable.ic_icon_since_med,
            title = context.getString(R.string.EditAdditionalDrivingQuestionsViewController_22, drivingLicenseType),
            description = drivingLicenceAcquisitionDate,
        )

    /**
     * Both inputs are non-null, so a row is always produced; Date uses the medium format and the
     * LocalDate variant below uses the compact one.
     */
    fun drivingLicenceRowFromDate(
        drivingLicenceAcquisitionDate: Date,
        drivingLicenseType: String,
        context: Context,
    ): SummaryDetailDataView.RowSingleline =
        drivingLicenceRow(
            drivingLicenceAcquisitionDate = drivingLicenceAcquisitionDate.formatDateMedium(),
            drivingLicenseType = drivingLicenseType,
            context = context
        )

    fun drivingLicenceRowFromLocalDate(
        drivingLicenceAcquisitionDate: LocalDate,
        drivingLicenseType: String,
        context: Context,
    ): SummaryDetailDataView.RowSingleline =
        drivingLicenceRow(
            drivingLicenceAcquisitionDate = drivingLicenceAcquisitionDate.formatDateCompact(),
            drivingLicenseType = drivingLicenseType,
            context = context
        )

    /**
     * Built only from resource strings, so it shows no contract data.
     */
    fun policyRow(context: Context): SummaryDetailDataView.RowSingleline =
        SummaryDetailDataView.RowSingleline(
            iconResId = R.drawable.ic_icon_winner_med,
            title = context.getString(R.string.LeftMenuViewController_5),
            description = context.getString(R.string.MyContractsDetailViewController_76),
        )

    /**
     * Lists the street, the complement and the formatted address as separate lines and drops any
     * that are null or blank. An address with a blank complement therefore gives two lines.
     */
    fun addressRow(
        iconResId: Int,
        title: String,
        address: Address2,
    ): SummaryDetailDataView.RowMultiline =
        SummaryDetailDataView.RowMultiline(
            iconResId = iconResId,
            title = title,
            descriptions = listOfNotNull(
                address.street?.takeUnless { it.isBlank() },
                address.complement?.takeUnless { it.isBlank() },
                ProductFormatter.formatAddress(address).takeUnless { it.isBlank() },
            ),
        )

    /**
     * Builds the personal-data section, headed by the user's full name, with the optional title
     * shown as the section description. Rows come in a fixed order: birthdate, birthplace, phone,
     * email, betweenEmailAndAddress, address, then extraRows; null rows are skipped. The address
     * row uses billingAddress unless its isEmpty() is true, in which case productAddress is shown.
     */
    fun buildSection(
        title: String? = null,
        storages: AddressStorages,
        subscriptionStorage: SessionState,
        phoneNumberFormatter: PhoneRegionFormatter,
        context: Context,
        extraRows: List<SummaryDetailDataView.SummaryRow> = listOf(),
        betweenEmailAndAddress: List<SummaryDetailDataView.SummaryRow> = emptyList(),
    ): SummaryDetailDataView.SummarySection =
        SummaryDetailDataView.SummarySection(
            iconResId = R.drawable.ic_ma_a_user_major,
            title = fullName(
                subscriptionStorage.user.firstname,
                subscriptionStorage.user.lastname
            ),
            description = title,
            rows = listOfNotNull(
                birthdateRowFromDate(
                    birthdate = resolveBirthdate(storages, subscriptionStorage),
                    context = context
                ),
                birthplaceRow(
                    birthplace = resolveBirthplace(storages),
                    context = context
                ),
                phoneRow(subscriptionStorage, phoneNumberFormatter, context),
                emailRow(subscriptionStorage, context),
                *betweenEmailAndAddress.toTypedArray(),
                addressRow(
                    iconResId = R.drawable.ic_icon_house_med,
                    title = context.getString(R.string.PersonalDataViewController_49),
                    address = if (storages.calnoVia.billingAddress.isEmpty())
                        storages.calnoVia.productAddress
                    else
                        storages.calnoVia.billingAddress
                ),
                *extraRows.toTypedArray()
            ),
        )

    /**
     * The when branches are tried in order and the first match wins: housing storages with a
     * birthdate, then a SubscriptionState session, then a SubscriptionQuoteState session, then
     * mobile storages, and finally the user's own birthdate.
     */
    private fun resolveBirthdate(
        storages: AddressStorages, subscriptionStorage: SessionState
    ): Date? {
        val mobile = subscriptionStorage as? SubscriptionState
        val moto = subscriptionStorage as? SubscriptionQuoteState
        val housingStorages = storages as? HousingSummaryStorages
        val mobileStorages = storages as? MobileSummaryStorages

        return when {
            // A housing storage whose birthdateStorage is null falls through to the session checks
            // instead of ending here.
            housingStorages?.birthdateStorage != null -> housingStorages.birthdateStorage.date
            // This depends on the session type alone, so a SubscriptionState session takes this
            // branch whatever the storages are, unless a housing birthdate matched first.
            mobile != null -> mobile.getAutoProduct().declaration.birthDate.birthDate
            moto != null -> moto.garneMex.declaration.birthDate.birthDate
            mobileStorages != null -> mobileStorages.birthdateStorage.date
            else -> subscriptionStorage.user.birthdate?.let { Date(it) }
        }
    }

    /**
     * Takes the first birthplace found on car, car-without-mileage or housing storages. Returns
     * null when none of them has one, which hides the birthplace row.
     */
    private fun resolveBirthplace(
        storages: AddressStorages
    ): String? {
        val car = storages as? CarSummaryStorages
        val carNoMileage = storages as? CarSummaryNoMileageStorages
        val housingStorages = storages as? HousingSummaryStorages
        return (car?.birthPlaceStorage ?: carNoMileage?.birthPlaceStorage ?: housingStorages?.birthPlaceStorage)
            ?.let { birthPlaceStorage ->
                val city = birthPlaceStorage.city ?: ""
                val country = birthPlaceStorage.country?.name ?: ""
                val zipCode = birthPlaceStorage.zipCode
                // City and country default to empty strings. For example, city Lyon, zip 69001 and
                // country France give "Lyon 69001, France", and without a zip they give "Lyon,
                // France".
                if (zipCode == null) "$city, $country" else "$city $zipCode, $country"
            }
    }

    /**
     * Passed to vehicleRow; adding a value needs a matching branch in its mapping to
     * PlateValidator.VehicleType.
     */
    enum class VehicleType {
        Car,
        Moto,
    }
}
