/*
 * Enumerates a payment's status, with an Unknown value; PaymentEntity stores it as state.
 */
package payment.model

enum class PaymentState {
    Unknown,
    Coming,
    Paid,
    PaymentInProgress,
    NotPaid,
    PreLitigation,
    Litigation,
    CompanyLitigation,
    Cancelled,
    WithoutEffect,
}
