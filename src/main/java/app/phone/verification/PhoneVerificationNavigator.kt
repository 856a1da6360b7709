/*
 * Callbacks for a phone verification flow: submitting a number and closing.
 */
package app.phone.verification

interface PhoneVerificationNavigator {
    fun submitPhoneNumber(phoneNumber:String)
    fun close()
}
