/*
 * Checks email syntax against Patterns.emailPattern. A null result means the address passed, and
 * IsNotValid means it failed.
 */
package app.validation

import java.util.regex.Pattern

object EmailValidator {

    @Suppress("ReturnUnprefixedEnum")
    enum class EmailResult {
        IsNotValid
    }

    @Suppress("ReturnCount")
    fun validate(email: String?): EmailResult? {
        // Null, empty or whitespace-only input fails at once, before any regex work.
        if (email.isNullOrBlank()) {
            return EmailResult.IsNotValid
        }

        val pattern = Pattern.compile(Patterns.emailPattern)
        val matcher = pattern.matcher(email)
        // The match must cover the whole input, so a valid address with extra text around it is
        // rejected.
        return if (!matcher.find() || matcher.group() != email) {
            EmailResult.IsNotValid
        } else {
            null
        }
    }

    /**
     * For optional fields, null or blank input passes and only non-blank text is checked.
     */
    fun validateIfPresent(email: String?): EmailResult? {
        if (!email.isNullOrBlank()) {
            return validate(email)
        }

        return null
    }
}
