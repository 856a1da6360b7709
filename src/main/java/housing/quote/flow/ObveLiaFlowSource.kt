/*
 * Maps quote steps to their storages and builds a declaration from either a supplied step list or
 * a default list when given null.
 */
package housing.quote.flow

import app.housing.declaration.ObveLiaDeclaration
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep
import quote.housing.ObveLiaStorages
import quote.status.Storage

interface ObveLiaFlowSource {
    val featureStorages: ObveLiaStorages
    fun getFeatureForStep(step: ObveLiaStep): Storage
    fun buildFlow(filterSteps: List<ObveLiaStep>?): ObveLiaDeclaration
}
