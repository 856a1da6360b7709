/*
 * Exposes every ResidenceStatus entry as an acquisition option, builds view data from those
 * entries and the context once at construction, and writes the chosen status into the acquisition
 * type store. Choosing Tenant also sets usage to HqType.Main and clears the furniture value, while
 * Owner only records the status.
 */
package acquisition2

import acquisition.type.AcquisitionTypeContext
import acquisition.type.AcquisitionTypeViewData
import acquisition.type.Identifiable
import acquisition5.AcquisitionTypeController
import app.furniture.FurnitureHolder
import app.quote.flow2.AcquisitionItemMapper
import app.residence.ResidenceStatus
import app.storage.acquisitiontype.AcquisitionTypeStore
import app.usage3.UsageStorage
import hq.usage.HqType

class AcquisitionTypeHandler(
    private val storage: AcquisitionTypeStore,
    private val usageStorage: UsageStorage,
    private val funitureStorage: FurnitureHolder,
    context: AcquisitionTypeContext
) : AcquisitionTypeController {

    private val acquisitionTypes: List<ResidenceStatus> = ResidenceStatus.entries

    override val acquisitionOptions: List<ResidenceStatus>
        get() = acquisitionTypes

    /**
     * Built once in the constructor, so state returns this same object every time and does not
     * reflect later calls to setAcquisitionType.
     */
    private val modeState: AcquisitionTypeViewData =
        AcquisitionItemMapper
            .buildItems(acquisitionTypes,
                context)

    override val state: AcquisitionTypeViewData
        get() = modeState

    override fun setAcquisitionType(acquisitionTypeMode: Identifiable) {
        // Any Identifiable other than a ResidenceStatus throws here, before any store is written.
        val mode = acquisitionTypeMode as? ResidenceStatus ?: throw IllegalStateException("Can't convert to HQAcquisitionTypeMode")

        when (mode) {
            ResidenceStatus.Owner -> storage.acquisitionType = mode
            ResidenceStatus.Tenant -> {
                storage.acquisitionType = mode
                usageStorage.usage = HqType.Main
                funitureStorage.furniture = null
            }
        }
    }

}
