/*
 * Flags a missing first name: validate returns IsBlank for null or whitespace-only input, and null
 * when it has content.
 */
package app.validation

object FirstnameValidator {

    @Suppress("ReturnUnprefixedEnum")
    enum class FirstnameResult {
        IsBlank
    }

    fun validate(firstname: String?): FirstnameResult? {
        return if (firstname.isNullOrBlank()) {
            FirstnameResult.IsBlank
        } else {
            null
        }
    }

}
