/*
 * Serializable model of a guarantee with required adnCode and offer strings.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep stops shrinking from stripping the class; a missing description decodes as null.
 */
@Keep
@Serializable
data class GuaranteeDataDto(
    @SerialName("adnCode")
    var adnCode: String,
    @SerialName("offer")
    var offer: String,
    @SerialName("description")
    var description: String? = null
)
