/*
 * Wraps one inspection date as a plain string for kotlinx serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TechnicalInspectionDto(

    var technicalInspectionDate: String,

    )
