/*
 * Carries one contract signature for kotlinx.serialization, identified by contract and amendment
 * number.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.SignatureStatusSerializer

/**
 * Status goes through SignatureStatusSerializer; endDate defaults to null, so input may omit it.
 */
@Serializable
@Keep
data class SignatureV2Dto(
    var _id: String,
    var contractId: String,
    var contractAmendmentNumber: Int,
    @Serializable(with = SignatureStatusSerializer::class) var status: ESignatureStatus,
    var endDate: String? = null
)
