/*
 * Contract for reading and writing a nullable mileage, where null is allowed both ways.
 */
package app.mileage3

interface MileageDataSource {
    fun get(): Int?
    fun setMileage(mileage: Int?)
}
