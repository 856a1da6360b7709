/*
 * Turns stored appointments, with their related contract or claim, into display rows and splits
 * them into past and upcoming lists. toViewData picks the title and icon by appointment type and
 * formats the date relative to the device's current day. It builds the subtitle from the
 * contract's declaration, or from the claim's product when that gives null. toListViewData maps
 * each bundle through toViewData, then partitions and sorts the two halves. LocalDate.now() is
 * read per appointment, so the flags depend on when the mapping runs.
 */
package app.appointments3

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R
import appointment2.AppointmentBundle
import appointment2.AppointmentType
import app.contract18.ContractWithDeclaration
import app.housing3.HousingDeclarationEntity
import app.contract9.HousingKind
import app.text2.formatDayOfWeekDayMonth
import app.text2.formatTimeFrench
import java.time.LocalDate

class AppointmentViewDataMapper(
    private val resources: Resources,
) {

    /**
     * Branches are checked in the order car, housing, moto, mobile, so a contract with several
     * declarations gets the first matching subtitle. A car declaration without a technical
     * specification gives an empty string. A contract with no declaration gives null, which lets
     * the caller fall back to the claim.
     */
    private fun buildContractSubtitle(contract: ContractWithDeclaration): String? = when {
        contract.carDeclarationWithDrivers?.carDeclaration != null -> {
            contract.carDeclarationWithDrivers.carDeclaration.vehicle?.technicalSpecification?.run {
                "$make $model"
            } ?: ""
        }

        contract.housingDeclarationWithBeneficiaries != null -> {
            buildPropertySubtitle(contract.housingDeclarationWithBeneficiaries.housingDeclaration)
        }

        contract.motoDeclaration != null -> contract.motoDeclaration.vehicle.technicalSpecification.let {
            "${it.brand} ${it.model}"
        }

        contract.mobileDeclaration != null -> contract.mobileDeclaration.model

        else -> null
    }

    /**
     * A house or apartment puts its room count into the resource string; a missing housing kind
     * gives an empty subtitle.
     */
    private fun buildPropertySubtitle(housing: HousingDeclarationEntity): String {
        return when (housing.type.type) {
            HousingKind.House -> resources.getString(
                R.string.string_appointment_housing_subtitle_house,
                housing.roomsCount,
            )

            HousingKind.Apartment -> resources.getString(
                R.string.string_appointment_housing_subtitle_apartment,
                housing.roomsCount,
            )

            HousingKind.Student -> resources.getString(R.string.string_appointment_housing_subtitle_student)
            null -> ""
        }
    }

    /**
     * Business and contract appointments share one icon; claim and MitaTra share another.
     */
    @DrawableRes
    private fun iconFor(type: AppointmentType): Int = when (type) {
        AppointmentType.Business,
        AppointmentType.Contract,
        -> R.drawable.health_insurance
        AppointmentType.Claim,
        AppointmentType.MitaTra,
        -> R.drawable.ic_materialsymbolsphone_iphone_check_outline


    }

    /**
     * Titles use the same grouping as the icons.
     */
    @StringRes
    private fun titleFor(type: AppointmentType): Int = when (type) {
        AppointmentType.Business,
        AppointmentType.Contract,
        -> R.string.string_appointment_business_title

        AppointmentType.Claim,
        AppointmentType.MitaTra,
        -> R.string.string_appointment_phone_repair_title

    }

    fun toViewData(appointmentWithRelations: AppointmentBundle): AppointmentViewData {
        val appointment = appointmentWithRelations.appointment
        val localDateTime = appointment.date
        val today: LocalDate = LocalDate.now()

        // Both flags compare calendar dates only, so an appointment earlier today is not past and
        // lands in the upcoming list.
        val isToday = localDateTime.toLocalDate() == today
        // Today's appointments show only the time, inside a resource string. Others show the date
        // plus the time, with the first character capitalised.
        val formatted = if (isToday) {
            resources.getString(R.string.string_appointment_phone_repair_subtitle, localDateTime.formatTimeFrench())
        } else {
            buildString {
                append(localDateTime.formatDayOfWeekDayMonth())
                append(" ")
                append(localDateTime.formatTimeFrench())
            }.replaceFirstChar { it.uppercaseChar() }
        }

        return AppointmentViewData(
            id = appointment.id,
            dateTime = localDateTime,
            formattedDate = formatted,
            title = titleFor(appointment.type),
            icon = iconFor(appointment.type),
            subtitle = appointmentWithRelations.contract?.let {
                // Only a null from buildContractSubtitle falls through to the claim's contract
                // product; an empty string is kept as the subtitle.
                buildContractSubtitle(it)
            } ?: appointmentWithRelations.claim?.contractProduct,
            isToday = isToday,
            isPast = localDateTime.toLocalDate() < today,
        )
    }

    fun toListViewData(appointmentsList: List<AppointmentBundle>): AppointmentListViewData {
        val viewData = appointmentsList.map { toViewData(it) }

        val (pastUnsorted, futureUnsorted) = viewData.partition { it.isPast }

        // Past appointments are listed newest first; upcoming ones are listed soonest first.
        val past = pastUnsorted.sortedWith(DescendingByDate())
        val coming = futureUnsorted.sortedWith(AscendingByDate())

        return AppointmentListViewData(
            pastAppointments = past,
            onComingAppointments = coming,
        )
    }

    /**
     * Compares by full dateTime, earliest first.
     */
    class AscendingByDate : Comparator<AppointmentViewData> {
        override fun compare(o1: AppointmentViewData, o2: AppointmentViewData): Int {
            return compareValues(o1.dateTime, o2.dateTime)
        }
    }

    /**
     * Swapped arguments reverse the order, so the latest dateTime comes first.
     */
    class DescendingByDate : Comparator<AppointmentViewData> {
        override fun compare(o1: AppointmentViewData, o2: AppointmentViewData): Int {
            return compareValues(o2.dateTime, o1.dateTime)
        }
    }
}
