/*
 * Stores the value straight into MileageStorage.maxPerYear, null included, with no checks.
 */
package app.mileage2

import app.renrilix.mileage.MileageStorage

class MaxMileageRepository(private val storage: MileageStorage) : MaxMileageDataSource {
    override fun setMaxMileagePerYear(maxMileagePerYear: Int?) {
        storage.maxPerYear = maxMileagePerYear
    }
}
