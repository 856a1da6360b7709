/*
 * Holds optional text with an optional EmailValidator result as its error, defaulting to null.
 */
package app.domain

import app.validation.EmailValidator

class TextNoticeState(value: String? = null, error: EmailValidator.EmailResult? = null) : ValueErrorHolder<String?, EmailValidator.EmailResult?>(value, error) {
    override val value: String? = value
    override val error: EmailValidator.EmailResult? = error
}
