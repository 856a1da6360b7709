/*
 * Builds the birth date screen: it adapts the given Storage into a local birth date source, seeds
 * the repository with the user's stored birth date and wraps a view model in a BirthDateFragment.
 * Its preferences and user repository are injected at construction.
 */
package app.profile.birthday

import app.birthdate.SBirthDateViewModel as BirthDateViewModel
import app.birthdate12.BirthDateViewModel as BirthDateLocalDataSource
import app.birthdate7.BirthDateFragment
import app.dates.DateHolder
import app.repository.UserRepository
import quote.status.Storage
import app.search5.SearchScreen
import birthdate.BirthDateValidator
import birthdate2.BirthDateRepository
import analytics.EventHandler
import fr.melrovik.app.App
import preferences.UniverseAccessPreferences
import java.util.Calendar
import javax.inject.Inject

class ProfileScreenFactory {

    init {

        App.component().inject(this)
    }

    @Inject
    lateinit var sharedPreferences: UniverseAccessPreferences

    @Inject
    lateinit var profileRepository: UserRepository

    fun createScreen(navigation: SearchScreen, storage: Storage, tracker: EventHandler): BirthDateFragment {
        // The storage must also be a DateHolder, and any other Storage throws
        // IllegalStateException.
        val dateHolder = storage as? DateHolder
                ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val repo = BirthDateLocalDataSource(dateHolder, sharedPreferences)
        // The stored birthdate is epoch milliseconds turned into a Date, so 0 gives 1 January 1970
        // UTC; a null user or birthdate passes null.
        val repository = BirthDateRepository(repo, profileRepository.getUser()?.birthdate?.let {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = it
            calendar.time
        })
        val presenter = BirthDateViewModel(navigation, repository, BirthDateValidator())
        return BirthDateFragment.create(presenter, tracker)
    }
}
