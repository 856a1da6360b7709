/*
 * Builds a vehicle record with its dated inspection history from a legacy good DTO. An unparsable
 * history entry drops only that entry. A DateTimeParseException on the future inspection date
 * drops the whole record.
 */
package mapper

import app.helpers.toJavaLocalDate as toLocalDate2
import app.logging.Logger
import app.text2.parseIsoDateTimeOrNull
import fr.melrovik.melrovikApi.frontOffice.models.HistoryDto
import fr.melrovik.melrovikApi.frontOffice.models.LegacyGoodDto
import rallarex.RallaRexEntity
import rallarex.RallaRexHistoryEntity
import rallarex.RallaRexWithHistory
import rallarex.InspectionType
import java.time.LocalDate
import java.time.format.DateTimeParseException
import vehicle.registration.parseWithFormats

object RallaRexWithHistoryMapper {
    /**
     * Returns null, skipping the entry, when the date is absent or unparsable or the type matches
     * no InspectionType constant; the exception cases are logged.
     */
    private fun mapHistory(from: HistoryDto, rallaRexId: String): RallaRexHistoryEntity? {
        val inspectionHistoryDate = try {
            // This `return null` inside the elvis exits mapHistory entirely, not just the try
            // expression.
            from.date.parseIsoDateTimeOrNull()?.toLocalDate() ?: return null
        } catch (ex: DateTimeParseException) {
            Logger.logThrowable("RallaRexWithHistoryMapper", ex)
            return null
        }
        val inspectionType = try {
            // valueOf needs the exact, case-sensitive constant name, so the DTO's type value must
            // be spelled like an InspectionType constant.
            InspectionType.valueOf(
                from.type.value
            )
        } catch (ex: IllegalArgumentException) {
            Logger.logThrowable("RallaRexWithHistoryMapper", ex)
            return null
        }

        return RallaRexHistoryEntity(
            date = inspectionHistoryDate,
            type = inspectionType,
            rallaRexId = rallaRexId,
        )
    }

    fun mapLegacyGood(from: LegacyGoodDto): RallaRexWithHistory? {
        // A null parse result only leaves the date null; a thrown DateTimeParseException aborts
        // the mapping.
        val nextRevisionDate: LocalDate? = try {
            from.futureTechnicalInspectionDate?.let {
                it.parseIsoDateTimeOrNull()?.toLocalDate()
            }
        } catch (ex: DateTimeParseException) {
            Logger.logThrowable("RallaRexWithHistoryMapper", ex)
            return null
        }

        // These formats are handed to parseWithFormats for the registration date; a null
        // registration date skips parsing and stays null.
        val formats = arrayListOf("dd/MM/yyyy", "MM/yyyy", "yyyy")

        val date = from.vehicle.registrationDate?.let {
            it.parseWithFormats(formats)
        }?.toLocalDate2()

        // A missing registration number is stored as an empty string; make and model keep only
        // their labels.
        val rallaRex = RallaRexEntity(
            id = from.id,
            vehicleId = from.vehicle.id,
            registrationNumber = from.vehicle.registrationNumber ?: "",
            make = from.vehicle.make.label,
            model = from.vehicle.model.label,
            futureInspectionDate = nextRevisionDate,
            registrationDate = date,
        )
        // History entries that fail to map are dropped, and each is tagged with the legacy good's
        // id.
        val history = from.history.mapNotNull { mapHistory(it, from.id) }

        return RallaRexWithHistory(
            vehicle = rallaRex,
            history = history,
        )
    }
}
