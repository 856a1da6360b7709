/*
 * Holds a housing subscription step as two closed choices: which product applies and what kind of
 * accommodation is declared. Apartment and Student carry nullable details, while House carries
 * none.
 */
package house.declaration

import app.venue.HousingType
import floor.Floor

data class SubscriptionHouseDeclarationStepType(
    val product: Product,
    val accommodation: Accommodation,
) {
    sealed class Product {
        /** MRH */
        data class OwnerProduct(
            val isOwner: Boolean,
        ) : Product()

        /** PNO */
        data class FurnishedProduct(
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
