/*
 * Serializable record of a proof step with two optional stamps.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Both stamps default to null when absent.
 */
@Serializable
@Keep
data class ProofFilesStateDto (
    var proofStep: String,
    var VALIDATION: StampDto? = null,
    var RESILIATION: StampDto? = null,
)
