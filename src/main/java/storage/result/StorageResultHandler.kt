/*
 * Handles a check result by writing its authorized payment types into the PaymentTypeHolder,
 * replacing whatever was stored there before.
 */
package storage.result

import app.payment.PaymentTypeHolder
import app.payment9.SCheckInformationResult as CheckInformationResult

class StorageResultHandler(private val storage: PaymentTypeHolder) : ResultHandler {
    override fun onResult(result: CheckInformationResult) {
        storage.paymentTypes = result.authorizePaymentTypes
    }
}
