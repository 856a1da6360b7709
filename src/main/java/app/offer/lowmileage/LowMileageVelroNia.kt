/*
 * Holds a low-mileage option: the chosen annual kilometre band, which can be changed, and the
 * fixed activated and available flags.
 */
package app.offer.lowmileage

data class LowMileageVelroNia(
    var maxAnnualKilometers: MaxAnnualKilometers,
    val isActivated: Boolean,
    val isAvailable: Boolean
) {
    override fun toString(): String {
        return "LowMileageVelroNiaDomain(" +
                "maxAnnualKilometers=$maxAnnualKilometers, " +
                "isActivated=$isActivated, " +
                "isAvailable=$isAvailable" +
                ")"
    }

    enum class MaxAnnualKilometers(val value: Int?) {

        LessThan5000(5000),
        LessThan8000(8000),
        GreaterThan8000(null);

        companion object MaxAnnualKilometersFactory {
            /**
             * Only exactly 5000 and 8000 match, so null, 6000 or 12000 all give GreaterThan8000,
             * whose value is null and round-trips through here.
             */
            fun fromValue(value: Int?): MaxAnnualKilometers {
                return when (value) {
                    5000 -> LessThan5000
                    8000 -> LessThan8000
                    else -> GreaterThan8000
                }
            }
        }
    }
}
