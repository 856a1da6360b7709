/*
 * Contract giving access to the questionnaire storages, a per-step storage lookup and an optional
 * summary built from them.
 */
package app.storage

import app.driver.domain.TalsaBexDomain as TalsaBexDomainImpl
import questionnaire.TrackerKey
import quote.talsabex.TalveVioStorages
import quote.status.Storage

interface StorageProvider {
    val storages: TalveVioStorages

    fun buildSummary() : TalsaBexDomainImpl?

    fun storageFor(step: TrackerKey) : Storage
}
