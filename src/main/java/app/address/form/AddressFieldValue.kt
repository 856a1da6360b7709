/*
 * Tags a field's text as valid, or as an error carrying an Int message id.
 */
package app.address.form

sealed class AddressFieldValue {
    abstract val value: String?

    data class Valid(override val value: String?) : AddressFieldValue()

    data class Error(override val value: String?, val errorMessage: Int) : AddressFieldValue()

}
