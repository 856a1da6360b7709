/*
 * Exposes DisasterStatus as read-write DisasterViewData. Each read maps storage.disasters through
 * CallaLioMapper again, and each write converts with toTypeDataList and passes null to
 * onDisastersChanged.
 */
package app.viewdata

import app.disaster.model.QDisasterViewData as DisasterViewData
import disaster.DisasterStatus
import callalio.CallaLioMapper

class ViewDataRepository(
    private val storage: DisasterStatus,
    private val viewDataMapper: CallaLioMapper,
) : ViewDataSource {

    override var viewData: DisasterViewData
        get() = viewDataMapper.map(storage.disasters)
        set(value) {
            storage.onDisastersChanged(value.toTypeDataList(), null)
        }
}
