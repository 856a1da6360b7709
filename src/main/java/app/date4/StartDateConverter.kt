package app.date4

import app.mitato.CCMitaToDateInput
import app.text2.formatIsoDateTimeUtc
import java.time.LocalDate

/**
 * Converts a local date into a date where the `lastTechnicalInspectionDate` is left empty.
 */
class StartDateConverter : DateConverter {
    /**
     * The lower bound is midnight at the start of the given day; lastTechnicalInspectionDate stays null.
     */
    override fun toDateBounds(date: LocalDate): CCMitaToDateInput {
        return CCMitaToDateInput(
            vehicleRegistrationDate = date.atStartOfDay().formatIsoDateTimeUtc(),
            lastTechnicalInspectionDate = null,
        )
    }
}
