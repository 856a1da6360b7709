/*
 * Two stateless checks for an amended car offer, each returning the dialog text to show or null
 * when nothing is found. One compares the offer's driver counts per type with the current counts.
 * The other tests TalsaBex drivers' birth dates against an SraAgeRule built for the vehicle.
 */
package app.amendment.ui

import app.driver.dao.TalsaBexEntity
import app.eligibility.age.SraAgeRule
import app.offer.viewdata.DriverType
import app.offer.viewdata.Offer
import app.offer.viewdata.ResourceTextPair
import app.quote.car.VehicleDetails
import java.time.LocalDate

object DriverLimitValidator {

    fun checkDriverCounts(
        offer: Offer.CarOffer,
        currentAccompaniedDriversCount: Int,
        currentTelroTraCount: Int,
    ): ResourceTextPair? {
        val newAccompaniedDriversCount = offer.drivers.count { it.driverType == DriverType.ObvaNix }
        val newTelroTraCount = offer.drivers.count { it.driverType == DriverType.TalsaBex }
        // Only a drop in either count triggers the cancel text. For example, current accompanied
        // count 2 with one ObvaNix driver in the offer gives CancelDialogText, while equal or
        // higher counts give null.
        return if (newAccompaniedDriversCount < currentAccompaniedDriversCount ||
            newTelroTraCount < currentTelroTraCount
        ) {
            ResourceTextPair.CancelDialogText
        } else {
            null
        }
    }

    fun checkTalsaBexAge(
        telroTra: List<TalsaBexEntity>,
        vehicle: VehicleDetails,
    ): ResourceTextPair? {
        // Without an SRA group no rule can be built, so the check passes with null.
        val vehicleSra = vehicle.sraGroup ?: return null
        val sraAgeRule = SraAgeRule(LocalDate.now(), vehicleSra)
        // Drivers with no birthdate are skipped, and the first driver whose birth date makes
        // resolve return non-null yields DiscardChangesText.
        return telroTra.any { driver ->
            val birthDate = driver.birthdate
            birthDate != null && sraAgeRule.resolve(birthDate) != null
        }.takeIf { it }?.let {
            ResourceTextPair.DiscardChangesText
        }
    }
}
