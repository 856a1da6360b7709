/*
 * Bundles an amendment step's declaration and its amendment type into one serializable body.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ValidateAmendmentStepBodyDto(
    var amendmentDeclaration: AmendmentStepData,
    var amendmentType: AmendmentType,
)
