/*
 * Declares the same nullable mileage get and set pair as MileageDataSource.
 */
package app.mileage3

interface MileageRepository {
    fun get(): Int?
    fun setMileage(mileage: Int?)
}
