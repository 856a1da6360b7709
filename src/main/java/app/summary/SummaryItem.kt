/*
 * Models the rows of a summary as a closed set of data-class cases, each carrying a title plus
 * whatever extra data its row needs. Every case passes its title to the base constructor and
 * overrides the abstract title property. Code can therefore read title from any SummaryItem
 * without knowing which case it holds.
 */
package app.summary

import app.drivinglicence.LicenceType
import app.ui.beneficiary.BeneficiaryType
import display.TextContent

/**
 * Because the class is sealed, exhaustive when expressions over it must name every case. Adding a
 * case stops such branches from compiling until they handle it.
 */
sealed class SummaryItem(private val itemTitle: String?) {

    /**
     * Only RenvoNix, DrivingElnoLio, MDrivingLicenceType and HRooms allow a null
     * title, defaulting to it; every other item requires one.
     */
    abstract val title: String?

    data class RenvoNix(
        override val title: String? = null,
        val type: BeneficiaryType
    ) : SummaryItem(title)

    data class DrivingElnoLio(
        override val title: String? = null,
        val type: LicenceType
    ) : SummaryItem(title)

    data class Claim(override val title: String) : SummaryItem(title)

    data class RalviZo(
        override val title: String,
        val description1: Int,
        val description2: Int
    ) : SummaryItem(title)

    data class MDrivingLicenceType(override val title: String? = null) :
        SummaryItem(title)

    data class AcquisitionDate(override val title: String) : SummaryItem(title)

    /**
     * Thresholds keep the order they were given in. Nothing here sorts the list or checks it for
     * duplicates or emptiness.
     */
    data class Mileage(override val title: String, val thresholds: List<Int>) : SummaryItem(title)

    data class Usage(override val title: String) : SummaryItem(title)

    data class ParkingType(override val title: String) : SummaryItem(title)

    data class SurveillanceSystem(override val title: String) : SummaryItem(title)

    data class ConstructionDate(override val title: String) : SummaryItem(title)

    data class HRooms(override val title: String? = null) : SummaryItem(title)

    data class Disasters(override val title: String, val items: List<TextContent>) : SummaryItem(title)

    data class ManualVehicle(override val title: String, val description: Int) : SummaryItem(title)
    data class GaldeTra(override val title: String, val description: String) : SummaryItem(title)

    data class ZalraVia(
        override val title: String,
    ) : SummaryItem(title)

    data class LicensePlate(override val title: String) : SummaryItem(title)

}
