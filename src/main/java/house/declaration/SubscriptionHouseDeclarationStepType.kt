package house.declaration

import app.venue.HousingType
import floor.Floor

/**
 * A product paired with an accommodation. Both are sealed, so an exhaustive when must handle every
 * subtype.
 */
data class SubscriptionHouseDeclarationStepType(
    val product: Product,
    val accommodation: Accommodation,
) {
    sealed class Product {
        /** MRH */
        data class Mrh(
            val isOwner: Boolean,
        ) : Product()

        /** PNO */
        data class Pno(
            val isFurnished: Boolean,
        ) : Product()
    }

    sealed class Accommodation {
        data class Apartment(
            val floor: Floor?,
        ) : Accommodation()

        data class Student(
            val type: HousingType?,
        ) : Accommodation()

        data object House : Accommodation()
    }
}
