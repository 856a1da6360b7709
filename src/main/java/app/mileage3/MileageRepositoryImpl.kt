/*
 * Passes each get and setMileage call unchanged to the injected data source and stores nothing
 * itself.
 */
package app.mileage3

class MileageRepositoryImpl(
    private val localDataSource: MileageDataSource,
) : MileageRepository {

    override fun get(): Int? = localDataSource.get()

    override fun setMileage(mileage: Int?) {
        localDataSource.setMileage(mileage)
    }
}
