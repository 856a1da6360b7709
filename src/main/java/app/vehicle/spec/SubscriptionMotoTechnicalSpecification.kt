/*
 * Holds a motorcycle's technical data; engine capacity and power figures are optional text values.
 */
package app.vehicle.spec

data class SubscriptionMotoTechnicalSpecification(
    val brand: String,
    val model: String,
    val category: String,
    val wheels: Int,
    val weight: Int,
    val realCC: String?,
    val commercialCC: String?,
    val realPowerCEE: String?,
    val realPowerDIN: String?
)
