/*
 * Holds one payment of a contract: invoice, date, amount, state, method and nature. The id
 * defaults to 0, and options and contract type may be null.
 */
package payment.model

import java.time.LocalDate

data class PaymentEntity(
    val id: Long = 0,
    val contractId: String,
    val invoiceNumber: String,
    val paymentDate: LocalDate,
    val price: Double,
    val options: String? = null,
    val contractType: ContractType2? = null,
    val state: PaymentState,
    val paymentMethod: PaymentMethod,
    val nature: PaymentNature,
)
