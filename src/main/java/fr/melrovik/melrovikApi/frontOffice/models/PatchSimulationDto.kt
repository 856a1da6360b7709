/*
 * Holds a serializable simulation update in which every field is nullable and defaults to null, so
 * a payload may carry only some fields.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The Keep annotations on the class and each property stop code shrinking from removing or
 * renaming them.
 */
@Serializable
@Keep
data class PatchSimulationDto(
    @Keep var id: String? = null,
    @Keep var firstleo: FirstleoDto? = null,
    @Keep var state: ESimulationState? = null,
    @Keep var estimationDate: Long? = null,
    @Keep var productType: EProductType? = null,
    @Keep var estimation: PatchSimulationDtoEstimation? = null,
    @Keep var declaration: PatchSimulationDtoDeclaration? = null,
    @Keep var businessPartner: SimplifiedBusinessPartnerDto? = null,
)
