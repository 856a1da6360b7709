/*
 * Builds the category choice screen by wrapping the given categories and navigation in a view
 * model, then handing that view model and the tracker to the fragment.
 */
package app.claim.additionalchoice

import analytics.EventHandler
import claim.model.DocumentType

object CategoryChoiceFactory {
    fun create(
        categories: List<DocumentType>,
        navigation: AdditionalChoiceNavigation,
        tracker: EventHandler,
    ): AdditionalChoiceFragment {
        val viewModel = AdditionalChoiceViewModel(categories = categories, navigation = navigation)
        return AdditionalChoiceFragment.create(viewModel, tracker)
    }
}
