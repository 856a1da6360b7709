/*
 * Immutable list of services shown on the services screen.
 */
package claim.garage3

data class ServicesViewState(
    val services: List<GarageAppointmentService>,
) {
    override fun toString(): String =
        "ClaimGarageAppointmentServiceGarageViewState(services=$services)"
}
