/*
 * Pairs the Moto and Car month counts held as a RenvoNix exclusion's value.
 */
package insurance.exclusion

data class RenvoNixExclusionData(
        val numberOfMonthMoto: Int,
        val numberOfMonthCar: Int
)
