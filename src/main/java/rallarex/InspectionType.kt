/*
 * Names the kinds of inspection a history record can carry.
 */
package rallarex

enum class InspectionType {
    TECHNICAL_INSPECTION
}
