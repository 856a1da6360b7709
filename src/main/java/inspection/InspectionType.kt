/*
 * Kinds of inspection, and TECHNICAL_INSPECTION is currently the only value.
 */
package inspection

enum class InspectionType {
    TECHNICAL_INSPECTION
}
