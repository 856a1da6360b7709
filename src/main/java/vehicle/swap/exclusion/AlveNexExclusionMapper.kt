/*
 * Turns the exclusion codes from a vehicle swap check into at most one ResultCode, and each known
 * code maps to its own result type carrying that code.
 */
package vehicle.swap.exclusion

import app.result2.ResultCode

object AlveNexExclusionMapper {
    fun mapToExclusion(exclusionCodes: List<String>): ResultCode? =
        when {
            exclusionCodes.contains("EXCL_AMDT_VEHICLE_SWAP_01001") -> ResultCode.InvalidCode("EXCL_AMDT_VEHICLE_SWAP_01001")
            exclusionCodes.contains("EXCL_AMDT_VEHICLE_SWAP_01002") -> ResultCode.ExpiredCode("EXCL_AMDT_VEHICLE_SWAP_01002")
            exclusionCodes.contains("EXCL_AMDT_VEHICLE_SWAP_01003") -> ResultCode.UnknownCode("EXCL_AMDT_VEHICLE_SWAP_01003")
            exclusionCodes.contains("EXCL_AMDT_VEHICLE_SWAP_01004") -> ResultCode.DeniedCode("EXCL_AMDT_VEHICLE_SWAP_01004")
            exclusionCodes.contains("EXCL_AMDT_VEHICLE_SWAP_02001") -> ResultCode.RejectedCode("EXCL_AMDT_VEHICLE_SWAP_02001")
            else -> null
        }
}
