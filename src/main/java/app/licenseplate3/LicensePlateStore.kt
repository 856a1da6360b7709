/*
 * Contract for saving and reading the license plate and fetching the current quote.
 */
package app.licenseplate3

import app.quote5.QuoteFull

interface LicensePlateStore {
    fun save(licensePlate: String)
    suspend fun fetchQuote(): QuoteFull?
    fun get(): String
}
