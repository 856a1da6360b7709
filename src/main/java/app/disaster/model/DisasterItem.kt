/*
 * A list entry for disaster types: either one selectable type or a titled group of several types.
 */
package app.disaster.model

import androidx.annotation.StringRes

sealed class DisasterItem {
    data class Disaster(val disaster: QDisasterTypeViewData) : DisasterItem()
    data class DisasterGroup(@StringRes val titleResId: Int, val disasters: List<QDisasterTypeViewData>) :
        DisasterItem()
}
