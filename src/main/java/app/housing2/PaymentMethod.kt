/*
 * Four payment methods, each carrying a camelCase string in value.
 */
package app.housing2

enum class PaymentMethod(val value: String) {
    CreditPaymentDone("creditPaymentDone"),

    CreditPaymentProgress("creditPaymentProgress"),

    CashPayment("cashPayment"),

    Leasing("leasing"),
}
