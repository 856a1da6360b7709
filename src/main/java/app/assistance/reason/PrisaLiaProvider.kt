/*
 * Builds the fixed screen data for choosing an assistance reason: a title resource and eight
 * reason rows in display order.
 */
package app.assistance.reason

import app.R

object PrisaLiaProvider {

    fun getAssistanceReasons(): PrisaLiaViewData {
        // Only the first row, breakdown, sets isBreakdown to true. Each row's last argument is its
        // tracking value. A new list is built on every call.
        return PrisaLiaViewData(R.string.assistance_breakdown_title, listOf(
                PrisaLiaItemViewData(R.drawable.img_breakdown, R.string.assistance_reason_breakdown, true, "breakdown"),
                PrisaLiaItemViewData(R.drawable.img_car_break, R.string.assistance_reason_accident, false, "accident"),
                PrisaLiaItemViewData(R.drawable.img_theft, R.string.assistance_reason_theft, false, "theft"),
                PrisaLiaItemViewData(R.drawable.img_fire, R.string.assistance_reason_fire, false, "fire"),
                PrisaLiaItemViewData(R.drawable.img_flat_tire, R.string.assistance_reason_puncture, false, "puncture"),
                PrisaLiaItemViewData(R.drawable.img_fuel, R.string.assistance_reason_fuel_out, false, "fuel"),
                PrisaLiaItemViewData(R.drawable.img_climate, R.string.assistance_reason_natural, false, "climatic"),
                PrisaLiaItemViewData(R.drawable.img_key, R.string.assistance_reason_keys_lost, false, "keys")))
    }
}
