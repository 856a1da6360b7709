/*
 * Forwards each yearly mileage limit, null included, unchanged to the local data source.
 */
package app.mileage

import app.mileage2.MaxMileageDataSource

class LocalMaxMileageHandler(
    private val local: MaxMileageDataSource
) : MaxMileageHandler {

    override fun setMaxMileagePerYear(maxMileagePerYear: Int?) {
        local.setMaxMileagePerYear(maxMileagePerYear)
    }
}
