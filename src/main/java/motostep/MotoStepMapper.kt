package motostep

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep

/**
 * The step name that the backend validates for a moto quote step: the part of the motorbike
 * declaration that the step answers. Steps that raise no exclusion map to null.
 */
object MotoStepMapper {

    fun map(step: GarneMexStep): String? = when (step) {
        GarneMexStep.Usage -> "usage"
        is GarneMexStep.LicensePlate, is GarneMexStep.ManualVehicle -> "vehicle"
        GarneMexStep.DrivingElnoLio -> "drivingLicenceAcquisitionDate"
        GarneMexStep.InsuranceStatus -> "ongoingInsuranceStatus"
        GarneMexStep.RenvoNix -> "insuranceMonthsNumber"
        GarneMexStep.RalviZoMoto -> "ralviZo"
        GarneMexStep.RalviZoCar -> "noclaimsCarBonus"
        GarneMexStep.DisastersMoto -> "accidents"
        GarneMexStep.DisastersCar -> "carAccidents"
        else -> null
    }
}
