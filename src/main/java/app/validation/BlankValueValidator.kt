/*
 * Flags a missing value: IsBlank for null or whitespace-only text, null when it has content.
 */
package app.validation

object BlankValueValidator {

    enum class BlankValueResult {
        IsBlank
    }

    fun validate(value: String?): BlankValueResult? {
        return if (value.isNullOrBlank()) {
            BlankValueResult.IsBlank
        } else {
            null
        }
    }
}
