/*
 * Declares how callers read acquisition type view data and remove an acquisition mode by its id.
 */
package acquisition4

import acquisition.type.AcquisitionTypeViewData

interface AcquisitionSource {
    fun getAcquisitionTypes(): AcquisitionTypeViewData
    fun removeAcquisitionMode(acquisitionTypeModeId: String)
}
