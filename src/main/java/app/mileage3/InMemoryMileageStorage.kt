/*
 * Keeps the mileage in a field, starting from the constructor value, which defaults to null.
 */
package app.mileage3

class InMemoryMileageStorage(private var mileage: Int? = null) : MileageStorage {
    override fun setMileage(mileage: Int?) {
        this.mileage = mileage
    }

    override fun getMileage(): Int? {
        return mileage
    }
}
