/*
 * Lists the two kinds of failure an appointment booking can report.
 */
package appointment3

enum class AppointmentError {
    Generic,
    NoAvailableSlot
}
