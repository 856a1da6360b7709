/*
 * Wraps the category list in view data once, at construction, and forwards back presses and
 * category clicks to the navigation, passing itself as the source.
 */
package app.claim.additionalchoice

import claim.model.DocumentType

class AdditionalChoiceViewModel(
    categories: List<DocumentType>,
    private val navigation: AdditionalChoiceNavigation
) {

    val viewData = ClaimDocumentUploadAdditionalChoiceViewData(categories)

    fun onBack() = navigation.onBack(this)

    fun onCategoryClick(category: DocumentType) = navigation.onCategoryChosen(category, this)
}
