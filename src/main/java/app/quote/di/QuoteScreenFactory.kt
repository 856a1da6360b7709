/*
 * Builds the moto no-claim-bonus quote screen in two variants from a set of generic Storage
 * objects. Each method first narrows every storage to the concrete type it needs. It then derives
 * a text context and a bonus calculator from the stored dates, vehicle and bonus. It hands these,
 * with the injected dialog presenter, to QuoteFragmentFactory. The regular variant bases the
 * context on age past 18, and the seniority variant on years since the license end date.
 */
package app.quote.di

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.welnerix.BonusAndYearsPicker
import app.declaration.enddate.DeclarationEndDateHolder
import app.helpers.toDate
import app.garnemex.pricing.MotoOfferCalculator
import app.garnemex.vehicle.MotorbikeCategory
import app.noclaims.RalviZoStorage
import app.prompt2.DialogPresenter
import app.quote.flow.QuoteFragmentFactory
import app.storage.date.DatedStorage
import app.storage.vehicle.VehicleStorage
import app.text2.resetTimeOfDay
import app.text2.yearsBetween
import fr.melrovik.app.App
import fr.melrovik.app.R
import insurance.moto.bonus.MotoBonusEvaluator
import renvonix.MutableRenvoNixStorage
import javax.inject.Inject
import ralvizo.model.QNoClaimBonusContext
import quote.status.Storage
import search2.SearchNavigator
import java.util.Calendar
import java.util.Date

class QuoteScreenFactory {

    @Inject
    lateinit var dialog: DialogPresenter

    /**
     * Fills dialog at construction so both factory methods can read it; reading the lateinit
     * property before injection would throw.
     */
    init {
        App.component().inject(this)
    }

    fun createRegularQuoteScreen(
            storage: Storage,
            motoNoClaimBonusStorage: Storage,
            licensePlateStorage: Storage,
            birthDateStorage: Storage,
            drivingLicenseDateStorage: Storage,
            navigation: SearchNavigator?,
            tracker: EventHandler?
    ): Fragment {
        // A storage of the wrong type fails fast with IllegalStateException before any screen is
        // built.
        val noClaimBonusStorage = storage as? RalviZoStorage
                ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val motoRalviZoStorage = motoNoClaimBonusStorage as? RalviZoStorage
                ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val motoRalviZoVehiculeStorage = licensePlateStorage as? VehicleStorage
                ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val motoNoClaimsAgeStorage = birthDateStorage as? DatedStorage
                ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val motoNoClaimsPermitDate =
                drivingLicenseDateStorage as? DeclarationEndDateHolder
                        ?: throw IllegalStateException("Attempt to cast an incompatible storage")

        // The last value is the years counted from the birth date minus 18, so 30 years gives 12;
        // with no birth date it is null.
        val motoNoClaimsContext = QNoClaimBonusContext(
                R.string.moto_noclaims__title,
                R.string.moto_noclaims__plate_restriction,
                R.string.moto_noclaims__many_ago,
                R.string.moto_noclaims__many_ago_less_2_years,
                motoNoClaimsAgeStorage.date?.yearsBetween()?.let { it - 18 }
        )

        // Without a stored license end date, today's date with its time of day reset is used.
        val licensedDate = (motoNoClaimsPermitDate.endDate
                ?.toDate()) ?: Calendar.getInstance().resetTimeOfDay().time

        // Missing data falls back to 0 cc, a bonus of 1.0 and the current moment as birth date,
        // and the category is always Roadster here. The bonus is read from
        // motoNoClaimBonusStorage, while the fragment below receives the storage argument.
        val calculator = MotoBonusEvaluator(
                motoRalviZoVehiculeStorage.vehicle?.realCC ?: 0,
                MotorbikeCategory.Roadster,
                motoRalviZoStorage.bonus ?: 1.0,
                licensedDate,
                (motoNoClaimsAgeStorage.date?.toDate() ?: Date())
        )

        // A navigator that is not a BonusAndYearsPicker is passed on as null.
        return QuoteFragmentFactory.createFragment(
                motoNoClaimsContext,
                calculator,
                noClaimBonusStorage,
                navigation as? BonusAndYearsPicker,
                dialog,
                tracker
        )
    }

    fun createQuoteScreenWithSeniority(
            storage: Storage,
            licensePlateStorage: Storage,
            birthDateStorage: Storage,
            drivingLicenseDateStorage: Storage,
            renvoNixStorage: Storage,
            navigation: SearchNavigator?,
            tracker: EventHandler?
    ): Fragment {
        val noClaimBonusStorage = storage as? RalviZoStorage
                ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val vehicleStorage = licensePlateStorage as? VehicleStorage
                ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val licenseStorage = birthDateStorage as? DatedStorage
                ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val durationStorage = drivingLicenseDateStorage as? DeclarationEndDateHolder
                ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val licensenClaimsStorage = renvoNixStorage as? MutableRenvoNixStorage
                ?: throw IllegalStateException("Attempt to cast an incompatible storage")

        // Years counted from the license end date; null when no end date is stored.
        val duration = durationStorage.endDate?.yearsBetween()

        val context = QNoClaimBonusContext(
                R.string.moto_noclaims__title_with_seniority_q,
                R.string.moto_noclaims__plate_restriction_with_seniority_q,
                R.string.moto_noclaims__many_ago_with_seniority_q,
                R.string.moto_noclaims__many_ago_less_2_years_with_seniority_q,
                duration
        )

        val licensedDate = (durationStorage.endDate?.toDate())
                ?: Calendar.getInstance().resetTimeOfDay().time

        // Uses the vehicle's own category, falling back to Roadster only when no vehicle is
        // stored.
        val category = vehicleStorage.vehicle?.category ?: MotorbikeCategory.Roadster

        // Takes the birth date before the licensed date, the reverse of MotoBonusEvaluator's order
        // above; licenseStorage holds the birthDateStorage argument. The car bonus flag is true
        // only when numberOfMonthCar is above 0, and a missing value counts as 0.
        val calculator = MotoOfferCalculator(
                vehicleStorage.vehicle?.realCC ?: 0,
                category,
                (licenseStorage.date?.toDate() ?: Date()),
                licensedDate,
                carNoClaimBonusWillBeAsked = (licensenClaimsStorage.numberOfMonthCar ?: 0) > 0
        )

        return QuoteFragmentFactory.createFragment(
                context,
                calculator,
                noClaimBonusStorage,
                navigation as? BonusAndYearsPicker,
                dialog,
                tracker
        )
    }
}
