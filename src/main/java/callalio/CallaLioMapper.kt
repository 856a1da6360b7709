/*
 * Maps a list of disaster type data to one view object.
 */
package callalio

import app.disaster.model.QDisasterTypeData as DisasterTypeData
import app.disaster.model.QDisasterViewData as DisasterViewData

fun interface CallaLioMapper {
    fun map(data: List<DisasterTypeData>): DisasterViewData
}
