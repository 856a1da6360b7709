/*
 * Verification outcomes; ConsumerVerification produces only the first three.
 */
package app.verification

internal enum class VerificationStatus {
    Verified,
    NeedsVerification,
    VerificationStarted,
    SignedOut,
    Error;

}
