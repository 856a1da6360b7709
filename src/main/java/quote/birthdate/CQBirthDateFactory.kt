/*
 * Builds the birth date entry fragment. It first requires a dated storage. It then picks the birth
 * date to show from the stored quote date, the user profile and a default kept in shared
 * preferences. Finally it wires repository, wrapper and view model into the fragment. Most of the
 * work runs on a background dispatcher, and only fragment creation returns to the main thread. All
 * injected fields are filled during construction.
 */
package quote.birthdate

import android.content.Context
import android.text.TextUtils
import app.birthdate4.BirthDateFragment
import app.birthdate4.BirthDateViewModel
import app.birthdate5.BirthDateResolver
import app.birthdate.QBirthDateContext as BirthDateContext
import app.birthdate8.BirthDateWrapper
import app.birthdate9.BirthDateRepository
import app.helpers.toJavaLocalDate as toLocalDate
import app.repository.UserRepository as ProfileRepository
import app.storage.date.DatedStorage
import app.text2.epochMillisToLocalDate
import analytics.EventHandler
import fr.melrovik.app.App
import java.time.LocalDate
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import preferences.UniverseAccessPreferences
import quote.status.Storage
import search2.SearchNavigator

class CQBirthDateFactory {

    @Inject
    lateinit var appSharedPreference: UniverseAccessPreferences

    /**
     * Injection happens during construction, so every lateinit field below is set before any
     * method can run, even those declared after this block.
     */
    init {
        App.component().inject(this)
    }

    @Inject
    lateinit var preferences: UniverseAccessPreferences

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var profileRepository: ProfileRepository

    /**
     * Returns null when the key is missing, the string is empty, or the JSON cannot be decoded as
     * a Date.
     */
    private fun readBirthDate(): LocalDate? {
        val preferences = preferences.sharedPreferences

        val birthDateString = preferences.getString("defaultBirthDate", null)
        // The explicit null test also lets the compiler treat the string as non-null in the else
        // branch.
        val defaultBirthDate = if (TextUtils.isEmpty(birthDateString) || birthDateString == null) {
            null
        } else {
            try {
                // The local val preferences shadows the field, so this. is needed to reach the
                // injected object and its json.
                this.preferences.json.decodeFromString<Date>(birthDateString)
            } catch (e: SerializationException) {
                null
            }
        }

        return if (defaultBirthDate != null) defaultBirthDate.toLocalDate() else null
    }

    suspend fun createFragment(
        storage: Storage,
        navigator: SearchNavigator?,
        tracker: EventHandler?
    ): BirthDateFragment {
        // After this check, storage is smart-cast to DatedStorage, which is what makes
        // storage.date readable below.
        if (storage !is DatedStorage) {
            throw IllegalStateException("Attempt to cast an incompatible storage")
        }

        // The profile lookup runs off the main thread.
        return withContext(Dispatchers.Default) {
            val profile = profileRepository.getUser()

            val date = profile?.birthdate

            val dateLocme = date?.let {
                it.epochMillisToLocalDate()
            }

            // A date already kept in storage wins; the profile birth date is used only when it is
            // null.
            var sellerBirthDate = storage.date

            val birthDateContext = BirthDateContext(
                birthDate = BirthDateResolver.resolveBirthDate(
                    sellerBirthDate ?: dateLocme,
                    readBirthDate(),
                    31
                ),
                minAvailableAge = 18,
                maxAvailableAge = 100
            )

            // The second injected preferences field goes to the repository, while readBirthDate
            // uses the first one.
            val repository =
                BirthDateRepository(storage, birthDateContext, appSharedPreference)
            val dataRepository = BirthDateWrapper(repository)

            val viewModel = BirthDateViewModel(navigator, dataRepository, null)
            // Fragment construction switches to the main dispatcher before returning.
            return@withContext withContext(Dispatchers.Main) {
                BirthDateFragment.create(viewModel, tracker)
            }
        }
    }
}
