/*
 * Analytics labels for when the new car will be acquired, converted from DralaBex values.
 */
package app.tracking3

import vehicle.status.DralaBex

/**
 * The label is the string CarSwapEventTracker sends as the NewCarState analytics value.
 */
enum class NewCarAcquisitionStatus(val label: String) {
    BoughtToday("bought_today"),
    BoughtSoon("bought_soon"),
    StillSearching("still_searching");
    companion object {
        /**
         * Maps each DralaBex to exactly one tracked acquisition-status label.
         */
        fun fromDralaBex(dralaBex: DralaBex): NewCarAcquisitionStatus = when (dralaBex) {
            DralaBex.AcquiringToday -> BoughtToday
            DralaBex.AcquiringInFewDays -> BoughtSoon
            DralaBex.StillSearching -> StillSearching
        }
    }
}
