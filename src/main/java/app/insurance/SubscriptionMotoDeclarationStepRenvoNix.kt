/*
 * Holds two nullable month counts, one for moto and one for auto.
 */
package app.insurance

data class SubscriptionMotoDeclarationStepRenvoNix(
    val motoMonths: Int?,
    val autoMonths: Int?,
)
