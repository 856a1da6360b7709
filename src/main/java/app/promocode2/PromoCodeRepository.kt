/*
 * Contract for checking a promo code, reporting success or failure as a Result.
 */
package app.promocode2

import app.promocode.PromoCodeResult

interface PromoCodeRepository {
    suspend fun checkPromoCode(code: String): Result<PromoCodeResult>
}
