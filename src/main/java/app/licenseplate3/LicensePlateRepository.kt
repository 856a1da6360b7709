/*
 * Passes license plate reads, writes and quote fetches straight to the given store.
 */
package app.licenseplate3

class LicensePlateRepository(
    private val localStore: LicensePlateStore
) {
    fun getLicensePlate() = localStore.get()
    suspend fun fetchQuote() = localStore.fetchQuote()
    fun setLicensePlate(licensePlate: String) = localStore.save(licensePlate)
}
