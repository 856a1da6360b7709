package app.payment

import app.storage2.Storage
import payment.PaymentMode

/**
 * Payment modes offered. It is a var, so holders may replace the whole list.
 */
internal interface PaymentTypeHolder : Storage {
    var paymentTypes: List<PaymentMode>

}
