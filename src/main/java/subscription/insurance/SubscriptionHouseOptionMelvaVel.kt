/*
 * Holds a child count, with equality, hashing and copy coming from the data class.
 */
package subscription.insurance

data class SubscriptionHouseOptionMelvaVel(val numberOfChildrens: Int) {
    override fun toString(): String {
        return "SubscriptionHouseOptionMelvaVel(numberOfChildrens=$numberOfChildrens)"
    }
}
