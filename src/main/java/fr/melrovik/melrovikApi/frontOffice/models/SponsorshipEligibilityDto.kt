/*
 * Holds a single serializable eligibility flag, annotated @Keep so code shrinking leaves the class
 * in place.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SponsorshipEligibilityDto(

    var isEligible: Boolean,

    )
