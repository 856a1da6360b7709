/*
 * Reads the option level from a variability's selected value, for both selection variabilities and
 * domain variabilities, and serves the car and house mappers. A null variability, or a selected
 * value that is not a VariabilityValueDto, yields Standard. Any exception is logged under
 * CarVariabilityMapper's tag, recorded to Crashlytics and then rethrown, so callers still see the
 * failure.
 */
package variability

import app.insurance3.Variability
import app.offer5.NewOfferVariability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.melrovik.melrovikApi.frontOffice.models.EAdnOptionLevel
import fr.melrovik.melrovikApi.frontOffice.models.VariabilityValueDto
import app.logging.Logger

object VariabilityLevelMapper {


    fun toLevelFromSelection(variability: NewOfferVariability.Variability? ): EAdnOptionLevel {
        return try {
            (variability?.selectedValue as? VariabilityValueDto)?.level ?: EAdnOptionLevel.Standard
        } catch (error: Exception) {
            Logger.logThrowable(CarVariabilityMapper.tag, error)
            FirebaseCrashlytics.getInstance().recordException(error)
            throw error
        }
    }

    fun toLevelFromDomain(variability: Variability? ): EAdnOptionLevel {
        return try {
            (variability?.selectedValue as? VariabilityValueDto)?.level ?: EAdnOptionLevel.Standard
        } catch (error: Exception) {
            Logger.logThrowable(CarVariabilityMapper.tag, error)
            FirebaseCrashlytics.getInstance().recordException(error)
            throw error
        }
    }
}
