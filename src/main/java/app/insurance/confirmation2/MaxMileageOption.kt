/*
 * Either no mileage cap or a cap holding an integer value.
 */
package app.insurance.confirmation2

sealed class MaxMileageOption {

    data object None : MaxMileageOption()

    data class MaxMileage(val value: Int) : MaxMileageOption()
}
