/*
 * Adapts a QualifiedMotorbikeDto to VehicleInfo: most properties read one dto field and convert
 * its text to a number, date or category. The writable properties write straight back into the
 * same dto, so several properties share the registrationDate string, which modelYear and
 * lastRegistrationYear read and the modelYear and productionYear setters overwrite. Equality and
 * hashing use the derived values rather than the dto.
 */
package app.garnemex.vehicle

import app.date.format.createDateFormat
import app.text2.epochMillisToLocalDate
import app.text2.localDateToEpochMillis
import fr.melrovik.melrovikApi.frontOffice.models.QualifiedMotorbikeDto
import java.text.NumberFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import vehicle.registration.parseWithFormats

/**
 * This data class defines all the properties a vehicle can have
 */
data class MQVehicle(override val qualifiedMotorbike: QualifiedMotorbikeDto) : VehicleInfo {
    /**
     * Non-numeric or empty text gives null, e.g. "125" gives 125 and "" gives null.
     */
    override val commercialCC: Int?
        get() = qualifiedMotorbike.commercialCC.toIntOrNull()

    /**
     * An unknown finalCategory label falls back to Roadster.
     */
    override val category: MotorbikeCategory
        get() = MotorbikeCategory.fromLabel(qualifiedMotorbike.finalCategory)

    override val wheelCount: Int
        get() = qualifiedMotorbike.wheels

    override val brandId: String
        get() = qualifiedMotorbike.brandId

    override val firstRegistrationYear: Int?
        get() = qualifiedMotorbike.salesStartYear.toIntOrNull()

    override var modelYear: Int?
        get() {
            val format = listOf("dd/MM/yyyy", "MM/yyyy")
            val date = qualifiedMotorbike.registrationDate.parseWithFormats(format) ?: return null
            // Gives the zero-based Calendar month, so "15/06/2020" gives 5.
            return with(Calendar.getInstance()) {
                time = date
                get(Calendar.MONTH)
            }
        }
        set(value) {
            // Null leaves registrationDate untouched; otherwise the value is a zero-based month
            // and the year is read from the current registrationDate before it is replaced.
            if (value != null) {
                val rYear = lastRegistrationYear
                if (rYear != null) {
                    // Day 1 is set so today's day of month can't overflow the target month. For
                    // "15/06/2020" and value 2 the result is "03/2020".
                    val date = with(Calendar.getInstance()) {
                        set(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.YEAR, rYear)
                        set(Calendar.MONTH, value)
                        time
                    }

                    qualifiedMotorbike.registrationDate = "MM/yyyy".createDateFormat().format(date)
                } else {
                    // Without a readable year the date is cleared.
                    qualifiedMotorbike.registrationDate = ""
                }
            }
        }

    override val lastRegistrationYear: Int?
        get() {
            // Unlike modelYear, this also accepts a bare yyyy string such as the productionYear
            // setter writes.
            val format = listOf("dd/MM/yyyy", "MM/yyyy", "yyyy")
            val date = qualifiedMotorbike.registrationDate.parseWithFormats(format) ?: return null
            return with(Calendar.getInstance()) {
                time = date
                get(Calendar.YEAR)
            }
        }

    /**
     * The getter always gives null; the setter only replaces registrationDate.
     */
    override var productionYear: Int?
        get() = null
        set(value) {
            if (value != null) {
                // Only the year is set and only the year is formatted, e.g. 2018 gives "2018".
                val date = with(Calendar.getInstance()) {
                    set(Calendar.YEAR, value)
                    time
                }

                qualifiedMotorbike.registrationDate = "yyyy".createDateFormat().format(date)
            } else {
                qualifiedMotorbike.registrationDate = ""
            }
        }

    val id: String?
        get() = qualifiedMotorbike.id

    val mineType: String?
        get() = qualifiedMotorbike.mineType

    override var acquisitionDate: LocalDate?
        get() = qualifiedMotorbike.acquisitionDate.epochMillisToLocalDate()
        set(value) {
            // A null date is stored as 0L.
            qualifiedMotorbike.acquisitionDate = value?.localDateToEpochMillis() ?: 0L
        }

    /**
     * Reads and writes registrationNumber; the dto's brandName is exposed as brandName2.
     */
    override var brandName: String?
        get() = qualifiedMotorbike.registrationNumber
        set(value) {
            qualifiedMotorbike.registrationNumber = value
        }

    override val sraClass: String?
        get() = qualifiedMotorbike.sraClass

    override val weight: Double?
        get() = qualifiedMotorbike.weight

    override val vehicleName: String?
        get() = qualifiedMotorbike.vehicleName

    /**
     * Any exception from the conversion, such as non-numeric text, gives null.
     */
    override val sraGroup: Int?
        get() = try {
            qualifiedMotorbike.sraGroup.toInt()
        } catch (e: Exception) {
            null
        }

    override val brandName2: String
        get() = qualifiedMotorbike.brandName

    override val realCC: Int?
        get() = qualifiedMotorbike.realCC.toIntOrNull()

    /**
     * French number format, so a comma is the decimal separator: "12,5" gives 12.5.
     */
    override val realPowerDIN: Double?
        get() = NumberFormat.getNumberInstance(Locale.FRANCE).parse(qualifiedMotorbike.realPowerDIN)?.toDouble()

    override val realPowerCEE: Double?
        get() = NumberFormat.getNumberInstance(Locale.FRANCE).parse(qualifiedMotorbike.realPowerCEE)?.toDouble()

    /**
     * sraClass, sraGroup and productionYear take no part, so vehicles differing only there are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MQVehicle

        return id == other.id &&
                brandName == other.brandName &&
                brandName2 == other.brandName2 &&
                brandId == other.brandId &&
                vehicleName == other.vehicleName &&
                realPowerCEE == other.realPowerCEE &&
                realPowerDIN == other.realPowerDIN &&
                weight == other.weight &&
                realCC == other.realCC &&
                commercialCC == other.commercialCC &&
                mineType == other.mineType &&
                wheelCount == other.wheelCount &&
                lastRegistrationYear == other.lastRegistrationYear &&
                modelYear == other.modelYear &&
                firstRegistrationYear == other.firstRegistrationYear &&
                category == other.category &&
                acquisitionDate == other.acquisitionDate
    }

    /**
     * Uses the same properties as equals, with 0 for null, so equal vehicles hash equally.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + brandName2.hashCode()
        result = 31 * result + brandId.hashCode()
        result = 31 * result + (vehicleName?.hashCode() ?: 0)
        result = 31 * result + (realPowerCEE?.hashCode() ?: 0)
        result = 31 * result + (realPowerDIN?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (realCC ?: 0)
        result = 31 * result + (commercialCC ?: 0)
        result = 31 * result + (mineType?.hashCode() ?: 0)
        result = 31 * result + wheelCount
        result = 31 * result + (lastRegistrationYear ?: 0)
        result = 31 * result + (modelYear ?: 0)
        result = 31 * result + (firstRegistrationYear ?: 0)
        result = 31 * result + category.hashCode()
        result = 31 * result + (acquisitionDate?.hashCode() ?: 0)
        return result
    }
}
