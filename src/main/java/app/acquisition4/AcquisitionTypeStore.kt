/*
 * Declares a Storage that holds one mutable, nullable PaymentType as the acquisition type.
 */
package app.acquisition4

import app.payment.model.PaymentType
import quote.status.Storage

interface AcquisitionTypeStore : Storage {
    var acquisitionType: PaymentType?
}
