/*
 * Holds a sponsor for kotlinx serialization; lastname defaults to null, so decoding accepts input
 * without it.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SponsorDto(
    var userKey : String,
    var firstname: String,
    var mobilenumber : String,

    var lastname: String? = null,
){

}
