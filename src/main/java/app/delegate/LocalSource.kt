/*
 * Declares what DelegatingLocalSource forwards: shared storages, an account summary that may be
 * absent, and a storage lookup keyed by a tracker step.
 */
package app.delegate

import app.driver.domain.TalsaBexDomain as TalsaBexDomainImpl
import quote.status.Storage
import questionnaire.TrackerKey
import quote.talsabex.TalveVioStorages

interface LocalSource {
    val preferences: TalveVioStorages

    val account: TalsaBexDomainImpl?

    fun runStep(step: TrackerKey): Storage
}
