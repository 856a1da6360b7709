/*
 * Serves acquisition data from an AcquisitionTypeController: reads come from the controller's
 * state, and removing a mode is done by applying a matching option back through the same
 * controller.
 */
package acquisition4

import acquisition.type.AcquisitionTypeViewData
import acquisition.type.Identifiable
import acquisition5.AcquisitionTypeController

class LocalAcquisitionSource(
    private val local: AcquisitionTypeController,
) : AcquisitionSource {

    /**
     * local.state is read once, at construction; later calls return this stored reference and
     * never read local.state again.
     */
    private val acquisitionTypes: AcquisitionTypeViewData = local.state

    override fun getAcquisitionTypes(): AcquisitionTypeViewData {
        return acquisitionTypes
    }

    // Applies the first option with the given id; unknown ids are ignored.
    override fun removeAcquisitionMode(acquisitionTypeModeId: String) {
        val contract: Identifiable? =
            local.acquisitionOptions.find { it.id == acquisitionTypeModeId }
        // The lookup compares only the id, so with duplicate ids only the first option in
        // acquisitionOptions is applied.
        if (contract != null) local.setAcquisitionType(contract)
    }
}
