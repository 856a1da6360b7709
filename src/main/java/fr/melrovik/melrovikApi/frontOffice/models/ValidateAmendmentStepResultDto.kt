/*
 * Serializable result whose exclusions list defaults to null when absent from the input.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ValidateAmendmentStepResultDto(
    var exclusions: List<String>? = null,
)
