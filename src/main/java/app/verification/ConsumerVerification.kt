/*
 * Reads a consumer session's phone, email, token and verification list and reduces the list to a
 * single VerificationStatus.
 */
package app.verification

import consumer.AddressSheet
import consumer.AddressSheet.Verification
import consumer.AddressSheet.Verification.Status.Started
import consumer.AddressSheet.Verification.Type

internal class ConsumerVerification(consumerSession: AddressSheet) {
    private val session = consumerSession
    private val phone: String = consumerSession.phone
    val email: String = consumerSession.email
    val token: String = consumerSession.token
    /**
     * Declared before status so it is already set when status is computed; a verified SMS or a
     * started sign-up both count.
     */
    private val verified = consumerSession.hasVerifiedSms() || consumerSession.hasStartedSignUp()

    /**
     * Verified takes precedence: a session with a started SMS and a started sign-up yields
     * Verified, not VerificationStarted.
     */
    val status: VerificationStatus =
        when {
            verified -> VerificationStatus.Verified
            consumerSession.hasStartedSmsVerification() -> VerificationStatus.VerificationStarted
            else -> VerificationStatus.NeedsVerification
        }
    private fun AddressSheet.hasStartedSmsVerification(): Boolean =
        verifications.any { it.type == Type.Sms && it.status == Started }

    private fun AddressSheet.hasVerifiedSms(): Boolean =
        verifications.any { it.type == Type.Sms && it.status == Verification.Status.Verified }

    private fun AddressSheet.hasStartedSignUp(): Boolean =
        verifications.any { it.type == Type.SignUp && it.status == Started }
}
