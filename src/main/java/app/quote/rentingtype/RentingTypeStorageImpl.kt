/*
 * Data-class storage for the chosen HostType, with a custom toString label.
 */
package app.quote.rentingtype

internal data class RentingTypeStorageImpl(override var value: HostType?) : RentingTypeStorage {
    override fun toString(): String = "HQStudentRentingTypeStorage(value=$value)"
}
