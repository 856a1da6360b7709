/*
 * Declares one setter for the yearly mileage limit; callers may pass null.
 */
package app.mileage

interface MaxMileageHandler {
    fun setMaxMileagePerYear(maxMileagePerYear: Int?)
}
