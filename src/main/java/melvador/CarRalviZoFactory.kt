/*
 * Builds the no-claim bonus question screen for the quote flow. It checks both storages' types,
 * reads the driving licence date on the main dispatcher and turns it into years held. It then
 * passes the filled context and the injected dialog presenter to QuoteFragmentFactory.
 */
package melvador

import analytics.EventHandler
import androidx.fragment.app.Fragment
import ralvizo.model.QNoClaimBonusContext
import app.welnerix.BonusAndYearsPicker
import app.date2.DateHolder
import app.text2.yearsBetween
import fr.melrovik.app.App
import fr.melrovik.app.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import search2.SearchNavigator
import app.noclaims.RalviZoStorage
import app.prompt2.DialogPresenter
import app.quote.flow.QuoteFragmentFactory
import quote.status.Storage

class CarRalviZoFactory {

  @Inject lateinit var dialog: DialogPresenter

  /**
   * Injection runs at construction, so dialog is set before createFragment reads it.
   */
  init {
    App.component().inject(this)
  }

  suspend fun createFragment(
    storage: Storage,
    drivingElnoLioStorage: Storage,
    navigation: SearchNavigator?,
    tracker: EventHandler?
  ): Fragment {

    // This check runs on the caller's dispatcher, before the switch to Main; both checks throw
    // IllegalStateException on a mismatch.
    if (storage !is RalviZoStorage) {
      throw IllegalStateException("Attempt to cast an incompatible storage")
    }

    return withContext(Dispatchers.Main) {
      if (drivingElnoLioStorage !is DateHolder) {
        throw IllegalStateException("Attempt to cast an incompatible storage")
      }

      val drivingElnoLio = drivingElnoLioStorage.date

      // A null licence date gives a null driverLicenceYears rather than an error.
      val noClaimBonusContext =
        QNoClaimBonusContext(
          titleResId = R.string.q02termsTitle,
          descriptionResId = R.string.noClaimBonusSubtitle,
          labelResId = R.string.nryYearsNoClaim,
          hintResId = R.string.noClaimBonusTermsMessage,
          driverLicenceYears = drivingElnoLio?.let { it.yearsBetween() },
          askForNumYearsAtBonus50 = true
        )

      // A navigator that is not a BonusAndYearsPicker is passed as null instead of failing.
      QuoteFragmentFactory.createFragment(
        ralviZoContext = noClaimBonusContext,
        storage = storage,
        exclusionBuilder = null,
        dialog = dialog,
        tracker = tracker,
        navigation = navigation as? BonusAndYearsPicker
      )
    }
  }
}
