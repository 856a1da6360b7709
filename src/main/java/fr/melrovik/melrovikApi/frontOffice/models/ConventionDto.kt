/*
 * Holds a disaster case's convention classification, case types, chain-reaction crash type and
 * involved vehicle count as one mutable serializable record.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so deserialization accepts input missing any key.
 */
@Serializable
@Keep
data class ConventionDto (
    var iDACase: EDisasterCaseIDA? = null,
    var disasterCaseTypeOutsideConvention: EDisasterCaseTypeOutsideConvention? = null,
    var isX: Boolean? = null,
    var disasterCaseType: EDisasterCaseType? = null,
    var chainReactionCrashType: EChainReactionCrashType? = null,
    var involvedVehicleCount: Int? = null
)
