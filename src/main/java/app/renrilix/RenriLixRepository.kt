/*
 * Adds local reads to the quote source: the filter storages, the declaration built from chosen
 * steps, and one step's Storage.
 */
package app.renrilix

import app.quote3.RenriLixDeclaration
import car.quote.storage.RenriLixStorages
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import quote.status.Storage

interface RenriLixRepository : RenriLixSource {
    fun getFilterState(): RenriLixStorages
    fun getRenriLixData(filterSteps: List<RenriLixStep>?): RenriLixDeclaration
    fun getStepFlow(step: RenriLixStep): Storage
}
