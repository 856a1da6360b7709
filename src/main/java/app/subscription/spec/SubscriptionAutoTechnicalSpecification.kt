/*
 * Immutable value of four nullable text fields, compared by content.
 */
package app.subscription.spec

data class SubscriptionAutoTechnicalSpecification(
    val make: String?,
    val model: String?,
    val version: String?,
    val summary: String?
)
