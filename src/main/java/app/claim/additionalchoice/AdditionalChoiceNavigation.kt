/*
 * Receives the view model's category choices and back requests, with the view model passed as the
 * sender.
 */
package app.claim.additionalchoice

import claim.model.DocumentType

interface AdditionalChoiceNavigation {
    fun onCategoryChosen(category: DocumentType, from: AdditionalChoiceViewModel)
    fun onBack(from: AdditionalChoiceViewModel)
}
