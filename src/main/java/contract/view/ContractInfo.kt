/*
 * Common read-only fields of every contract view, filled by BaseContract. Only the id, payment
 * period, active flag and both prices are non-null.
 */
package contract.view

import app.address.Address2
import payment.PaymentMode
import java.util.Date

interface ContractInfo {
    val productCode: String?
    val productName: String?

    val contractId: String
    val holderName: String?
    val holderAddress: String?
    val effectDate: Date?
    val isActive: Boolean
    val paymentPeriod: PaymentMode

    val primaryPrice: Address2
    val secondaryPrice: Address2
}
