/*
 * Flags an empty required field: validate returns IsBlank for null or whitespace-only text, and
 * null when it has content.
 */
package app.validation

@Suppress("ReturnUnprefixedEnum")
object RequiredFieldValidator {

    enum class RequiredFieldResult {
        IsBlank
    }

    fun validate(value: String?): RequiredFieldResult? {
        return if (value.isNullOrBlank()) {
            RequiredFieldResult.IsBlank
        } else {
            null
        }
    }
}
