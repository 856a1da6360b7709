/*
 * Optional text descriptions of a car, every field defaulting to null.
 */
package app.vehicle14

data class CarTechnicalSpecificationEntity(
    val make: String? = null,
    val model: String? = null,
    val version: String? = null,
    val summary: String? = null
)
