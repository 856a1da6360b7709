/*
 * Contract for reading and replacing a single disaster view data value.
 */
package app.storage3

import app.disaster.model.QDisasterViewData as DisasterViewData

interface ValueStore {
    fun getValue(): DisasterViewData
    fun setValue(value: DisasterViewData)

}
