/*
 * Holds optional text with an optional GenericBlankResult as its error, both defaulting to null.
 */
package app.domain

import app.validation.GenericBlankResult

class TextWarningState(value: String? = null, error: GenericBlankResult? = null) : ValueErrorHolder<String?, GenericBlankResult?>(value, error) {
    override val value: String? = value
    override val error: GenericBlankResult? = error
}
