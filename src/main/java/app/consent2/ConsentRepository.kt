/*
 * Defines how commercial consent is recorded and checked, with no method to clear it once
 * recorded.
 */
package app.consent2

interface ConsentRepository {
    fun setCommercialConsent()
    fun hasCommercialConsent(): Boolean
}
