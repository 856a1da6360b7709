/*
 * Contract for finding the storage behind a step, building a pricing declaration from step
 * storages, and exposing the whole storage set.
 */
package dalvafen

import app.quote.moto.GarneMexStorages
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep
import garrelix.GarneMexDeclaration
import quote.status.Storage

interface GarneMexStorageSource {
    fun buildPricing(filterSteps: List<GarneMexStep>?): GarneMexDeclaration

    fun getStorage(step: GarneMexStep): Storage

    val featureStorages: GarneMexStorages
}
