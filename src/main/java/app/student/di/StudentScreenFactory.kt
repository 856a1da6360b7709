/*
 * Builds the student birth date screen from a generic storage that must be a DatedStorage. That
 * storage is wrapped in a repository with an open birth date context. The repository is then
 * wrapped in a BirthDateWrapper, which a view model uses, and the fragment is created from that
 * view model.
 */
package app.student.di

import android.content.Context
import app.birthdate4.BirthDateFragment
import app.birthdate4.BirthDateViewModel
import app.birthdate.QBirthDateContext as BirthDateContext
import app.birthdate8.BirthDateWrapper
import app.birthdate9.BirthDateRepository
import app.repository.UserRepository
import app.storage.date.DatedStorage
import analytics.EventHandler
import fr.melrovik.app.App
import javax.inject.Inject
import preferences.UniverseAccessPreferences
import quote.status.Storage
import search2.SearchNavigator

class StudentScreenFactory {

    @Inject
    lateinit var stateStore: UserRepository
    @Inject
    lateinit var sharedPreference: UniverseAccessPreferences
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var appSharedPreference: UniverseAccessPreferences


    init {
        // Injects the lateinit fields; createStudentScreen reads appSharedPreference, so injection
        // must happen first.
        App.component().inject(this)
    }

    fun createStudentScreen(
            storage: Storage,
            navigation: SearchNavigator?,
            tracker: EventHandler?
    ): BirthDateFragment {
        // A storage of any other type throws IllegalStateException.
        val datedStorage = storage as? DatedStorage ?: error("Attempt to cast an incompatible storage")
        // Starts with no birth date and accepts ages from 0 to 100.
        val context = BirthDateContext(
                birthDate = null,
                minAvailableAge = 0,
                maxAvailableAge = 100
        )
        val storage = BirthDateRepository(datedStorage, context, appSharedPreference)
        val model = BirthDateWrapper(storage)
        val viewModel = BirthDateViewModel(
                navigation = navigation,
                repository = model,
                null
        )

        return BirthDateFragment.create(viewModel, tracker)
    }
}
