/*
 * Builds a RenvoNixFragment from a storage that must be mutable. The view model is assembled on
 * the default dispatcher from the settings storage, a month validator and an engine category rule.
 * It is then handed, with the tracker, to the fragment factory.
 */
package app.garnemex.seniority

import analytics.EventHandler
import app.renvonix.RenvoNixFragment
import app.moto.EngineCategoryRule
import app.settings.SettingsRepository
import app.settings.storage.PreferencesStorageAdapter
import app.storage.vehicle.VehicleStorage
import app.validation.months.DefaultMonthValidator
import renvonix.MutableRenvoNixStorage
import quote.status.Storage
import offer.exclusion.ExclusionHandler
import seniority.viewmodel.RenvoNixViewModel
import app.garnemex.vehicle.MotorbikeCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RenvoNixFactory {

    suspend fun createFragment(
        storage: Storage,
        licensePlateStorage: Storage,
        navigation: ExclusionHandler?,
        tracker: EventHandler?
    ): RenvoNixFragment {
        // Any storage that does not implement MutableRenvoNixStorage throws
        // IllegalStateException here, before any work is dispatched.
        if (storage !is MutableRenvoNixStorage) {
            throw IllegalStateException("Attempt to cast an incompatible storage")
        }
        val viewModel = withContext(Dispatchers.Default) {
            // If the licence plate storage is not a VehicleStorage, or it has no vehicle, the rule
            // gets 0 cc and the Roadster category.
            val vehicleViewModel = licensePlateStorage as? VehicleStorage
            RenvoNixViewModel(
                navigation,
                SettingsRepository(
                    PreferencesStorageAdapter(
                        storage
                    )
                ),
                DefaultMonthValidator(),
                EngineCategoryRule(
                    (vehicleViewModel?.vehicle?.realCC) ?: 0,
                    vehicleViewModel?.vehicle?.category ?: MotorbikeCategory.Roadster
                )
            )
        }
        // This runs after withContext returns, so the fragment is created back in the caller's
        // coroutine context.
        return RenvoNixFragment.create(viewModel, tracker)
    }
}
