/*
 * Holds optional text with an optional LastnameValidator result as its error, both null by
 * default.
 */
package app.domain

import app.validation.LastnameValidator

class TextInfoState(value: String? = null, error: LastnameValidator.LastnameResult? = null) : ValueErrorHolder<String?, LastnameValidator.LastnameResult?>(value, error) {
    override val value: String? = value
    override val error: LastnameValidator.LastnameResult? = error
}
