/*
 * Holds the values sent to create a link tying a creator, a contract and a guest member together,
 * serializable with kotlinx.serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EContractRightLevelSerializer

@Keep
@Serializable
data class CreatePrivaLinLinkDto(var creator: String,
                                        var contractId: String,
                                        var guestMemberId: String,
                                        @Serializable(with = EContractRightLevelSerializer::class) var rightLevel: EContractRightLevel,
                                        var isConsumed: Boolean)
