/*
 * Lists the four kinds of appointment an AppointmentEntity can have.
 */
package appointment2

enum class AppointmentType {
    Contract,
    Claim,
    MitaTra,
    Business,
}
