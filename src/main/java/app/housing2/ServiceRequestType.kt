package app.housing2

/**
 * Types of service requests.
 *
 * [Claims] : Claims
 * [Appointment] : Appointment
 */
enum class ServiceRequestType(val value: String) {
    /**
     * These are the same strings as ServiceType.Claims and ServiceType.Appointment, but in a
     * separate type.
     */
    Claims("claims"),
    Appointment("appointment")
}
