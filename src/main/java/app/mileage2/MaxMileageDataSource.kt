/*
 * Write-only contract for setting a yearly mileage cap, where null is accepted.
 */
package app.mileage2

interface MaxMileageDataSource {
    fun setMaxMileagePerYear(maxMileagePerYear: Int?)
}
