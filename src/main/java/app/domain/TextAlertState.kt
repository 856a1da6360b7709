/*
 * Holds optional text together with an optional BlankAddressValidator result as its error, both
 * null unless passed.
 */
package app.domain

import app.validation.BlankAddressValidator

class TextAlertState(value: String? = null, error: BlankAddressValidator.BlankAddressResult? = null) : ValueErrorHolder<String?, BlankAddressValidator.BlankAddressResult?>(value, error) {
    override val value: String? = value
    override val error: BlankAddressValidator.BlankAddressResult? = error
}
