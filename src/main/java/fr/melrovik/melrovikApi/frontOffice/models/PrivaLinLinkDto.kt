/*
 * Serializable record that ties a contract, creator and guest member to a right level, expiry date
 * and consumed flag; @Keep shields it from code shrinking.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only creatorData, url and qrCode have defaults, so decoding fails when any other field is
 * missing.
 */
@Keep
@Serializable
data class PrivaLinLinkDto(
    var _id: String,
    var createdAt: String,
    var updatedAt: String,
    var creator: String,
    var creatorData: CreatorDataDto? = null,
    var contractId: String,
    var guestMemberId: String,
    var expiryDate: String,
    var rightLevel: EContractRightLevel,
    var isConsumed: Boolean,
    var url: String? = null,
    var qrCode: String? = null
)
