/*
 * Flags a missing address: validate returns IsBlank for null, empty or whitespace-only text, and
 * null otherwise.
 */
package app.validation

object BlankAddressValidator {

    @Suppress("ReturnUnprefixedEnum")
    enum class BlankAddressResult {
        IsBlank
    }

    fun validate(address: String?): BlankAddressResult? {
        return if (address.isNullOrBlank()) {
            BlankAddressResult.IsBlank
        } else {
            null
        }
    }

}
