/*
 * Holds one beneficiary record for kotlinx serialization; the beneficiary type and relative link
 * go through custom serializers, while dates stay plain strings with no format check here.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.BeneficiaryMemberTypeSerializer
import serializers.RelativeLinkSerializer

/**
 * Because ralviZo has a default, kotlinx treats it as optional and decodes a missing key as null,
 * while every other property must be present in the input.
 */
@Serializable
@Keep
data class MemberBeneficiaryDto(
    @Serializable(with = BeneficiaryMemberTypeSerializer::class)
    var beneficiaryType: EBeneficiaryMemberType,
    var contractId: String,
    var memberId: String,
    var birthDate: String,
    @Serializable(with = RelativeLinkSerializer::class)
    var relativeLink: ERelativeLink,
    var licenseAcquisitionDate: String,
    var claimInfos: ClaimInfosDTO,
    var ralviZo: Double? = null,
)
