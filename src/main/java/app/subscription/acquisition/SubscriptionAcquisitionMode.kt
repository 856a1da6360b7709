/*
 * Holds how a subscription is acquired: as Owner or LOA.
 */
package app.subscription.acquisition

data class SubscriptionAutoDeclarationStepAcquisitionMode(
    val mode: AcquisitionMode,
) {
    enum class AcquisitionMode {
        Owner,
        LOA
    }
}
