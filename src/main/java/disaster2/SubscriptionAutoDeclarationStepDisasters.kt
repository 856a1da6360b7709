/*
 * Maps each disaster type to an integer value for one declaration step.
 */
package disaster2

data class SubscriptionAutoDeclarationStepDisasters(
    val disasters: Map<DisasterType, Int>
)
