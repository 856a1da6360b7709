/*
 * Lists the pages a deep link can name, each with its string value. fromValue returns the entry
 * whose value equals the input exactly.
 */
package app.deeplink

enum class Page2(val value: String) {
    Assistance("assistance"),
    NewClaim("newClaim"),
    Garages("garages"),
    Appointments("appointments"),
    CareCar("careCar"),
    Emergency("emergency");

    companion object {
        /**
         * Matching is case-sensitive: "careCar" gives CareCar, but "CareCar", null or "" give
         * null.
         */
        fun fromValue(page: String?) =
            when {
                page.isNullOrEmpty() -> null
                page == CareCar.value -> CareCar
                page == Emergency.value -> Emergency
                page == Appointments.value -> Appointments
                page == Assistance.value -> Assistance
                page == NewClaim.value -> NewClaim
                page == Garages.value -> Garages
                else -> null
            }
    }
}
