/*
 * Carries what a date selection screen shows: the date bounds, the current date, string resources
 * for its texts, and optional tracking values.
 */
package app.mitato

import androidx.annotation.StringRes
import app.housing2.ContractChangeKind
import app.tracking2.TrackerView
import java.time.LocalDate

/**
 * Nothing here checks that currentDate lies within minDate and maxDate; the builder must keep it
 * so.
 */
data class CCMitaToDateViewData(
    val minDate: LocalDate,
    val maxDate: LocalDate,
    val currentDate: LocalDate,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val primaryActionTitle: Int,
    @StringRes val secondaryActionTitle: Int?,
    val trackerView: TrackerView? = null,
    val trackerValue: ContractChangeKind? = null,
    val enablePrimaryAction: Boolean = true,
)
