/*
 * Adapts a MileageStorage to MileageDataSource, mapping get to getMileage and passing setMileage
 * straight through.
 */
package app.mileage3

class MileageStorageSource(private val storage: MileageStorage) : MileageDataSource {
    override fun get(): Int? {
        return storage.getMileage()
    }

    override fun setMileage(mileage: Int?) {
        storage.setMileage(mileage)
    }
}
