/*
 * Turns a RenriLixDeclaration into an ordered list of title and description summary rows for a
 * details screen. Each private builder reads one or two fields of the declaration and returns null
 * when they are missing, so buildItems adds only rows that have data. Titles and most descriptions
 * come from the string resources of the given Context. The mapper holds no state, and each call
 * rebuilds the whole list.
 */
package app.detail

import android.content.Context
import app.renrilix.lormerix.LormeRixCategoryFormatter
import app.date.format.createDateFormat
import app.helpers.formatDateCompact
import app.helpers.formatDateMedium
import app.quote.parkingtype.ParkingLocation
import app.quote3.RenriLixDeclaration
import app.resume2.QResumeLine as ResumeLine
import app.text2.formatDecimal
import app.text2.joinNonBlank
import app.text2.yearsBetween
import java.util.Calendar
import ownership.OwnershipType
import fr.melrovik.app.R

internal object DeclarationDetailsMapper {

    /**
     * Returns null when acquisitionDate is absent; otherwise the date is shown in medium format.
     */
    private fun createDateItem(context: Context, declaration: RenriLixDeclaration): ResumeLine? {
        return declaration.acquisitionDate?.let { date ->
            ResumeLine(
                title = context.getString(R.string.quote_cq_c_confirm_acquisition_detail_date_label),
                description = date.formatDateMedium()
            )
        }
    }

    /**
     * The when is used as an expression, so it must cover every OwnershipType entry. Adding an
     * entry stops compilation until a label branch is added here.
     */
    private fun createOwnershipItem(context: Context, declaration: RenriLixDeclaration): ResumeLine? {
        return declaration.acquisition?.let { category ->
            ResumeLine(
                title = context.getString(R.string.quote_cq_c_confirm_acquisition_detail_ownership_label),
                description = when (category) {
                    OwnershipType.Leasing -> context.getString(R.string.quote_od_n_resume_ownership_leasing)
                    OwnershipType.Owner -> context.getString(R.string.quote_od_n_resume_ownership_owner)
                }
            )
        }
    }

    /**
     * Returns null when birthdate is absent; otherwise it is shown in compact format under this
     * title resource.
     */
    private fun createEndDateItem(context: Context, declaration: RenriLixDeclaration): ResumeLine? {
        return declaration.birthdate?.let { date ->
            ResumeLine(
                title = context.getString(R.string.quote_od_n_ownership_bonus_tooltip_title),
                description = date.formatDateCompact()
            )
        }
    }

    /**
     * Returns null when bonus is absent; otherwise the value is rendered through formatDecimal.
     */
    private fun createPriceItem(context: Context, declaration: RenriLixDeclaration): ResumeLine? {
        return declaration.bonus?.let {
            ResumeLine(
                title = context.getString(R.string.quote_od_n_ownership_bonus_tooltip_body),
                description = it.formatDecimal()
            )
        }
    }

    /**
     * The row is built whenever disaster is non-null, even when the summed total is 0.
     */
    private fun createPassengersItem(
        context: Context,
        declaration: RenriLixDeclaration
    ): ResumeLine? {
        return declaration.disaster?.let { disasterRequest ->
            val passengers = disasterRequest.sumValues()
            // getQuantityString picks the plural form from the count, so a total of 1 and a total
            // of 3 can give different titles. The description is always the bare number.
            ResumeLine(
                title = context.resources.getQuantityString(
                    R.plurals.quote_cq_c_confirm_acquisition_detail_occupants_label,
                    passengers
                ),
                description = passengers.toString()
            )
        }
    }

    /**
     * Both dates are required. The driving licence date is checked first with an early return,
     * then birthdate decides through let.
     */
    private fun createDurationItem(context: Context, declaration: RenriLixDeclaration): ResumeLine? {
        val drivingLicenseDate = declaration.drivingLicenseDate ?: return null
        return declaration.birthdate?.let { birthdate ->
            val duration = birthdate.yearsBetween(drivingLicenseDate)
            // The whole-year difference from yearsBetween is passed as the argument of the value
            // format string.
            ResumeLine(
                title = context.getString(R.string.quote_cq_c_confirm_acquisition_detail_duration_label),
                description = context.getString(
                    R.string.quote_cq_c_confirm_acquisition_detail_duration_value,
                    duration
                )
            )
        }
    }

    private fun createReferenceItem(
        context: Context,
        declaration: RenriLixDeclaration
    ): ResumeLine? {
        // Only the town of the location is shown; the row is null when location is absent.
        return declaration.location?.let { location ->
            ResumeLine(
                title = context.getString(R.string.quote_cq_health_confirm_day_date_range_location_label),
                description = location.town
            )
        }
    }

    private fun createStreetItem(
        context: Context,
        declaration: RenriLixDeclaration
    ): ResumeLine? {
        // Without a parking type there is no row at all, even if the covered or closed flags are
        // set.
        val parkingType = declaration.parkingType ?: return null
        return ResumeLine(
            title = context.getString(
                R.string.quote_cq_vehicle_analysis_garaging_parking_location_label
            ),
            description = joinNonBlank(
                listOf(
                    context.getString(
                        when (parkingType) {
                            // The exhaustive when maps each ParkingLocation to its own label. A
                            // new entry needs a branch here.
                            ParkingLocation.PublicStreet -> R.string.quote_cq_car_internaldatas_garage_parking_types_publicsidestreet
                            ParkingLocation.PrivateStreet -> R.string.quote_cq_car_internaldatas_garage_parking_types_privatesidestreet
                            ParkingLocation.Collective -> R.string.quote_cq_car_internaldatas_garage_parking_types_parking
                            ParkingLocation.Garage -> R.string.quote_cq_car_internaldatas_garage_parking_types_garage
                        }
                    ),
                    declaration.parkingIsCovered.takeIf { it == true }
                        ?.run { context.getString(R.string.quote_cq_car_internaldatas_garage_coverage_title) },
                    declaration.parkingIsClosed.takeIf { it == true }
                        ?.run { context.getString(R.string.quote_cq_car_internaldatas_garage_closed_title) }
                ),
                separator = ", "
            )
        )
    }

    /**
     * Returns null when no category is set. Formatting also receives isDriverSedentary, so the
     * same category can give different labels.
     */
    private fun createCoverageItem(
        context: Context,
        declaration: RenriLixDeclaration
    ): ResumeLine? {
        return declaration.lormeRixCategory?.let { category ->
            ResumeLine(
                title = context.getString(
                    R.string.quote_cq_health_additional_driver_occasional_socioprofessionalcategory_label
                ),
                description = LormeRixCategoryFormatter.formatLabel(
                    context = context,
                    lormeRixCategory = category,
                    isSedentary = declaration.isDriverSedentary
                )
            )
        }
    }

    /**
     * Collects brand, make, model, version and a registration date into one multi-line row, or
     * returns null when every part is null or blank.
     */
    private fun createVehicleItem(context: Context, declaration: RenriLixDeclaration): ResumeLine? {
        val vehicle = declaration.vehicle
        // Both values are needed for the month/year form. Otherwise only lastRegistrationYear is
        // shown as text, or an empty string when it is absent too.
        val date = if (vehicle?.modelYear != null && vehicle?.lastRegistrationYear != null) {
            val calendar = Calendar.getInstance()
            // Pin the day so that short months do not roll over into the next one
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, vehicle?.lastRegistrationYear!!)
            // modelYear is used as the Calendar month, which counts from 0. For example, 3 selects
            // April, and the result formats as "04/" followed by the year.
            calendar.set(Calendar.MONTH, vehicle?.modelYear!!)
            "MM/yyyy".createDateFormat(true).format(calendar.time)
        } else {
            vehicle?.lastRegistrationYear?.toString().orEmpty()
        }
        // Null and blank parts are dropped. An empty date string, which appears when no year is
        // present, therefore adds no line.
        val list = listOf(
            vehicle?.brandName,
            vehicle?.make?.value,
            vehicle?.model?.value,
            vehicle?.version?.value,
            date
        ).mapNotNull { value -> value.takeUnless { it.isNullOrBlank() } }

        return if (list.isNotEmpty()) {
            ResumeLine(
                title = context.getString(R.string.quote_od_n_info_mycar),
                description = list.joinToString(separator = "\n")
            )
        } else {
            null
        }
    }

    /**
     * The call order fixes the row order on screen. Moving a line here moves that row in the
     * displayed summary.
     */
    fun buildItems(context: Context, declaration: RenriLixDeclaration): List<ResumeLine> {

        return buildList {
            createVehicleItem(context, declaration)?.let { add(it) }
            createOwnershipItem(context, declaration)?.let { add(it) }
            createDateItem(context, declaration)?.let { add(it) }
            createReferenceItem(context, declaration)?.let { add(it) }
            createEndDateItem(context, declaration)?.let { add(it) }
            createCoverageItem(context, declaration)?.let { add(it) }
            createStreetItem(context, declaration)?.let { add(it) }
            createDurationItem(context, declaration)?.let { add(it) }
            createPriceItem(context, declaration)?.let { add(it) }
            createPassengersItem(context, declaration)?.let { add(it) }
        }
    }
}
