/*
 * Serializable holder for optional file and actor lists, both defaulting to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep

@kotlinx.serialization.Serializable
@Keep
data class PatchDisasterCaseDto (
    var files: List<FileDto>? = null,
    var actors: List<DisasterCaseActorDto>? = null
)
