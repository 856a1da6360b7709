/*
 * Serializable validity result: resultCode is required, while errorCode, promotionalOffer and
 * message default to null, so they may be omitted.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ValidityPromotionalOfferDto (
    var resultCode: EPromotionalOfferResultCode,
    var errorCode : EPromotionalOfferErrorCode? = null,
    var promotionalOffer : PromotionalOfferDto? = null,
    var message: String? = null,
)
