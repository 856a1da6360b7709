package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * All three fields are required and have no defaults, so decoding fails when any is missing.
 */
@Serializable
@Keep
data class DocumentForMelrovikDto(
    /**
     * Type de document
     */
    var type: String,
    /**
     * URL du document
     */
    var url: String,
    /**
     * Contract reference
     */
    var adnContractReference: String,
)
