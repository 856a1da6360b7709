package claim.garage3

/**
 * Context data for the garage-specific service selection screen.
 */
data class ClaimGarageAppointmentServiceGarageContext(
    val availableServices: List<GarageAppointmentService>
)
