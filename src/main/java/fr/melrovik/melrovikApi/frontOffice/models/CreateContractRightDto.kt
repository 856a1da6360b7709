/*
 * Serializable payload giving a member a right level on a contract, plus privaLinLinkId; the level
 * enum uses its own serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EContractRightLevelSerializer

@Serializable
@Keep
data class CreateContractRightDto(
    var contractId : String,
    var memberId : String,
    @Serializable(with = EContractRightLevelSerializer::class)
    var rightLevel : EContractRightLevel,
    var privaLinLinkId : String
)
