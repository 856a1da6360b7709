/*
 * Serializable record holding a first name, last name and practice type, all required non-null
 * strings.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObvaNixDataDto(
    var firstname: String,
    var lastname: String,
    var practiceType: String
) {
    companion object
}
