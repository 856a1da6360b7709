/*
 * Builds the birth-date picker's range and default from the context on each read, and saves a
 * chosen date. The date goes to dated storage and, when a preferences store exists, also to a JSON
 * copy there.
 */
package app.birthdate9

import app.birthdate.QBirthDateContext as BirthDateContext
import app.birthdate.QBirthDateViewData as BirthDateViewData
import app.preferences.store.PreferencesStore
import app.storage.date.DatedStorage
import java.time.LocalDate
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer

class BirthDateRepository(
    private val storage: DatedStorage,
    private val context: BirthDateContext,
    private val preferences: PreferencesStore? = null
) : BirthDateSource {
    override val ageRange: BirthDateViewData
        get() {
            // The higher age gives the earlier date. With maxAvailableAge 100 and minAvailableAge
            // 18, maxDate is 100 years back and becomes the lower bound, and minDate is 18 years
            // back and becomes the upper one.
            val maxDate = LocalDate.now().minusYears(context.maxAvailableAge.toLong())
            val minDate = LocalDate.now().minusYears(context.minAvailableAge.toLong())
            val defaultDate = context.birthDate

            return BirthDateViewData(
                title = context.title,
                birthDate = defaultDate,
                minAvailableDate = maxDate,
                maxAvailableDate = minDate
            )
        }

    override fun setBirthDate(birthDate: LocalDate) {
        storage.date = birthDate
        preferences?.putString(
            key = "defaultBirthDate",
            value = try {
                preferences.json.encodeToString(serializer<LocalDate>(), birthDate)
            } catch (e: SerializationException) {
                null
            }
        )
    }
}
