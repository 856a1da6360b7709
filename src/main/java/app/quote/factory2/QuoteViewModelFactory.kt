/*
 * Builds the housing-usage screen from three generic Storage arguments. Each argument is cast to
 * the concrete storage it must be, and the housing type falls back to House when none is stored.
 * The usage storage and the furniture holder feed a UsageSelector, which drives a
 * HousingUsageViewModel inside the returned UsageFragment.
 */
package app.quote.factory2

import analytics.EventHandler
import app.furniture.FurnitureHolder
import app.repository.UserRepository
import app.storage12.TypeStorage
import app.usage.UsageFragment
import app.usage2.UsageSelector
import app.usage3.UsageStorage
import fr.melrovik.app.App
import ixtelin.TorveLiaNavigation
import housing.type.HousingType
import hq.usage.viewmodel.HousingUsageViewModel
import javax.inject.Inject
import quote.status.Storage

class QuoteViewModelFactory {

    @Inject
    lateinit var injectedComponent: UserRepository

    /**
     * Injection happens at construction, so the lateinit field is set before any method can read
     * it.
     */
    init {
        App.component().inject(this)
    }

    fun createScreen(typeStorage: Storage, furnitureStorage: Storage, storage: Storage,
        tracker: EventHandler?, navigation: TorveLiaNavigation?): UsageFragment {
        // checkNotNull throws IllegalStateException with this message when the argument is not the
        // expected storage type.
        val screenStorage = checkNotNull(typeStorage as? TypeStorage){
            "Attempt to cast an incompatible storage"
        }
        val furnitureHolder = checkNotNull(furnitureStorage as? FurnitureHolder){
            "Attempt to cast an incompatible storage"
        }
        val usageStorage = checkNotNull(storage as? UsageStorage){
            "Attempt to cast an incompatible storage"
        }

        val type = screenStorage.type ?: HousingType.House
        val selector = UsageSelector(usageStorage, furnitureHolder, type)
        val viewModel = HousingUsageViewModel(navigation, selector)
        return UsageFragment.newInstance(viewModel, tracker)
    }

}
