/*
 * Mutable payment selection of an optional price and promo code, kept as Storage.
 */
package app.payment6

import quote.status.Storage
import pricing.PlanPrice

interface PaymentChoice : Storage {
    var price: PlanPrice?
    var promoCode: String?
}
