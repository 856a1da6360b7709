/*
 * Offers every PaymentType entry as an acquisition option and maps them once, at construction,
 * with the given context into view data. The chosen option is written into the shared store.
 */
package app.acquisition5

import acquisition.type.AcquisitionTypeContext
import acquisition.type.AcquisitionTypeViewData
import acquisition.type.Identifiable
import acquisition5.AcquisitionTypeController
import app.acquisition4.AcquisitionTypeStore
import app.payment.model.PaymentType
import app.payment.modes.PaymentModeMapper

class AcquisitionTypeModeCoordinator(
    private val storage: AcquisitionTypeStore,
    context: AcquisitionTypeContext
) : AcquisitionTypeController {

    override val acquisitionOptions: List<PaymentType> = PaymentType.entries

    override val state: AcquisitionTypeViewData =
        PaymentModeMapper.mapPaymentModes(acquisitionOptions, context)


    override fun setAcquisitionType(acquisitionTypeMode: Identifiable) {
        // Only a PaymentType is accepted; any other Identifiable throws IllegalStateException
        // before the store is touched.
        val mode = (acquisitionTypeMode as? PaymentType) ?: error("Can't convert to MQAcquisitionTypeMode")
        storage.acquisitionType = mode
    }
}
