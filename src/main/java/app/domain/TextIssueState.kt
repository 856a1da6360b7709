/*
 * Holds optional text together with an optional FirstnameValidator result as its error, both null
 * by default.
 */
package app.domain

import app.validation.FirstnameValidator

class TextIssueState(value: String? = null, error: FirstnameValidator.FirstnameResult? = null) : ValueErrorHolder<String?, FirstnameValidator.FirstnameResult?>(value, error) {
    override val value: String? = value
    override val error: FirstnameValidator.FirstnameResult? = error
}
