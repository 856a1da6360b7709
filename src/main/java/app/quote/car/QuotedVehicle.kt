/*
 * Adapts a qualified-vehicle DTO to VehicleDetails by reading and writing its string fields as
 * typed values. The registration month and year share one registrationDate string: the modelYear
 * and productionYear setters overwrite it in different formats, and the month and year getters
 * parse it back. Make, model and version are rebuilt as value objects on each read, and equals and
 * hashCode compare these derived values rather than the DTO instance.
 */
package app.quote.car

import fr.melrovik.melrovikApi.frontOffice.models.QualifiedVehicleDto
import app.date.format.createDateFormat
import app.text2.formatIsoDateTimeUtc
import app.text2.parseIsoDateTimeOrNull
import vehicle.registration.parseWithFormats
import java.time.LocalDate
import java.util.Calendar

/**
 * Represents the quoted car information
 *
 * @property qualifiedCar Qualified car.
 */
class QuotedVehicle(override val qualifiedCar: QualifiedVehicleDto) : VehicleDetails {

    /**
     * Null when minYearToDisplay is missing or is not an integer.
     */
    override val firstRegistrationYear: Int?
        get() = qualifiedCar.minYearToDisplay?.toIntOrNull()

    // Zero-based month of the registration date; setting it keeps the registration year.
    override var modelYear: Int?
        get() {
            // Only dd/MM/yyyy and MM/yyyy are listed here, not the year-only form that
            // productionYear writes; "15/03/2020" gives month 2.
            return qualifiedCar.registrationDate?.let {
                it.parseWithFormats(listOf("dd/MM/yyyy", "MM/yyyy"))
            }
                ?.let {
                    val calendar = Calendar.getInstance()
                    calendar.time = it
                    calendar.get(Calendar.MONTH)
                }
        }
        set(value) {
            // A null month leaves registrationDate unchanged.
            val modelYear = value
                ?: return
            // The year comes from the current registrationDate; if none can be parsed, nothing is
            // written.
            val year = lastRegistrationYear
                ?: return
            val calendar = Calendar.getInstance()
            // The day is set to 1 so that a current day of 31 cannot roll February over into March
            // when the month is changed.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, modelYear)
            // The date is stored without a day: year 2020 and month 2 give "03/2020".
            qualifiedCar.registrationDate = "MM/yyyy".createDateFormat().format(calendar.time)
        }

    override val lastRegistrationYear: Int?
        get() {
            return qualifiedCar.registrationDate
                ?.let {
                    // The year-only pattern is accepted too, so this also reads back what
                    // productionYear writes.
                    val dateFormats = listOf("dd/MM/yyyy", "MM/yyyy", "yyyy")
                    it.parseWithFormats(dateFormats)
                }
                ?.let {
                    val calendar = Calendar.getInstance()
                    calendar.time = it
                    calendar.get(Calendar.YEAR)
                }
        }

    override var productionYear: Int?
        get() = qualifiedCar.maxYearToDisplay?.toIntOrNull()
        set(value) {
            // Replaces registrationDate with the year alone, so 2019 gives "2019" and any month is
            // lost; maxYearToDisplay, which the getter reads, is left as it was.
            val propYear = value
                ?: return
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, propYear)
            qualifiedCar.registrationDate = "yyyy".createDateFormat().format(calendar.time)
        }

    override val brandName: String?
        get() {
            // Returns the DTO's registration number, the same field that setRegistrationNumber
            // writes.
            return qualifiedCar.registrationNumber
        }


    override var acquisitionDate: LocalDate?
        get() {
            // Reads an ISO date-time string and keeps only its date part.
            return qualifiedCar.acquisitionDate?.parseIsoDateTimeOrNull()?.toLocalDate()
        }
        set(value) {
            // Writes midnight of the given day through formatIsoDateTimeUtc; null clears the
            // field.
            qualifiedCar.acquisitionDate = value?.atStartOfDay()?.formatIsoDateTimeUtc()
        }

    override val sraClass: String?
        get() {
            return qualifiedCar.sraClass
        }

    override val model: Model
        get() {
            // A new Model is built on each read; as a data class, it compares by identifier and
            // label.
            return Model(
                identifier = qualifiedCar.model.id,
                value = qualifiedCar.model.label
            )
        }

    override val sraGroup: Int?
        get() {
            // Group text that is not numeric yields null.
            return qualifiedCar.sraGroup
                .toIntOrNull()
        }

    override val version: Version
        get() {
            return Version(
                identifier = qualifiedCar.version.id,
                value = qualifiedCar.version.label
            )
        }

    override val make: Brand
        get() {
            return Brand(
                identifier = qualifiedCar.make.id,
                value = qualifiedCar.make.label
            )
        }

    val id2: String?
        get() {
            return qualifiedCar.id
        }

    val antiTheft: String?
        get() {
            return qualifiedCar.antidemarrage
        }

    override fun setRegistrationNumber(value: String?) {
        qualifiedCar.registrationNumber = value
    }

    /**
     * Compares the id, registration number, make, model, version, parsed registration year and
     * month, first registration year, acquisition date, SRA group and class, and anti-theft;
     * productionYear and other DTO fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        other as QuotedVehicle

        if (id2 != other.id2) {
            return false
        }

        if (brandName != other.brandName) {
            return false
        }

        if (make != other.make) {
            return false
        }

        if (model != other.model) {
            return false
        }

        if (version != other.version) {
            return false
        }

        if (lastRegistrationYear != other.lastRegistrationYear) {
            return false
        }

        if (modelYear != other.modelYear) {
            return false
        }

        if (firstRegistrationYear != other.firstRegistrationYear) {
            return false
        }

        if (acquisitionDate != other.acquisitionDate) {
            return false
        }

        if (sraGroup != other.sraGroup) {
            return false
        }

        if (sraClass != other.sraClass) {
            return false
        }

        if (antiTheft != other.antiTheft) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals, in the same order, using the multiplier 31 and
        // counting nulls as 0, so equal vehicles get equal hashes.
        var result = id2?.hashCode() ?: 0
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + make.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + (lastRegistrationYear ?: 0)
        result = 31 * result + (modelYear ?: 0)
        result = 31 * result + (firstRegistrationYear ?: 0)
        result = 31 * result + (acquisitionDate?.hashCode() ?: 0)
        result = 31 * result + (sraGroup ?: 0)
        result = 31 * result + (sraClass?.hashCode() ?: 0)
        result = 31 * result + (antiTheft?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CQVehicle(qualifiedCar=$qualifiedCar)"
    }
}
