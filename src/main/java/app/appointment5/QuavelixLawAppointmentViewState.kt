package app.appointment5

data class QuavelixLawAppointmentViewState(
    val date: QuavelixLawAppointmentDates,
    val nextEnabled: Boolean,
    val productNameResId: Int,
) {
    /**
     * Printed as SQuavelixLawAppointmentViewState; date prints through its own toString override.
     */
    override fun toString(): String {
        return "SQuavelixLawAppointmentViewState(date=$date, nextEnabled=$nextEnabled, productNameResId=$productNameResId)"
    }
}
