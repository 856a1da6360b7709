/*
 * Effect-date bounds with Hamon-step and housing flags, consulted during date selection.
 */
package app.effectdate2

import java.time.LocalDate

data class SEffectDateLocalDataSourceData(
        val minDate: LocalDate,
        val maxDate: LocalDate,
        val hamonStepPassed: Boolean,
        val isHousing: Boolean
)
