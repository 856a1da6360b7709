/*
 * Maps the exclusion codes returned by a check to one ExclusionType, or to null when no known code
 * is present.
 */
package galtalia

import app.flow5.ExclusionType

object GaltaLiaExclusionMapper {
    fun mapToExclusion(exclusionCodes: List<String>): ExclusionType? =
        when {
            // Order matters: if both codes appear, this first branch wins and the result is
            // CorseExclusion.
            exclusionCodes.contains("EXCL_AMDT_VEHICLE_ADDRESS_SWAP_01001") -> ExclusionType.CorseExclusion
            exclusionCodes.contains("ERR_AMDT_VEHICLE_ADDRESS_SWAP_01001") -> ExclusionType.SameCityExclusion
            else -> null
        }
}
