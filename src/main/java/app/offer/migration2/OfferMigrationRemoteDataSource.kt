/*
 * Declares the remote call that migrates an anonymous estimate and emits a string.
 */
package app.offer.migration2

import io.reactivex.rxjava3.core.Single

interface OfferMigrationRemoteDataSource {
    fun migrateAnonymousEstimate(
        oldUseKey: String,
        estimateId: String,
    ): Single<String>
}
