/*
 * Lists the reasons a promo code can be rejected.
 */
package app.promocode

enum class PromoCodeError {
    NotApplicable, DoesNotExist, NoMoreAvailable, Invalid
}
