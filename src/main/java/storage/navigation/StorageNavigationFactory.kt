/*
 * Builds the furniture fragment for a quote storage. Only a FurnitureHolder is accepted. It is
 * wrapped in a repository, then a store, then a view model, and that view model goes to the
 * fragment together with the tracker. A null tracker or navigation is passed on as is.
 */
package storage.navigation

import analytics.EventHandler
import app.furniture.FurnitureHolder
import app.furniture2.FurnitureRepository
import app.quote.furniture.FurnitureQuoteViewModel
import furniture.fragment.FurnitureFragment
import furniture.storage.FurnitureStore
import quote.navigation.QuoteNavigation
import quote.status.Storage

object StorageNavigationFactory {

    fun createScreen(
        storage: Storage,
        tracker: EventHandler?,
        navigation: QuoteNavigation?
    ): FurnitureFragment {
        when (storage) {
            is FurnitureHolder -> {
                val furnitureSource = FurnitureRepository(storage)
                val furnitureStore = FurnitureStore(furnitureSource)
                val viewModel = FurnitureQuoteViewModel(navigation, furnitureStore)

                return FurnitureFragment.newInstance(viewModel, tracker)

            }
            else -> {
                // Any other Storage type fails here instead of producing a screen.
                throw IllegalStateException("Attempt to cast an incompatible storage")
            }
        }
    }

}
