/*
 * Receives changed lists of disaster type data, with a nullable flag, and exposes the current
 * list.
 */
package disaster

import app.disaster.model.QDisasterTypeData as DisasterTypeData

interface DisasterStatus {
    fun onDisastersChanged(disasters: List<DisasterTypeData>, galdeTra: Boolean?)
    val disasters: List<DisasterTypeData>
}
