/*
 * Serializable record of one member's right level on one contract, with id and timestamps kept as
 * plain strings.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EContractRightLevelSerializer

@Serializable
@Keep
data class ContractRightDto(
        var _id: String,
        var createdAt: String,
        var updatedAt: String,
        var contractId: String,
        var memberId: String,
        @Serializable(with = EContractRightLevelSerializer::class)
        var rightLevel: EContractRightLevel
)
