/*
 * Serializable body holding one string field, fromContractId, kept from code shrinking by @Keep.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PostReusableBankDetailDto(
    var fromContractId: String
)
