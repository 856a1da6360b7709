package effectdate2

import java.time.LocalDate

/**
 * Effect date screen view state data holder.
 */
data class SEffectDateViewState(val isHousing: Boolean,
                               var date: LocalDate,
                               val minDate: LocalDate,
                               val maxDate: LocalDate,
                               val hamonStepPassed: Boolean)
