/*
 * Extends Storage with a setter and getter for a nullable mileage.
 */
package app.mileage3

import quote.status.Storage

interface MileageStorage : Storage {
    fun setMileage(mileage: Int?)
    fun getMileage(): Int?
}
