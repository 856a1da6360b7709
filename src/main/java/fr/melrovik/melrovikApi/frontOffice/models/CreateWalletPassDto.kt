/*
 * Pairs a contract id with an EPassType in a data class that kotlinx.serialization can encode and
 * @Keep protects from code shrinking.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreateWalletPassDto(
    var contractId: String,
    var passType: EPassType,
)
