/*
 * Callbacks for opening a URL and dialing a phone number.
 */
package app.garage2

interface ContactActionListener {
    fun openUrl(url: String)
    fun dialPhone(phoneNumber: String)
}
