/*
 * Serializable guaranty detail pairing an enum code with a title and description; @Keep shields it
 * from code shrinking.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GuarantyDetailDto(
        var code: EGuarantyDetailCode,
        var title : String,
        var description: String
    )
