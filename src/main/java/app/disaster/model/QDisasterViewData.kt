/*
 * Screen data for the disaster list: a title, an optional subtitle, the items, and loading and
 * error flags.
 */
package app.disaster.model

import androidx.annotation.StringRes

data class QDisasterViewData(
    @StringRes val title: Int,
    @StringRes val subtitle: Int? = null,
    var disasters: List<DisasterItem>,
    var loading: Boolean = false,
    var technicalError: Boolean = false
) {
    /**
     * Flattens the items in order. A Disaster adds one entry and a group adds one per member, so
     * [Disaster(A), Group([B, C])] yields A, B, C.
     */
    fun toTypeDataList(): List<QDisasterTypeData> {
        return disasters.map {
            when (it) {
                is DisasterItem.Disaster -> listOf(QDisasterTypeData(it.disaster))
                is DisasterItem.DisasterGroup -> it.disasters.map { type -> QDisasterTypeData(type) }
            }
        }.flatten()
    }
}
