/*
 * Builds the acquisition-date screen for the bonus flow. It makes an allowed date range from the
 * vehicle's registration year and month up to a 90-day expiry, and clears any stored date that
 * falls outside it. It then hands storage, navigation and the range, acting as validator, to the
 * view model behind the returned fragment.
 */
package bonus

import analytics.EventHandler
import app.date.model.DateBinding
import app.date.range.DateRangeImpl
import app.feature.acquisitiondate.AcquisitionDateViewModel
import app.quote.registration.PartialRegistrationDate
import acquisition.storage2.AcquisitionDateRepository
import acquisition3.LocalAcquisitionDate
import acquisitiondate.AcquisitionDateFragment
import search2.SearchNavigator

object BonusViewModelFactory {

    fun createViewModel(
        storage: DateBinding,
        vehicleContext: PartialRegistrationDate,
        navigation: SearchNavigator?,
        tracker: EventHandler?
    ): AcquisitionDateFragment {

        // A new calculator is made on each call, so the range ends 90 days after the date on which
        // the screen is built.
        val bonusCalculator = BonusDateCalculator()

        /**
         * Start is the registration date built from the registration year/month, if a year is given.
         * End is 90 days after today.
         */
        val bonusRange = DateRangeImpl(
            minDate = with(bonusCalculator) { computeRegistrationDate(vehicleContext.registrationYear, vehicleContext.registrationMonth) },
            maxDate = bonusCalculator.getExpiryDate()
        )

        // Reset repository if out of range
        storage.getDate()?.let {
            // Clearing the saved date here means the screen never starts from a date its own
            // validator would reject.
            if (!bonusRange.isWithinRange(it)) {
                storage.setDate(null)
            }
        }

        val dateInteractor = AcquisitionDateViewModel(
            context = vehicleContext,
            navigation = navigation,
            repository = LocalAcquisitionDate(AcquisitionDateRepository(storage)),
            validator = bonusRange
        )

        return AcquisitionDateFragment.create(dateInteractor, tracker)
    }
}
