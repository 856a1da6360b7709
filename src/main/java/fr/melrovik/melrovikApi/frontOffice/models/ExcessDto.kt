/*
 * Serializable record of adnCode, a numeric type and a text value, each nullable and defaulting to
 * null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ExcessDto (var adnCode : String? = null, var type : Int? = null, var value : String? = null)
