/*
 * Adds local lookups to the quote fetch: the stored feature state, a declaration built from filter
 * steps, and the Storage for one step.
 */
package quote.housing.repository

import app.housing.declaration.ObveLiaDeclaration
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep
import quote.housing.ObveLiaStorages
import quote.status.Storage

interface ObveLiaRepository : ObveLiaQuery {
    fun localState(): ObveLiaStorages
    fun buildQuery(filterSteps: List<ObveLiaStep>?): ObveLiaDeclaration
    fun describeStep(step: ObveLiaStep): Storage
}
