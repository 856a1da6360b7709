/*
 * Holds an amendment validation request as a serializable data class. children and amendmentType
 * default to null, so decoding accepts input without them.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AmendmentValidateDto(
    var idRequest : Int,
    var idReference : String,
    var codeFormula : String,
    var idSimulation : String,
    var children: List<ChildrenDto>? = null,
    var amendmentType : AmendmentType? = null
) {
}
