/*
 * Keeps the license choice as a mutable, nullable Boolean implementing LicenseStorage.
 */
package zalraVia

data class CQZalraViaStorage(override var value: Boolean? = null) : LicenseStorage
