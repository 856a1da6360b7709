/*
 * Checks a promo code against a quote, returning the outcome or failure as a Result.
 */
package app.promo2

import app.promocode.PromoCodeResult

interface PromoCodeRemoteDataSource {
    suspend fun checkPromoCode(quoteId: String, code: String): Result<PromoCodeResult>
}
