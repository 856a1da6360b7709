/*
 * A ValueStore that reads and writes the disaster view data straight through the wrapped source's
 * viewData property, with no caching of its own.
 */
package app.storage3

import app.disaster.model.QDisasterViewData as DisasterViewData
import app.viewdata.ViewDataSource

class LocalValueStore(private val local: ViewDataSource) : ValueStore {
    override fun getValue(): DisasterViewData {
        return local.viewData
    }

    override fun setValue(value: DisasterViewData) {
        local.viewData = value
    }
}
