package app.garnemex.vehicle

import app.tree.TreeItem
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * This data class defines a month
 * @param value Int (indicate the month from the beginning of the year ; January is 0, December is 11)
 */
data class MQMonth(val value: Int) : TreeItem<MQMonth> {
    override val id: String
        get() {
            // months holds a thirteenth, empty entry; dropping it maps value 0..11 to
            // January..December.
            val monthsDisp = DateFormatSymbols.getInstance().months.filter { it.isNotEmpty() }
            // Out-of-range values give an empty id.
            var month = monthsDisp.getOrNull(value) ?: ""
            if (month.isNotEmpty()) {
                // Some locales give lowercase month names.
                month = month.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            }

            return month
        }

    override val parent: MQMonth get() = this
}
