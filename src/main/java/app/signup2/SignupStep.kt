/*
 * Names the successive stages of a signup flow.
 */
package app.signup2

enum class SignupStep {
    InputtingPrimaryField,
    VerifyingEmail,
    InputtingRemainingFields,
    ;
}
