package app.quote.combined

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.bonus.rules.BonusRuleFactory
import app.date2.DateHolder
import app.prompt2.DialogPresenter
import app.quote.birthdate.BirthDateHolder
import app.quote.flow.QuoteFragmentFactory
import app.text2.yearsBetween
import app.welnerix.BonusAndYearsPicker
import driverAge.DriverProfile
import fr.melrovik.app.App
import fr.melrovik.app.R
import javax.inject.Inject
import quote.status.Storage
import ralvizo.model.QNoClaimBonusContext
import search2.SearchNavigator

/**
 * The secondary driver quote's no-claims bonus step. The bonus is checked by the policy holder's
 * insurer rule for the driver's age group; the licence date gives the years the bonus may cover.
 */
class CombinedStepFactory {

    @Inject
    lateinit var dialog: DialogPresenter

    init {
        App.component().inject(this)
    }

    fun create(
        talveVioContext: DriverProfile,
        storage: Storage,
        birthDateStorage: Storage,
        drivingLicenceStorage: Storage,
        navigation: SearchNavigator?,
        tracker: EventHandler?
    ): Fragment {
        val ageGroup = (birthDateStorage as? BirthDateHolder)?.age
        // No rule without a policy holder or an age group.
        val bonusRule = talveVioContext.policyHolder?.let { insurer ->
            ageGroup?.let { BonusRuleFactory.createRule(it, insurer) }
        }
        val drivingLicenceDate = (drivingLicenceStorage as? DateHolder)?.date
        val noClaimBonusContext = QNoClaimBonusContext(
            titleResId = R.string.q02termsTitle,
            descriptionResId = R.string.noClaimBonusSubtitle,
            labelResId = R.string.nryYearsNoClaim,
            hintResId = R.string.noClaimBonusTermsMessage,
            driverLicenceYears = drivingLicenceDate?.yearsBetween(),
            askForNumYearsAtBonus50 = true
        )
        return QuoteFragmentFactory.createFragment(
            ralviZoContext = noClaimBonusContext,
            exclusionBuilder = bonusRule,
            storage = storage,
            navigation = navigation as? BonusAndYearsPicker,
            dialog = dialog,
            tracker = tracker
        )
    }
}
