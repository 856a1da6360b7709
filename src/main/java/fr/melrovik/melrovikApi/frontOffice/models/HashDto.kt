/*
 * Serializable payload carrying one mutable hash string, protected from shrinker removal.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class HashDto (
        var hash: String
    )
