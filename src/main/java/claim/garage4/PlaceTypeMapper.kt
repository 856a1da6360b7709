/*
 * Turns appraisal repair modes into the places offered, keeping first-seen order. For example,
 * [GarageAppraisalThenRepairs, AtHome, GarageAppraisalAndRepairsAtSameTime] becomes [ToTheGarage,
 * AtHome], and an empty list stays empty.
 */
package claim.garage4

import app.garage5.AppraisalRepairMode

object PlaceTypeMapper {

    fun toPlaceTypes(list: List<AppraisalRepairMode>): List<ServicePlace> {
        return list.map {
            when (it) {
                AppraisalRepairMode.GarageAppraisalThenRepairs,
                AppraisalRepairMode.GarageAppraisalAndRepairsAtSameTime -> ServicePlace.ToTheGarage
                AppraisalRepairMode.AtHome -> ServicePlace.AtHome
            }
        }.distinct() // both garage modes map to the same place
    }
}
