/*
 * Serializable record of three mutable strings: id, status and type.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Serializable
data class SignatureOperationStatusDto (
    var id:String,
    var status: String,
    var type: String,
)
