/*
 * Data class implementation of AcquisitionTypeStore whose acquisitionType starts out null.
 */
package app.acquisition4

import app.payment.model.PaymentType

data class MQAcquisitionTypeStorage(
    override var acquisitionType: PaymentType? = null
) : AcquisitionTypeStore
