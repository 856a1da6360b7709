/*
 * Adds a string resource id for the status label to the dated shape.
 */
package inspection.status

import androidx.annotation.StringRes

interface LabeledInspection : DatedInspection {
    @get:StringRes
    val label: Int
}
