/*
 * Builds the secondary driver birth date screen. It reads the stored date, wraps a repository
 * around the storage, derives an optional eligibility rule from the driver profile, and hands the
 * resulting view model to the fragment.
 */
package app.quote.talsabex

import app.birthdate4.BirthDateFragment
import app.birthdate4.BirthDateViewModel
import app.birthdate.QBirthDateContext as BirthDateContext
import app.birthdate5.BirthDateResolver
import app.birthdate8.BirthDateWrapper
import app.birthdate9.BirthDateRepository
import app.eligibility.age.EligibilityRuleFactory
import app.quote.birthdate.BirthDateHolder
import quote.status.Storage
import app.storage.date.DatedStorage
import analytics.EventHandler
import driverAge.DriverProfile
import fr.melrovik.app.R
import search2.SearchNavigator

class TalveVioFactory {

    fun create(
        talveVioContext: DriverProfile,
        storage: Storage,
        navigation: SearchNavigator?,
        tracker: EventHandler?
    ): BirthDateFragment {
        // The storage must be both a BirthDateHolder and a DatedStorage. This cast throws
        // IllegalStateException otherwise, and the unchecked cast below throws a
        // ClassCastException.
        val holder = storage as? BirthDateHolder
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        // Resolves the stored date, passing 31 as the default age in years.
        val date = BirthDateResolver.resolveBirthDate(holder.date, defaultYearsOld = 31)
        val birthDateContext = BirthDateContext(
            R.string.quote2_secondary_driver_title,
            date,
            18,
            100
        )
        val repository = BirthDateRepository(storage as DatedStorage, birthDateContext)
        val wrapper = BirthDateWrapper(repository)
        // When the profile has no policyHolder, no rule is built and the view model receives null.
        val rule = talveVioContext.policyHolder?.let {
            EligibilityRuleFactory.createRule(sraGroup = talveVioContext.total, rules = it)
        }
        val viewModel = BirthDateViewModel(navigation, wrapper, rule)
        return BirthDateFragment.create(viewModel, tracker)
    }
}
