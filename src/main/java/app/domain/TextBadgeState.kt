/*
 * Holds optional text together with an optional BlankValueValidator result as its error; both
 * default to null.
 */
package app.domain

import app.validation.BlankValueValidator

class TextBadgeState(value: String? = null, error: BlankValueValidator.BlankValueResult? = null) : ValueErrorHolder<String?, BlankValueValidator.BlankValueResult?>(value, error) {
    override val value: String? = value
    override val error: BlankValueValidator.BlankValueResult? = error
}
