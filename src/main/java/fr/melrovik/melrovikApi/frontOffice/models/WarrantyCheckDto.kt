/*
 * Pairs a disaster case nature with an optional date string, null by default.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WarrantyCheckDto(
    var nature: EDisasterCaseNature,
    var date: String? = null,
)
