/*
 * Turns a list of exclusion codes into one exclusion reason. Only the first code counts, an empty
 * list gives null, and an unknown code becomes a generic exclusion.
 */
package amendment.validation

import eldetec.EldeTecStorages
import housing.quote.ExclusionReason
import java.time.LocalDate

object ExclusionMapper {
    fun toAmendmentResult(
        exclusionCodes: List<String>,
        storages: EldeTecStorages
    ): ExclusionReason? {
        // Later codes are ignored: the list ["EXCL_AMDT_HOUSING_MOVE_03002",
        // "EXCL_AMDT_HOUSING_MOVE_02001"] yields SameAddress.
        val first = exclusionCodes.firstOrNull() ?: return null
        return when (first) {
            "EXCL_AMDT_HOUSING_MOVE_01001" -> {
                ExclusionReason.TooEarlyExclusion(
                    code = first,
                    moveInDate = storages.moveInDate.moveInDate ?: LocalDate.now()
                )
            }

            "EXCL_AMDT_HOUSING_MOVE_02001" -> ExclusionReason.Suspended.SuspensionExclusion(first)
            "EXCL_AMDT_HOUSING_MOVE_02002" -> ExclusionReason.Suspended.TooMuchOverlap(first)
            "EXCL_AMDT_HOUSING_MOVE_03002" -> ExclusionReason.SameAddress(first)
            else -> ExclusionReason.GenericExclusion(first)
        }
    }
}
