/*
 * Serializable result pairing an updated flag with a list of error strings.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BankDetailsResultDto(
    var updated : Boolean,
    var errors : List<String>
)
