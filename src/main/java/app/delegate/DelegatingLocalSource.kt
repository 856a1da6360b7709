/*
 * Adapts a StorageProvider to LocalSource by forwarding each member; the properties use custom
 * getters, so every read calls the provider again instead of keeping a cached value.
 */
package app.delegate

import app.driver.domain.TalsaBexDomain as TalsaBexDomainImpl
import quote.status.Storage
import app.storage.StorageProvider
import questionnaire.TrackerKey
import quote.talsabex.TalveVioStorages

class DelegatingLocalSource(private val local: StorageProvider) : LocalSource {
    override val preferences: TalveVioStorages get() = local.storages
    override val account: TalsaBexDomainImpl? get() = local.buildSummary()

    override fun runStep(step: TrackerKey): Storage = local.storageFor(step)
}
