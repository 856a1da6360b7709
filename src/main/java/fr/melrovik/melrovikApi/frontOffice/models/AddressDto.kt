/*
 * Holds one address as a serializable value whose fields all default to null, so any field may be
 * absent when decoded.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AddressDto(
    var id: String? = null,
    var town: String? = null,
    var street: String? = null,
    var number: String? = null,
    var zipCode: String? = null,
    var influence: Int? = null,
    var additionalAddress: String? = null
)
