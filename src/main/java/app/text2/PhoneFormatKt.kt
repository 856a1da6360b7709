/*
 * Formats a phone number in international style, reading numbers without a country code as French.
 */
package app.text2

import com.google.i18n.phonenumbers.PhoneNumberUtil

fun String.formatPhoneInternational(): String {
    val phoneUtil = PhoneNumberUtil.getInstance()
    val phoneNumber = try {
        phoneUtil.parse(this, "FR")
    } catch (e: Exception) {
        // Text that cannot be parsed is returned unchanged.
        return this
    }
    val international = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    val nonBreakingApostrophe = '\u202F'
    // Spaces become U+202F narrow no-break spaces so the number stays on one line.
    return international.replace(' ', nonBreakingApostrophe)
}
