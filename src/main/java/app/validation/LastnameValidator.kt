/*
 * Flags a missing last name: validate returns IsBlank for null or whitespace-only input, and null
 * when it has content.
 */
package app.validation

object LastnameValidator {

    @Suppress("ReturnUnprefixedEnum")
    enum class LastnameResult {
        IsBlank
    }

    fun validate(lastname: String?): LastnameResult? {
        return if (lastname.isNullOrBlank()) {
            LastnameResult.IsBlank
        } else {
            null
        }
    }

}
