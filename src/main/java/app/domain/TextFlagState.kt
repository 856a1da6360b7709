/*
 * Pairs optional text with a nullable boolean error flag, default null.
 */
package app.domain

class TextFlagState(value: String? = null, error: Boolean? = null) : ValueErrorHolder<String?, Boolean?>(value, error) {
    override val value: String? = value
    override val error: Boolean? = error
}
