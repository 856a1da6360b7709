/*
 * Contract for loading an estimate's guaranty categories, with failure carried in the Result.
 */
package offerdetail3

import app.guarantee.GuarantyCategoryModel

interface OfferDetailDataSource {
    suspend fun fetchGuaranties(estimateId: String): Result<List<GuarantyCategoryModel>>
}
