/*
 * Holds a count of declared disasters for each DisasterType.
 */
package app.disaster2

data class SubscriptionMotoDeclarationStepDisasters(
    val disasters : Map<DisasterType, Int>
)
