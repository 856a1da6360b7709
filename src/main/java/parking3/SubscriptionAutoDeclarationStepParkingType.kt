/*
 * Parking type, covered and closed answers, each null by default.
 */
package parking3

data class SubscriptionAutoDeclarationStepParkingType(
    val parkingType: ParkingType? = null,
    val isCovered: Boolean? = null,
    val isClosed: Boolean? = null,
)
