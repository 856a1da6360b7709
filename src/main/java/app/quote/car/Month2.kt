/*
 * Wraps a zero-based month index as a tree item that is its own parent and is identified by the
 * localized month name.
 */
package app.quote.car

import app.tree.TreeItem
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Represents a month
 *
 * [value] is the month index starting from 0 to 11.
 */
data class Month2(val value: Int) : TreeItem<Month2> {

    override val parent: Month2
        get() {
            return this
        }

    override val id: String
        get() {
            // Empty entries in the default locale's month names are dropped before indexing, and
            // an index outside 0..11 yields an empty id.
            var value = DateFormatSymbols.getInstance().months.filter { it.isNotEmpty() }.getOrElse(this.value) { "" }
            if (value.isNotEmpty()) {
                // Only the first letter is title-cased, so in French "janvier" becomes "Janvier".
                value =
                    value[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                        .plus(value.substring(1))
            }
            return value
        }

    override fun toString(): String {
        return "CQMonth(value=$value)"
    }
}
