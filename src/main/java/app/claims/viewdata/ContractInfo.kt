/*
 * Models an insured contract as one of two sealed variants, Car or Housing. Both carry an id, a
 * reference and an optional offer code, and a when over ContractInfo needs only these two
 * branches.
 */
package app.claims.viewdata

sealed class ContractInfo {
    abstract val contractId: String
    abstract val contractRef: String
    abstract val offerCode: String?

    data class Car(
        override val contractId: String,
        override val contractRef: String,
        override val offerCode: String?,
        val make: String?,
        val model: String?,
        val licensePlate: String?
    ) : ContractInfo()

    /**
     * roomsCount, type and isFurnished are required, while the offer name and address fields may
     * be null.
     */
    data class Housing(
        override val contractId: String,
        override val contractRef: String,
        override val offerCode: String?,
        val offerName: String?,
        val roomsCount: Int,
        val type: HousingType,
        val town: String?,
        val zipCode: String?,
        val isFurnished: Boolean
    ) : ContractInfo() {

        enum class HousingType {
            House, Apartment, Student
        }
    }
}
