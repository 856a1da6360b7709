/*
 * Holds a product name resource id; toString prints it under a fixed label.
 */
package appointment.context

data class AppointmentContext(val productNameResId: Int) {
    override fun toString(): String = "SQuavelixLawAppointmentContext(productNameResId=$productNameResId)"
}
