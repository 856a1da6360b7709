/*
 * Serializable error payload; statusCode, timestamp and route have no defaults and must be
 * present, while details may be omitted.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ExceptionDto(var statusCode : Int, var timestamp : String, var route : String, var details : ExceptionDetailsDto? = null)
