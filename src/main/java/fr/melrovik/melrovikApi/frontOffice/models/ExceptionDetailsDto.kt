/*
 * Serializable pair of an error code and message; both default to null, so either may be absent.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ExceptionDetailsDto(var code : String? = null, var message : String? = null)
