/*
 * Carries a phone declaration where model, brand, IMEI and three scores may each be missing.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so serialized data can omit any field.
 */
@Serializable
@Keep
data class PartialPhoneDeclarationDto(
    var model: String ? = null,
    var brand: String ? = null,
    var imei: String ? = null,
    var scoreF1: Int ? = null,
    var scoreF2: Int ? = null,
    var scoreF3: Int ? = null
)
