package app.date4

import app.mitato.CCMitaToDateInput
import app.text2.formatIsoDateTimeUtc
import java.time.LocalDate

/**
 * Converts a local date into a date where the `vehicleRegistrationDate` is left empty.
 */
class EndDateConverter : DateConverter {
    /**
     * The upper bound is midnight at the start of the given day, not its end; vehicleRegistrationDate stays null.
     */
    override fun toDateBounds(date: LocalDate): CCMitaToDateInput {
        return CCMitaToDateInput(
            vehicleRegistrationDate = null,
            lastTechnicalInspectionDate = date.atStartOfDay().formatIsoDateTimeUtc(),
        )
    }
}
