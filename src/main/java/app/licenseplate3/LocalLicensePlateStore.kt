/*
 * Keeps the plate in LicensePlateAccess and reads the quote from QuoteDao by the id in the session
 * settings.
 */
package app.licenseplate3

import licenseplate2.LicensePlateAccess
import app.quote4.QuoteDao
import app.storage2.SessionState

class LocalLicensePlateStore(
    private val storage: LicensePlateAccess,
    private val subscriptionStorage: SessionState,
    private val quoteDao: QuoteDao
) : LicensePlateStore {
    override fun save(licensePlate: String) { storage.licensePlate = licensePlate }

    override suspend fun fetchQuote() = quoteDao.getById(subscriptionStorage.settings.id)

    override fun get(): String {
        // A null stored plate is returned as an empty string, so callers never get null.
        return storage.licensePlate ?: ""
    }
}
