/*
 * Contract exposing view state and Identifiable options, with a setter that picks the acquisition
 * type.
 */
package acquisition5

import acquisition.type.AcquisitionTypeViewData
import acquisition.type.Identifiable

interface AcquisitionTypeController {

    val state: AcquisitionTypeViewData

    fun setAcquisitionType(acquisitionTypeMode: Identifiable)

    val acquisitionOptions: List<Identifiable>
}
