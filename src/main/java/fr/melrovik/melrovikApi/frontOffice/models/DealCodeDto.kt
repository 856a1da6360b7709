/*
 * Wraps one deal code string, serialized under the JSON key dealCode.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DealCodeDto(
    @SerialName(value = "dealCode") var dealCode: String
)
