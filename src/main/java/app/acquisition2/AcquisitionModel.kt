/*
 * Backs the acquisition-type screen with a fixed list of every ResidenceStatus entry and view data
 * mapped once from that list. Its setter writes the chosen option into the shared
 * AcquisitionTypeStore.
 */
package app.acquisition2

import acquisition.type.AcquisitionTypeContext
import acquisition.type.AcquisitionTypeViewData
import acquisition.type.Identifiable
import acquisition5.AcquisitionTypeController
import app.quote.flow2.AcquisitionItemMapper
import app.residence.ResidenceStatus
import app.storage.acquisitiontype.AcquisitionTypeStore

class AcquisitionModel(
    private val storage: AcquisitionTypeStore,
    context: AcquisitionTypeContext,
) : AcquisitionTypeController  {

    /**
     * Must stay declared above presenter: property initializers run top to bottom, and presenter
     * reads this list through acquisitionOptions.
     */
    private val acquisitionTypes: List<ResidenceStatus> = ResidenceStatus.entries

    /**
     * Built once at construction, so state always returns this same instance.
     */
    private val presenter = AcquisitionItemMapper
        .buildItems(acquisitionOptions, context)

    override val state: AcquisitionTypeViewData
        get() = presenter

    override fun setAcquisitionType(acquisitionTypeMode: Identifiable) {
        // Only a ResidenceStatus can be stored; any other Identifiable throws instead of being
        // ignored.
        if (acquisitionTypeMode is ResidenceStatus) {
            storage.acquisitionType = acquisitionTypeMode
        }
        else {
            throw IllegalStateException("Can't convert to HQAcquisitionTypeMode")
        }
    }

    override val acquisitionOptions: List<ResidenceStatus>
        get() = acquisitionTypes

}
