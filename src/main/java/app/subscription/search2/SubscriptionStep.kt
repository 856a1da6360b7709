/*
 * Four subscription stages, from information through payment and signature to proof upload.
 */
package app.subscription.search2

enum class SubscriptionStep {
    Information,
    SummaryAndPayment,
    ContractSignature,
    ProofsUpload
}
