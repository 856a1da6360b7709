/*
 * Maps vehicle age, driver age and crm to a tier label. Rules are checked in order, and the first
 * one that matches decides.
 */
package app.pricing.tier

object TierCalculator {

    fun classify(
        vehicleAge: Int,
        driverAge: Int,
        crm: Double
    ): String =
        when {

            vehicleAge <= 7 -> "F3"

            vehicleAge in 8..10 &&
                    crm <= 0.63 -> "F3"

            vehicleAge in 8..10 &&
                    crm > 0.63 -> "F2"

            vehicleAge in 11..16 &&
                    driverAge <= 29 -> "F2"

            // This rule is reached only for driver ages 30 to 34, since 29 and below matched
            // above. For example, vehicleAge 12 with driverAge 32 gives F1, and with driverAge 40
            // gives F2.
            vehicleAge in 11..16 &&
                    driverAge < 35 -> "F1"

            vehicleAge in 11..16 -> "F2"

            else -> "F1"
        }
}
