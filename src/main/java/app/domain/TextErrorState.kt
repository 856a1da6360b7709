/*
 * Holds optional text together with an optional RequiredFieldValidator result as its error, both
 * defaulting to null.
 */
package app.domain

import app.validation.RequiredFieldValidator

class TextErrorState(value: String? = null, error: RequiredFieldValidator.RequiredFieldResult? = null) : ValueErrorHolder<String?, RequiredFieldValidator.RequiredFieldResult?>(value, error) {
    override val value: String? = value
    override val error: RequiredFieldValidator.RequiredFieldResult? = error
}
