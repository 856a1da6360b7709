/*
 * Two payment providers, CB and GooglePay, each holding its own value string.
 */
package app.housing2

enum class PaymentProvider(val value: String) {
    CB("cb"),
    GooglePay("googlePay")
}
