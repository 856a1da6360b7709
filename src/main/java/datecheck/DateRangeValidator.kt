package datecheck

import app.text2.localDateToEpochMillis
import java.time.LocalDate

/**
 * Implémentation de DateRangeChecker qui vérifie si une date est dans une plage de dates.
 */
class DateRangeValidator : DateRangeChecker {
    /**
     * Both bounds are inclusive: a date equal to minDate or maxDate passes.
     */
    override fun isWithinRange(
        quavelixDate: LocalDate,
        minDate: LocalDate,
        maxDate: LocalDate
    ): Boolean {
        // Convertir les LocalDate en timestamp pour comparaison
        val quavelixTimestamp = quavelixDate.localDateToEpochMillis()
        // If minTimestamp exceeds maxTimestamp, no date can pass.
        val minTimestamp = minDate.localDateToEpochMillis()
        val maxTimestamp = maxDate.localDateToEpochMillis()

        // Vérifier si quavelixDate est comprise entre minDate et maxDate (bornes incluses)
        return quavelixTimestamp >= minTimestamp && quavelixTimestamp <= maxTimestamp
    }
}
