/*
 * Serializable certificate model: a type plus beneficiaries, which default to null when omitted.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GetCertificateDto(
    var type: ECertificateType,
    var beneficiaries: List<BeneficiaryDto>? = null
)
