package payment

/**
 * How often the customer pays: monthly or once a year.
 */
enum class PaymentMode {
    Monthly,
    Yearly
}
