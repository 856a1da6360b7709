/*
 * Pairs disaster types with an Int value; any type may be absent.
 */
package app.insurance.disaster

data class SubscriptionHouseDeclarationStepDisasters(
	val disasters: Map<DisasterType, Int>
)
