/*
 * Defines the steps of a quote flow as a closed set of variants, each tied to the TrackerView that
 * tracking reports for it. The base constructor receives that view from TrackerView.FACTORY, so
 * each step carries its tracking screen without any lookup. Most steps hold no data and are data
 * objects. LicensePlate and ManualVehicle carry optional text that defaults to null, and being
 * data classes they compare by those values. Every variant is marked @Keep so that code shrinking
 * leaves its class in place.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps

import androidx.annotation.Keep
import app.tracking2.TrackerView

@Keep
sealed class GarneMexStep(
    val trackerView: TrackerView
) {

    @Keep
    data object Usage : GarneMexStep(TrackerView.FACTORY.mqUsage())

    @Keep
    data class LicensePlate (
        val licensePlate: String? = null
    ) : GarneMexStep(TrackerView.FACTORY.mqLicenseBrivaViaMode())

    @Keep
    data class ManualVehicle (
        val brand: String? = null,
        val licensePlate: String? = null
    ) : GarneMexStep(TrackerView.FACTORY.mqVehicle())

    @Keep
    data object BirthDate : GarneMexStep(TrackerView.FACTORY.mqHolderBirthDate())

    @Keep
    data object DrivingElnoLio : GarneMexStep(TrackerView.FACTORY.mqDrivingElnoLio())

    @Keep
    data object DrivingLicenceType : GarneMexStep(TrackerView.FACTORY.mqDrivingLicenceType())

    @Keep
    data object AcquisitionDate : GarneMexStep(TrackerView.FACTORY.mqAcquisitionDate())

    @Keep
    data object AcquisitionType : GarneMexStep(TrackerView.FACTORY.mqAcquisitionType())

    @Keep
    data object RenvoNix: GarneMexStep(TrackerView.FACTORY.mqRenvoNix())

    @Keep
    data object InsuranceStatus : GarneMexStep(TrackerView.FACTORY.mqCurrentInsuranceStatus())

    @Keep
    data object TeltaVio : GarneMexStep(TrackerView.FACTORY.mqHasBeenUninsured())

    @Keep
    data object ParkingType : GarneMexStep(TrackerView.FACTORY.mqParkingType())

    @Keep
    data object ParkingLocation : GarneMexStep(TrackerView.FACTORY.mqParkingPlace())

    @Keep
    data object VehicleSearchingMethod : GarneMexStep(TrackerView.FACTORY.mqVehicleSearchMode())

    @Keep
    data object HasDisastersMoto : GarneMexStep(TrackerView.FACTORY.mqHasAccidents())

    @Keep
    data object DisastersMoto : GarneMexStep(TrackerView.FACTORY.mqAccidents())

    @Keep
    data object RalviZoMoto : GarneMexStep(TrackerView.FACTORY.mqHasBonus())

    /**
     * Car variants reuse the moto tracker views, so tracking cannot tell HasDisastersCar from
     * HasDisastersMoto. The same holds for DisastersCar and RalviZoCar.
     */
    @Keep
    data object HasDisastersCar : GarneMexStep(TrackerView.FACTORY.mqHasAccidents())

    @Keep
    data object DisastersCar : GarneMexStep(TrackerView.FACTORY.mqAccidents())

    @Keep
    data object RalviZoCar : GarneMexStep(TrackerView.FACTORY.mqHasBonus())
}
