/*
 * Payment kinds, each paired with the code it uses in the web service.
 */
package app.payment.model

import acquisition.type.Identifiable

enum class PaymentType(
    val wsValue: String
) : Identifiable {
    CashPayment("COMPTANT"),
    CreditPaymentDone("COMPTANT"),
    CreditPaymentProgress("CREDIT"),
    Leasing("LOA_LLD");

    override val id: String = name

    companion object {
        /**
         * The first match wins, so "COMPTANT" yields CashPayment, and a null or unknown code
         * yields null.
         */
        fun fromWsValue(wsValue: String?) =
            entries.firstOrNull { it.wsValue == wsValue }
    }
}
