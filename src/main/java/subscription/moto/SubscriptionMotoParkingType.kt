/*
 * Holds one flag for whether the moto is parked outside. Equality and hash code use only that
 * flag, so two instances with the same flag compare equal and collide in hashed collections.
 */
package subscription.moto

// Parking type step of the moto subscription declaration
class SubscriptionMotoParkingType(val isParkedOutside: Boolean) {
    override fun toString(): String {
        return "SubscriptionMotoDeclarationStepParkingType(isParkedOutside=$isParkedOutside)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionMotoParkingType) return false

        return isParkedOutside == other.isParkedOutside
    }

    override fun hashCode(): Int {
        return isParkedOutside.hashCode()
    }
}
