/*
 * Offers every OwnershipType entry as an acquisition option and maps them once, at construction,
 * into view data using the given context. A chosen option is written straight into the holder.
 */
package app.acquisition3

import acquisition.storage.AcquisitionTypeHolder
import acquisition.type.AcquisitionTypeContext
import acquisition.type.AcquisitionTypeViewData
import acquisition.type.Identifiable
import acquisition5.AcquisitionTypeController
import app.offers.acquisition.AcquisitionModeMapper
import ownership.OwnershipType

internal class AcquisitionTypeModel(
    private val storage: AcquisitionTypeHolder,
    context: AcquisitionTypeContext,
) : AcquisitionTypeController {

    override val acquisitionOptions: List<OwnershipType> = OwnershipType.entries
    override val state: AcquisitionTypeViewData = AcquisitionModeMapper.toItems(
        acquisitionTypes = acquisitionOptions,
        context = context
    )

    override fun setAcquisitionType(acquisitionTypeMode: Identifiable) {
        // Any Identifiable that is not an OwnershipType fails the safe cast, and checkNotNull
        // throws IllegalStateException before the holder is touched.
        storage.acquisitionType = checkNotNull(acquisitionTypeMode as? OwnershipType) {
            "Can't convert to CQAcquisitionTypeMode"
        }
    }
}
