package app.effectdate2

import app.helpers.toDate
import app.storage.date2.DateStorage
import insurance8.InsuranceType
import java.time.LocalDate

/**
 * Supplies the earliest selectable effect date for the current workflow and persists the chosen
 * date through the date storage.
 */
class EffectDateRepositoryImpl(
        private val storage: DateStorage,
        override val data: SEffectDateLocalDataSourceData,
        private val workflow: InsuranceType,
        private val referenceDate: LocalDate,
) : EffectDateRepository {

    override fun saveDate(date: LocalDate) { storage.date = date.toDate() }

    /**
     * Non-car workflows always start at the stored minimum date.
     */
    override fun getNextDate(): LocalDate = when (workflow) {
        // Car workflows start the day after the reference date until the Hamon step is passed
        InsuranceType.CarLeasing, InsuranceType.CarNormal -> {
            if (data.hamonStepPassed) data.minDate else referenceDate.plusDays(1)
        }
        else -> data.minDate
    }
}
