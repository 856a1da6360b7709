/*
 * Builds the birth-date entry screen. createFragment first checks that the quote storage carries a
 * date. It then switches to the IO dispatcher, gathers a candidate birth date from that storage,
 * the user profile and a preference default, and resolves it with fixed age bounds. The result is
 * wrapped in a repository, a wrapper, an insurance rater and a view model. The vehicle details for
 * the rater come from the licence-plate storage when it is a VehicleStorage. The fragment itself
 * is created after returning to the caller's dispatcher.
 */
package garnemex.birthdate

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import android.content.Context
import android.text.TextUtils
import app.birthdate4.BirthDateFragment
import app.birthdate4.BirthDateViewModel
import app.birthdate5.BirthDateResolver
import app.birthdate.QBirthDateContext as BirthDateContext
import app.birthdate8.BirthDateWrapper
import app.birthdate9.BirthDateRepository
import app.helpers.toJavaLocalDate as toLocalDate2
import app.garnemex.vehicle.MotorbikeCategory
import app.repository.UserRepository
import app.storage.date.DatedStorage
import app.storage.vehicle.VehicleStorage
import app.text2.epochMillisToLocalDate
import analytics.EventHandler
import fr.melrovik.app.App
import insurance4.InsuranceRater
import java.time.LocalDate
import java.util.Date
import javax.inject.Inject
import preferences.UniverseAccessPreferences
import quote.status.Storage
import search2.SearchNavigator
import vehicle.context.BirthDateVehicleContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MQBirthDateFactory {

    /**
     * Injection runs on construction, so the lateinit fields are set before createFragment reads
     * them; reading an unset one throws UninitializedPropertyAccessException.
     */
    init {
        App.component().inject(this)
    }

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var preferences: UniverseAccessPreferences

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appSharedPreference: UniverseAccessPreferences

    suspend fun createFragment(
        storage: Storage,
        licensePlateStorage: Storage,
        navigation: SearchNavigator?,
        tracker: EventHandler?
    ): BirthDateFragment {

        // This check runs before the thread switch, and its smart cast is what lets storage.date
        // be read below.
        if (storage !is DatedStorage) {
            throw IllegalStateException("Attempt to cast an incompatible storage")
        }

        val viewModel = withContext(Dispatchers.IO) {

            val vLocal = (licensePlateStorage as? VehicleStorage)

            // Without a VehicleStorage every field falls back, giving displacement 0, category
            // Roadster and sraGroup 0.
            val vehicleContext = BirthDateVehicleContext(vLocal?.vehicle?.realCC ?: 0, vLocal?.vehicle?.category ?: MotorbikeCategory.Roadster, vLocal?.vehicle?.sraGroup ?: 0)

            val profileBirthday = this@MQBirthDateFactory.readProfileBirthDate()
            // A date already in storage wins; the profile birthday is used only when storage holds
            // none.
            val storedDate = storage.date ?: profileBirthday
            val defaultBirthDate = this@MQBirthDateFactory.readDefaultBirthDate()
            val licenseAge = 26

            val birthDate = BirthDateResolver.resolveBirthDate(storedDate, defaultBirthDate, licenseAge)

            val minAge = 16
            val maxAge = 100

            // The context's first parameter keeps its default value
            val birthDateContext = BirthDateContext(birthDate = birthDate, minAvailableAge = minAge, maxAvailableAge = maxAge)
            val repository = BirthDateRepository(storage, birthDateContext, appSharedPreference)
            val wrapper = BirthDateWrapper(repository)

            val rater = InsuranceRater(vehicleContext.engineDisplacement, vehicleContext.category, vehicleContext.sraGroup)

            return@withContext BirthDateViewModel(navigation, wrapper, rater)
        }

        return BirthDateFragment.create(viewModel, tracker)
    }

    private fun readDefaultBirthDate(): LocalDate? {
        // A missing or empty entry yields null without any attempt to decode it.
        return preferences.sharedPreferences.getString("defaultBirthDate", null)
            .takeUnless { TextUtils.isEmpty(it) }
            ?.let {
                try {
                    val json = preferences.json
                    json.decodeFromString<Date?>(it)
                } catch (e: SerializationException) {
                    null
                }
            }?.toLocalDate2()
    }

    private fun readProfileBirthDate(): LocalDate? {
        // Null when there is no user or no birthdate; the stored value is read as epoch
        // milliseconds.
        return profileRepository.getUser()?.birthdate?.epochMillisToLocalDate()
    }
}
