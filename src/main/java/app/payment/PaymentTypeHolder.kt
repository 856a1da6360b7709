/*
 * Storage that also holds a mutable list of PaymentMode values.
 */
package app.payment

import quote.status.Storage
import payment.PaymentMode

interface PaymentTypeHolder : Storage {
    var paymentTypes: List<PaymentMode>

}
