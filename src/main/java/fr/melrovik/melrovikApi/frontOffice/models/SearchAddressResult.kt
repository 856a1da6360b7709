/*
 * Holds one address search result: city, label, zip code, id and street are required strings,
 * while the coordinate strings and number are optional and default to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SearchAddressResult(
    var city: String,
    var label: String,
    var zipCode: String,
    var id: String,
    var street: String,
    var coordinates: List<String> ? = null,
    var number: String ? = null,
)
