/*
 * Carries a phone's required model and brand, plus an optional IMEI and three integer scores, for
 * serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PhoneDeclarationDto(
    var model:String,
    var brand:String,
    var imei:String? = null,

    var scoreF1:Int? = null,
    var scoreF2:Int? = null,
    var scoreF3:Int? = null,


    )
