/*
 * Lists the three arrangements for appraisal and repairs: garage in sequence, garage together, or
 * at home.
 */
package app.garage5

enum class AppraisalRepairMode {
    GarageAppraisalThenRepairs,
    GarageAppraisalAndRepairsAtSameTime,
    AtHome,
}
