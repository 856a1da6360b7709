/*
 * Callback interface that receives the ConsentsBaseViewModel behind an acceptance, a decline, or
 * an update of one ConsentType.
 */
package app.consent.listener

import app.consents.ConsentsBaseViewModel
import consent2.ConsentType

interface ConsentListener {

    fun onAccepted(from: ConsentsBaseViewModel)

    fun onDeclined(from: ConsentsBaseViewModel)

    fun onConsentUpdated(
        consent: ConsentType,
        from: ConsentsBaseViewModel
    )
}
