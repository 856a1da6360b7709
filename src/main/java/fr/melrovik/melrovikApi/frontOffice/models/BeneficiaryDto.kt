/*
 * Serializable beneficiary: first and last name, an EBeneficiaryType, and an optional id
 * defaulting to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BeneficiaryDto(
    var firstName: String,
    var lastName: String,
    var type: EBeneficiaryType,
    var id: String? = null
)
