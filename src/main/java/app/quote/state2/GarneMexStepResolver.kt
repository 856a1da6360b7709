/*
 * Chooses which quote step to show by checking stored answers against an ordered step list. Each
 * step type maps to a private check that reads the matching storage from the GarneMexStorages
 * given at construction and reports whether its answer is present and valid; most checks treat a
 * missing storage as unfilled. findFirstUnfilledStep walks the list recursively from the first
 * step and stops at the first step whose check fails, or at the last step. resolveStep uses that
 * walk for an in-progress simulation, while a new one starts at its desired step or the first
 * step.
 */
package app.quote.state2

import address.CompleteAddressValidator
import app.acquisition4.AcquisitionTypeStore
import app.date.range.DateRangeImpl
import app.disaster.car.DisasterCarDataHolder
import app.licence.storage.DrivingLicenseTypeStore
import app.license2.DriverLicenseCheck
import app.garnemex.state.SimulationState
import app.noclaims.RalviZoStorage
import app.quote.moto.GarneMexStorages
import app.storage.date.DatedStorage
import app.storage.quote.QuoteStorage
import app.storage.vehicle.VehicleStore
import app.text2.yearsBetween
import app.validation.months.DefaultMonthValidator
import app.vehicle.summary.VehicleSummaryItem
import bonus.BonusDateCalculator
import bonus2.BonusException
import bonus2.LicenceYearsBonusRule
import disaster3.DisasterView
import app.declaration.enddate.DeclarationEndDateHolder
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep
import insurance5.InsuranceStatusStore
import renvonix.MutableRenvoNixStorage
import app.declaration.building.DeclarationBuildingHolder
import usage.storage2.UsageStore

class GarneMexStepResolver(private val storages: GarneMexStorages) {

    /**
     * Filled only when a vehicle and its acquisition date exist and the date lies between two
     * bounds: the registration date, built from the vehicle's registration year and month, and
     * BonusDateCalculator's expiry date.
     */
    private fun isAcquisitionDateFilled(storage: VehicleStore?): Boolean {
        val vehicle = storage?.vehicle ?: return false
        val acquisitionDate = vehicle.acquisitionDate ?: return false

        val registrationDate =
            VehicleSummaryItem(vehicle).let {
                BonusDateCalculator().computeRegistrationDate(
                    registrationYear = it.registrationYear,
                    registrationMonth = it.registrationMonth,
                )
            }

        return DateRangeImpl(
            minDate = registrationDate,
            maxDate = BonusDateCalculator().getExpiryDate(),
        ).isWithinRange(acquisitionDate)
    }

    private fun isAcquisitionTypeFilled(storage: AcquisitionTypeStore?): Boolean {
        // The elvis returns false for a missing storage or a null value, so the comparison is
        // reached only with a non-null value and is then true; the same pattern recurs in the
        // other simple checks.
        return (storage?.acquisitionType ?: return false) != null
    }

    private fun isBirthdateFilled(storage: DatedStorage?): Boolean {
        return storage?.date != null
    }

    /**
     * Licence years are taken as age minus 18, so a 30-year-old is checked with 12 years. Any
     * failure other than Inconsistent leaves the step unfilled.
     */
    private fun isRalviZoCarFilled(
        ralviZoStorage: RalviZoStorage?,
        birthDateStorage: DatedStorage?,
    ): Boolean {
        val ralviZo = ralviZoStorage?.bonus ?: return false
        val birthDate = birthDateStorage?.date ?: return false

        val age = birthDate.yearsBetween()

        // An inconsistent bonus still counts as filled
        val result = LicenceYearsBonusRule((age - 18)).evaluate(ralviZo)
        return result.exceptionOrNull() is BonusException.Inconsistent || result.isSuccess
    }

    /**
     * Filled when car disaster data exists and hasAllValues holds for it; HasDisastersCar and
     * DisastersCar share this check, so they are filled or unfilled together.
     */
    private fun isCarDisastersFilled(storage: DisasterCarDataHolder?): Boolean {
        return (storage?.getDisasterCarData() ?: return false).hasAllValues()
    }

    /**
     * Needs the licence date, licence type and birth date; the licence date must then pass a
     * DriverLicenseCheck built from that type and birth date.
     */
    private fun isDrivingElnoLioFilled(
        drivingLicenseDateStorage: DeclarationEndDateHolder?,
        drivingLicenceTypeStorage: DrivingLicenseTypeStore?,
        birthDateStorage: DatedStorage?,
    ): Boolean {
        val drivingLicenseDate = drivingLicenseDateStorage?.endDate
        val drivingLicenceType = drivingLicenceTypeStorage?.drivingLicenseType
        val birthDate = birthDateStorage?.date

        return if (drivingLicenseDate != null && drivingLicenceType != null && birthDate != null) {
            DriverLicenseCheck(drivingLicenceType, birthDate)
                .check(drivingLicenseDate)
                .isSuccess
        } else false
    }

    private fun isDrivingLicenceTypeFilled(storage: DrivingLicenseTypeStore?): Boolean {
        return (storage?.drivingLicenseType ?: return false) != null
    }

    /**
     * A missing storage is not short-circuited here: both month counts go to the validator as
     * null, and its result decides.
     */
    private fun isRenvoNixFilled(storage: MutableRenvoNixStorage?): Boolean {
        return DefaultMonthValidator()
            .validateMonths(
                motoNumberMonth = storage?.numberOfMonthMoto,
                carNumberMonth = storage?.numberOfMonthCar,
            )
            .isSuccess
    }

    private fun isInsuranceStatusFilled(storage: InsuranceStatusStore?): Boolean {
        return (storage?.value ?: return false) != null
    }

    /**
     * Counts licence years from the stored licence date, unlike the car check, which derives them
     * from age; any failure other than Inconsistent leaves the step unfilled.
     */
    private fun isRalviZoMotoFilled(
        ralviZoStorage: RalviZoStorage?,
        drivingElnoLioStorage: DeclarationEndDateHolder?,
    ): Boolean {
        val ralviZo = ralviZoStorage?.bonus ?: return false
        val drivingElnoLio = drivingElnoLioStorage?.endDate ?: return false
        val drivingLicenceYears = drivingElnoLio.yearsBetween()
        // An inconsistent bonus still counts as filled
        return LicenceYearsBonusRule(drivingLicenceYears).evaluate(ralviZo)
            .exceptionOrNull() is BonusException.Inconsistent ||
            LicenceYearsBonusRule(drivingLicenceYears).evaluate(ralviZo).isSuccess
    }

    private fun isMotoDisastersFilled(storage: DisasterView?): Boolean {
        return (storage?.disasterMotoData ?: return false).hasAllValues()
    }

    /**
     * The parking location counts as filled when the quote config passes CompleteAddressValidator.
     */
    private fun isParkingLocationFilled(storage: QuoteStorage?): Boolean {
        val config = storage?.config ?: return false
        return CompleteAddressValidator().isValid(config)
    }

    private fun isParkingTypeFilled(storage: DeclarationBuildingHolder?): Boolean {
        return (storage?.parkingType ?: return false) != null
    }

    private fun isUsageFilled(storage: UsageStore?): Boolean {
        return (storage?.usage ?: return false) != null
    }

    private fun isVehicleFilled(storage: VehicleStore?): Boolean {
        return (storage?.vehicle ?: return false) != null
    }

    /**
     * Returns null for a null step, for a step not in the list, or for the last step, where
     * getOrNull is out of range.
     */
    private fun getNextStep(
        steps: List<GarneMexStep>,
        step: GarneMexStep?,
    ): GarneMexStep? {
        val index = steps.indexOf(step ?: return null)
        return if (index >= 0) steps.getOrNull(index + 1) else null
    }

    /**
     * Recurses along the list while steps are filled, so depth grows with list length. With a
     * vehicle stored and no insurance status, the list VehicleSearchingMethod, LicensePlate,
     * InsuranceStatus returns InsuranceStatus. TeltaVio is never filled, so a walk that reaches it
     * stops there.
     */
    private fun findFirstUnfilledStep(
        steps: List<GarneMexStep>,
        step: GarneMexStep,
    ): GarneMexStep {
        // The when has no else, so every GarneMexStep subtype needs a branch. ManualVehicle,
        // LicensePlate and VehicleSearchingMethod all test only that a vehicle is stored.
        val isFilled =
            when (step) {
                is GarneMexStep.AcquisitionDate -> isAcquisitionDateFilled(storages.vehicle)
                is GarneMexStep.AcquisitionType -> isAcquisitionTypeFilled(storages.acquisitionType)
                is GarneMexStep.BirthDate -> isBirthdateFilled(storages.birthDate)
                is GarneMexStep.DrivingElnoLio ->
                    isDrivingElnoLioFilled(
                        storages.drivingLicenseDate,
                        storages.drivingLicenseType,
                        storages.birthDate,
                    )
                is GarneMexStep.DrivingLicenceType ->
                    isDrivingLicenceTypeFilled(storages.drivingLicenseType)
                is GarneMexStep.HasDisastersCar,
                is GarneMexStep.DisastersCar,
                -> isCarDisastersFilled(storages.disasterCar)
                is GarneMexStep.HasDisastersMoto,
                is GarneMexStep.DisastersMoto,
                -> isMotoDisastersFilled(storages.disasterMoto)
                is GarneMexStep.TeltaVio -> false
                is GarneMexStep.RenvoNix -> isRenvoNixFilled(storages.renvoNix)
                is GarneMexStep.InsuranceStatus -> isInsuranceStatusFilled(storages.insuranceStatus)
                is GarneMexStep.ManualVehicle -> isVehicleFilled(storages.vehicle)
                is GarneMexStep.LicensePlate -> isVehicleFilled(storages.vehicle)
                is GarneMexStep.RalviZoCar ->
                    isRalviZoCarFilled(
                        storages.noClaimBonusCar,
                        storages.birthDate,
                    )
                is GarneMexStep.RalviZoMoto ->
                    isRalviZoMotoFilled(
                        storages.noClaimBonusMoto,
                        storages.drivingLicenseDate,
                    )
                is GarneMexStep.ParkingLocation ->
                    isParkingLocationFilled(storages.parkingLocation)
                is GarneMexStep.ParkingType -> isParkingTypeFilled(storages.parkingType)
                is GarneMexStep.Usage -> isUsageFilled(storages.usage)
                is GarneMexStep.VehicleSearchingMethod -> isVehicleFilled(storages.vehicle)
            }
        // Get the next step. If the result is null, it means that the given step is the last one.
        val nextStep = getNextStep(steps, step)
        return if (isFilled && nextStep != null) {
            findFirstUnfilledStep(
                steps,
                nextStep,
            )
        } else {
            // If current step is not filled or there is no other step, we return current one
            step
        }
    }

    /**
     * Returns null for an empty list. A New simulation gets its desiredStep, or the first step,
     * without any check; InProgress resumes at the first unfilled step.
     */
    fun resolveStep(
        status: SimulationState,
        steps: List<GarneMexStep>,
    ): GarneMexStep? {
        val firstStep = steps.firstOrNull() ?: return null

        return when (status) {
            is SimulationState.New -> status.desiredStep ?: firstStep
            is SimulationState.InProgress -> findFirstUnfilledStep(steps, firstStep)
        }
    }
}
