/*
 * Serializable data holder pairing a list of guaranty details with an optional section title.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GuarantySectionDto(
    var guaranties: List<GuarantyDetailDto>,
    var title: String? = null,
)
