/*
 * Converts provider service modes between the remote API enum and the domain AppraisalRepairMode
 * in both directions.
 */
package app.garage5

import fr.melrovik.melrovikApi.frontOffice.models.EBookingProviderService

object ServiceModeMapper {
    fun toAppraisalModes(remote: List<EBookingProviderService>?): List<AppraisalRepairMode>? {
        if (remote == null) return null
        // ParsingUnknown entries are dropped, not kept as nulls, so [Home, ParsingUnknown] becomes
        // [AtHome]. A null list returns null, and an empty list returns an empty list.
        return remote.mapNotNull { serviceMode ->
            when (serviceMode) {
                EBookingProviderService.GarageExpertiseThenRepair -> AppraisalRepairMode.GarageAppraisalThenRepairs
                EBookingProviderService.GarageExpertiseAndRepair -> AppraisalRepairMode.GarageAppraisalAndRepairsAtSameTime
                EBookingProviderService.Home -> AppraisalRepairMode.AtHome
                EBookingProviderService.ParsingUnknown -> null
            }
        }
    }

    /**
     * Every domain mode has a remote counterpart, so this direction never returns null.
     */
    fun toProviderService(domain: AppraisalRepairMode): EBookingProviderService = when (domain) {
        AppraisalRepairMode.GarageAppraisalThenRepairs -> EBookingProviderService.GarageExpertiseThenRepair
        AppraisalRepairMode.GarageAppraisalAndRepairsAtSameTime -> EBookingProviderService.GarageExpertiseAndRepair
        AppraisalRepairMode.AtHome -> EBookingProviderService.Home
    }
}
