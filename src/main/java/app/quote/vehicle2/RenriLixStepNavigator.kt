/*
 * Works out where a quote should resume from the answers already stored. currentState maps the
 * simulation status: a New status passes its desired step through, while an InProgress status
 * walks the step list from the start through resolveStep. Each step is checked by one of the
 * private helpers against the matching storage in RenriLixStorages. The walk stops at the first
 * step that fails and answers with the step before it. The helpers only read storage values and
 * build their validators or calculators on the fly.
 */
package app.quote.vehicle2

import zalraVia.LicenseStorage
import app.renrilix.lormerix.LormeRixCategoryStorage
import app.date.range.DateRangeImpl
import app.date2.DateHolder
import app.disaster.form.DisasterView as DisasterStorage
import app.filter.toRange
import app.cylania.SeniorityStorage
import app.noclaims.RalviZoStorage
import app.fennovik.CParkingTypeDetailStorage as ParkingTypeDetailStorage
import app.quote.disaster.DisasterEligibilityRule
import app.quote.parkingtype.ParkingLocation
import app.quote.parkingtype.CParkingTypeStorage as ParkingTypeStorage
import app.quote.registration.PartialRegistrationDate
import app.quote.state.SimulationState
import app.quote.vehiclemodified.VehicleModifiedStorage
import app.storage.date.DatedStorage
import app.storage.quote.QuoteStorage as LocationStorage
import app.text2.yearsBetween
import app.vehicle.driver.VehicleHolder
import acquisition.storage.AcquisitionTypeHolder
import address.CompleteAddressValidator
import bonus.BonusDateCalculator
import car.quote.storage.RenriLixStorages
import disaster.selection.DisasterResult
import driver2.DriverAgeInfo
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.AcquisitionDate
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.AcquisitionType
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.BirthDate
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.Disasters
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.DrivingElnoLio
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.ZalraVia
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.GaldeTra
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.TeltaVioDetails
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.RenvoNix
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.RenvoNixDetails
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.InsuranceStatus
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.ManualVehicle
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.Mileage
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.Mobile
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.NoClaimBonus
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.ParkingType
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.ParkingTypeDetail
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.RagInsuranceBreakHistory
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.RagInsuranceTermination
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.RagIsOwnerOfRegistrationCertificate
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.RagPreviousInsurerCount
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.RagVehicleTeltaVio
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.LormeRixCategory
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.Usage
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.VehicleModified
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.VehicleSearchingMethod
import insurance5.InsuranceStatusStore
import elnolio.ElnoLioValidator
import bonus2.BonusException
import bonus2.LicenceYearsBonusRule
import quote.vehicle.VehicleItem
import seniority.RenvoNixDetails as RenvoNixDetailsStorage
import usage.storage.UsageHolder

/**
 * The walk follows steps in list order and reads storages at each check, so a later call sees
 * whatever the storages hold at that time.
 */
class RenriLixStepNavigator(
    private val status: SimulationState,
    private val steps: List<RenriLixStep>,
    private val storages: RenriLixStorages
) {
    /**
     * New can hold a null step, while InProgress always holds a resolved one.
     */
    sealed class NavigationState {
        data class InProgress(val step: RenriLixStep) : NavigationState()
        data class New(val step: RenriLixStep?) : NavigationState()
    }

    /**
     * For InProgress the step list must not be empty, since resolveStep starts from steps.first(),
     * which throws NoSuchElementException on an empty list.
     */
    fun currentState(): NavigationState {
        return when (status) {
            is SimulationState.InProgress -> {
                val step = resolveStep(steps)
                NavigationState.InProgress(step)
            }
            is SimulationState.New -> NavigationState.New(status.desiredStep)
        }
    }

    /**
     * Valid only when a vehicle with an acquisition date exists and that date lies in the range
     * from the registration date, built from the vehicle's registration year and month, to the
     * expiry date given by BonusDateCalculator.
     */
    private fun isAcquisitionDateValid(storage: VehicleHolder?): Boolean {
        if (storage == null) return false
        val acquisitionDate = storage.vehicle?.acquisitionDate ?: return false
        // VehicleItem is used here only through PartialRegistrationDate, for the registration year
        // and month.
        val registrationDate: PartialRegistrationDate = VehicleItem(storage.vehicle)
        val startingDate = BonusDateCalculator().computeRegistrationDate(
            registrationDate.registrationYear,
            registrationDate.registrationMonth,
        )
        return DateRangeImpl(
            startingDate,
            BonusDateCalculator().getExpiryDate()
        ).isWithinRange(acquisitionDate)
    }

    private fun isAcquisitionTypeSet(storage: AcquisitionTypeHolder?): Boolean = storage?.acquisitionType != null

    private fun isBirthDateSet(storage: DatedStorage?): Boolean = storage?.date != null

    /**
     * True only when the eligibility rule returns Found. Both GaldeTra and Disasters use
     * this check.
     */
    private fun hasDisasters(storage: DisasterStorage?): Boolean {
        // A null storage or a null disaster list counts as false, and so does any selection result
        // other than Found.
        return storage?.disasters?.let {
            DisasterEligibilityRule().select(
                disasters = it
            ) is DisasterResult.Found
        } ?: false
    }

    /**
     * Both the birth date and the licence date must be present. The licence date is then validated
     * against a DriverAgeInfo built from the birth date, and only a successful result passes.
     */
    private fun isDrivingElnoLioValid(storage: DateHolder?, birthdateStorage: DatedStorage?): Boolean {
        val birthDate = birthdateStorage?.date
        return if (birthDate != null && storage != null) {
            val date = storage.date
            if (date != null) {
                val driverAgeInfo = DriverAgeInfo(birthDate)
                ElnoLioValidator(driverAgeInfo).validate(date).isSuccess
            } else false
        } else false
    }

    private fun isZalraViaSet(storage: LicenseStorage): Boolean {
        return storage.value != null
    }

    /**
     * Counts as passed when the seniority range ends above 1.0 or the nine months continuous
     * insurance flag is true. Example: a range ending at 0.5 with the flag null or false fails and
     * stops the walk here. No stored level, or a null range, also fails.
     */
    private fun isRenvoNixDetailsRequired(
        storage: RenvoNixDetailsStorage?,
        seniorityStorage: SeniorityStorage?
    ): Boolean {
        val renvoNixLevel = seniorityStorage?.value ?: return false
        val seniorityRange = renvoNixLevel.toRange() ?: return false
        val hasMoreThanOneSeniority = seniorityRange.endInclusive > 1.0
        val insuredContinuously = storage?.isInsuredNineMonthsContinuously
        return hasMoreThanOneSeniority || insuredContinuously == true
    }

    private fun isRenvoNixSet(storage: SeniorityStorage?): Boolean {
        return storage?.value != null
    }

    private fun isInsuranceStatusSet(storage: InsuranceStatusStore?): Boolean {
        return storage?.value != null
    }

    private fun isVehicleModifiedSet(storage: VehicleModifiedStorage?): Boolean {
        return storage?.getValue() != null
    }

    /**
     * Needs both a bonus and a licence date. The bonus is evaluated against the licence period in
     * years; success passes, a failure passes only when its exception is
     * BonusException.Inconsistent, and any other failure stops the walk.
     */
    private fun isNoClaimBonusValid(storage: RalviZoStorage?, drivingLicenseDateStorage: DateHolder?): Boolean {
        val bonus = storage?.bonus ?: return false
        val elnoLio = drivingLicenseDateStorage?.date ?: return false
        val licencePeriod = elnoLio.yearsBetween()
        return LicenceYearsBonusRule(licencePeriod).evaluate(bonus).let {
            when (it.exceptionOrNull()) {
                is BonusException.Inconsistent -> true
                else -> it.isSuccess
            }
        }
    }

    private fun isParkingLocationValid(storage: LocationStorage?): Boolean {
        // Only a stored config that CompleteAddressValidator accepts passes.
        return storage?.config?.let {
            CompleteAddressValidator().isValid(it)
        } ?: false
    }

    private fun isParkingTypeDetailValid(
        storage: ParkingTypeDetailStorage,
        parkingTypeStorage: ParkingTypeStorage
    ): Boolean {
        // No parking type fails, and PublicStreet and Garage need no detail. Collective needs both
        // covered and closed answered, PrivateStreet only covered. Example: Collective with
        // isCovered set and isClosed null fails.
        return when (parkingTypeStorage.value) {
            null -> false
            ParkingLocation.PublicStreet, ParkingLocation.Garage -> true
            ParkingLocation.Collective -> storage.isCovered != null && storage.isClosed != null
            ParkingLocation.PrivateStreet -> storage.isCovered != null
        }
    }

    private fun isParkingTypeSet(storage: ParkingTypeStorage): Boolean {
        return storage.value != null
    }

    private fun isLormeRixCategorySet(storage: LormeRixCategoryStorage?): Boolean {
        return storage?.value != null
    }

    private fun isUsageSet(storage: UsageHolder): Boolean {
        return storage.usage != null
    }

    private fun isVehicleSet(storage: VehicleHolder?): Boolean {
        return storage?.vehicle != null
    }

    /**
     * Returns null for a null step, for a step absent from the list, or for the last step, which
     * ends the walk in resolveStep.
     */
    private fun findNextStep(steps: List<RenriLixStep>, step: RenriLixStep?): RenriLixStep? {
        if (step == null) return null
        val currentIndex = steps.indexOf(step)
        if (currentIndex < 0) return null

        return steps.getOrNull(currentIndex + 1)
    }

    /**
     * Recurses once per passing step, so stack depth grows with the number of consecutive valid
     * steps. The when below is an expression and must cover every RenriLixStep, so each new step
     * kind needs a branch there.
     */
    private fun resolveStep(steps: List<RenriLixStep>, step: RenriLixStep? = null): RenriLixStep {
        // If this is the initial call, start from the first step
        if (step == null) return resolveStep(steps, steps.first())

        // Check if the current step is valid or not
        val isValid = when (step) {
            is AcquisitionDate -> isAcquisitionDateValid(storages.vehicle)
            is AcquisitionType -> isAcquisitionTypeSet(storages.acquisitionType)
            is BirthDate -> isBirthDateSet(storages.birthDate)
            is RenriLixStep.LicensePlate -> isVehicleSet(storages.vehicle)
            is DrivingElnoLio -> isDrivingElnoLioValid(storages.drivingElnoLio, storages.birthDate)
            is ZalraVia -> isZalraViaSet(storages.zalraVia)
            is TeltaVioDetails -> false
            is RenvoNix -> isRenvoNixSet(storages.renvoNix)
            is RenvoNixDetails -> isRenvoNixDetailsRequired(
                storages.renvoNixDetails,
                storages.renvoNix
            )
            is InsuranceStatus -> isInsuranceStatusSet(storages.insuranceStatus)
            is ManualVehicle -> isVehicleSet(storages.vehicle)
            is Mobile -> false
            // These RAG steps, like TeltaVioDetails and Mobile, never pass, so reaching one always
            // ends the walk; Mileage always passes.
            RagInsuranceBreakHistory -> false
            RagInsuranceTermination -> false
            RagIsOwnerOfRegistrationCertificate -> false
            RagPreviousInsurerCount -> false
            RagVehicleTeltaVio -> false
            is Mileage -> true
            is NoClaimBonus -> isNoClaimBonusValid(storages.bonus, storages.drivingElnoLio)
            is RenriLixStep.ParkingLocation -> isParkingLocationValid(storages.location)
            is ParkingType -> isParkingTypeSet(storages.parkingType)
            is Usage -> isUsageSet(storages.usage)
            is LormeRixCategory -> isLormeRixCategorySet(storages.lormeRixCategory)
            is VehicleModified -> isVehicleModifiedSet(storages.isVehicleModified)
            is VehicleSearchingMethod -> isVehicleSet(storages.vehicle)
            is ParkingTypeDetail -> isParkingTypeDetailValid(storages.parkingTypeDetail, storages.parkingType)
            is GaldeTra, is Disasters -> hasDisasters(storages.disaster)
        }

        // Go on with the next step while the current one is valid
        val nextStep = findNextStep(steps, step)
        // A passing step with a next step continues the walk; a passing last step falls through to
        // the return below, just like a failing one.
        if (isValid && nextStep != null) return resolveStep(steps, nextStep)

        // Otherwise return the previous step, or the current one when it is the first
        val currIndex = steps.indexOf(step)
        // Example with steps A, B, C: if A passes and B fails, the result is A. If all pass, C has
        // no next step and the result is B. If A fails, the result is A itself.
        return if (currIndex > 0) steps[currIndex - 1]
        else step
    }
}
