/*
 * Lists the three kinds an EmergencyItem can carry, one per entry.
 */
package emergency

/**
 * Emergency types
 */
enum class EmergencyType {
    Assistance,
    Rescue,
    EReport
}
