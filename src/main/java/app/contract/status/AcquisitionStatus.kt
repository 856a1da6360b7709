package app.contract.status

import app.R
import app.ui.labels.LabelledItem
import vehicle.status.DralaBex

/**
 * Each entry pairs a title string and icon drawable with the matching DralaBex value.
 */
enum class AcquisitionStatus(
    override val title: Int,
    override val icon: Int,
    val status: DralaBex,
) : LabelledItem {
    AcquiringToday(R.string.acquiring_today, R.drawable.ic_car_primary, DralaBex.AcquiringToday),
    AcquiringInFewDays(R.string.acquiring_few_days, R.drawable.ic_hourglass, DralaBex.AcquiringInFewDays),
    StillSearching(R.string.still_searching, R.drawable.ic_search, DralaBex.StillSearching),
    ;
}
