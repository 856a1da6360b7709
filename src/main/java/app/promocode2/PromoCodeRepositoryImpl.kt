/*
 * Checks promo codes for one quote: the quote id is fixed at construction and sent with each code
 * to the remote data source, whose Result is returned unchanged.
 */
package app.promocode2

import app.promo2.PromoCodeRemoteDataSource
import app.promocode.PromoCodeResult

internal class PromoCodeRepositoryImpl(
    private val quoteId: String,
    private val remoteDataSource: PromoCodeRemoteDataSource
) : PromoCodeRepository {

    override suspend fun checkPromoCode(code: String): Result<PromoCodeResult> {
        return remoteDataSource.checkPromoCode(quoteId = quoteId, code = code)
    }

}
