/*
 * Enumerates what a payment is for; PaymentEntity stores it as nature.
 */
package payment.model

enum class PaymentNature {
    AdvancePayment,
    Upfront,
    Free,
    Discount,
    DiscountAnnual,
    DiverseOperation,
    Litigation,
    Term,
    Termination,
    Cancellation,
    Fee,
    Amendment,
    PartnerDiscount,
    Service,
}
