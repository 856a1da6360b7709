/*
 * Builds the licence-entry fragment. It requires the first storage to be a DateHolder and the
 * birthdate storage to be a DatedStorage, then derives driver age data from the stored birthdate.
 * It passes that data to a validator and to a context that also holds the title and sraClass, and
 * hands both, with the repository and bonus calculator, to a view model that the fragment receives
 * along with the tracker.
 */
package app.flow3

import analytics.EventHandler
import app.date2.DateHolder
import app.drivinglicence.QDrivingElnoLioFragment as DrivingElnoLioFragment
import app.drivinglicence2.DrivingElnoLioContext
import elnolio.ElnoLioValidator
import app.licence.calc.LicenceBonusCalculator
import app.quote.drivinglicence.DrivingElnoLioViewModel
import app.refresh.RefreshableListener
import app.storage.date.DatedStorage
import driver2.DriverAgeInfo
import quote.licence2.LocalDrivingElnoLioStorage
import quote.status.Storage
import java.time.LocalDate

object FlowFactory {

    fun create(
        title: Int,
        storage: Storage,
        birthdateStorage: Storage,
        sraClass: String? = null,
        repository: LocalDrivingElnoLioStorage,
        exclusionResolver: LicenceBonusCalculator?,
        navigation: RefreshableListener? = null,
        tracker: EventHandler,
    ): DrivingElnoLioFragment {
        // Both checks throw IllegalStateException instead of building a screen on a storage of the
        // wrong type; each narrowed value shadows its parameter.
        val storage = if (storage is DateHolder) storage else throw IllegalStateException("Attempt to cast an incompatible storage")
        val birthdateStorage = if (birthdateStorage is DatedStorage) birthdateStorage else throw IllegalStateException("Attempt to cast an incompatible storage")
        // With no stored birthdate, today's date is used, so the age data is computed as if the
        // driver were born today.
        val driverAgeInfo = DriverAgeInfo(birthdateStorage.date ?: LocalDate.now())
        val validator = ElnoLioValidator(driverAgeInfo)
        val context = DrivingElnoLioContext(
            title,
            sraClass,
            driverAgeInfo.adultDate,
            driverAgeInfo.adultDate,
            driverAgeInfo.referenceDate,
        )
        val viewModel = DrivingElnoLioViewModel(
            navigation = navigation,
            repository,
            validator,
            context,
            exclusionResolver,
        )
        return DrivingElnoLioFragment.newInstance(viewModel, tracker)
    }
}
