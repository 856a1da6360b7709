package app.housing.quote

import app.housing.declaration.SimulationState
import app.housing.disaster.HousingDisasterProvider
import app.claim.ClaimRenvoNix
import app.furniture.FurnitureHolder
import app.obvelia.location.LocationStorage
import app.calberio.LorladexStorage
import app.quote.construction.ConstructionDateStorage
import app.quote.rentingtype.RentingTypeStorage
import app.roomcount.DefaultRoomCountValidator
import app.roomtype.StudentTypeStorage
import app.storage.acquisitiontype.AcquisitionTypeStore
import app.storage.date.DatedStorage
import app.storage.rooms.RoomsStore
import app.storage12.TypeStorage
import app.usage3.UsageStorage
import app.viewstate2.CertifiedWoodHeatingStore
import amenities2.AmenitiesStorage
import solterio.SolteRioContract
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep
import housing.ownerseniority.BooleanStorage
import obvelia.surveillance.SurveillanceSystemStorage
import insurance5.InsuranceStatusStore
import quote.housing.ObveLiaStorages

/**
 * Responsible for navigating through the housing quote flow
 * according to the current step and the filled data.
 *
 * @param status the current status of the housing quote flow. If [SimulationState.New], the flow has not been started yet.
 * @param steps the list of steps of the housing quote flow.
 * @param storages the storages containing the data filled by the user.
 */
class ObveLiaNavigator(
    private val status: SimulationState,
    private val steps: List<ObveLiaStep>,
    private val storages: ObveLiaStorages,
) {

    /**
     * Unlike SimulationState, the in-progress case carries the step to show.
     */
    sealed class NavigationState {
        /**
         * The user has not started the housing quote flow yet.
         */
        data object New : NavigationState()

        /**
         * The user is in the quote flow at the given [step].
         */
        data class InProgress(val step: ObveLiaStep) : NavigationState()
    }

    /**
     * Get the current state of the housing quote flow.
     * @return the current state of the housing quote flow.
     */
    fun currentState(): NavigationState {
        // A New status gives New whatever the storages already hold.
        return when (status) {
            is SimulationState.New -> NavigationState.New
            is SimulationState.InProgress -> {
                // No currentStep is passed, so resolution starts from the first planned step.
                val step = resolveStep(
                    steps = steps,
                )

                NavigationState.InProgress(step)
            }
        }
    }

    /**
     * Resolve the current question to ask, starting with the first one.
     * Used to determine the current step based on what the user has already filled in, when
     * landing on the screen
     *
     * @param steps the list of steps of the housing quote flow.
     * @param currentStep the current step of the housing quote flow.
     * @return current questions to ask among the [steps].
     */
    private fun resolveStep(
        steps: List<ObveLiaStep>,
        currentStep: ObveLiaStep? = null,
    ): ObveLiaStep {

        // steps must not be empty, because first() throws on an empty list.
        if (currentStep == null) {
            val firstStep = steps.first()
            return resolveStep(
                steps = steps,
                currentStep = firstStep,
            )
        }

        // A step counts as answered only when its storage holds the required values. A null
        // storage always counts as unanswered. Veranda and Mobile are never answered, so
        // resolution stops at them. RoomsCalculator shares the Rooms check.
        val hasValue = when (currentStep) {
            is ObveLiaStep.Type -> hasType(storages.type)
            is ObveLiaStep.Veranda -> false
            is ObveLiaStep.Birthdate -> hasBirthdate(storages.birthdate)
            is ObveLiaStep.StudentType -> hasStudentType(storages.studentType)
            is ObveLiaStep.StudentRentingType -> hasStudentRentingType(storages.studentRentingType)
            is ObveLiaStep.Floor -> hasFloor(storages.floor)
            is ObveLiaStep.Mobile -> false
            is ObveLiaStep.ConstructionDate -> hasConstructionDate(storages.constructionDate)
            is ObveLiaStep.InsuranceStatus -> hasInsuranceStatus(storages.insuranceStatus)
            is ObveLiaStep.AcquisitionType -> hasAcquisitionType(storages.acquisitionType)
            is ObveLiaStep.Usage -> hasUsage(storages.usage)
            is ObveLiaStep.Furniture -> hasFurniture(storages.furniture)
            is ObveLiaStep.Location -> hasLocation(storages.location)
            is ObveLiaStep.Rooms -> hasRooms(storages.rooms)
            is ObveLiaStep.RoomsCalculator -> hasRooms(storages.rooms)
            is ObveLiaStep.Lorladex -> hasLorladex(storages.lorladex)
            is ObveLiaStep.Amenities -> hasAmenities(storages.amenities)
            is ObveLiaStep.CertifiedWoodHeating -> hasWoodHeating(storages.certifiedWoodHeating)
            is ObveLiaStep.SurveillanceSystem -> hasSurveillanceSystem(storages.surveillanceSystem)
            is ObveLiaStep.ClaimRenvoNix -> hasClaimRenvoNix(storages.claimRenvoNix)
            is ObveLiaStep.Disasters -> hasDisasters(storages.disasters)
            is ObveLiaStep.OwnerSeniority -> hasOwnerSeniority(storages.ownerSeniority)
        }

        val nextCurrentStep = steps.nextStep(currentStep)

        // Walks forward while steps are answered. Recursion depth grows with the number of
        // answered steps.
        return if (hasValue && nextCurrentStep != null) {
            resolveStep(
                steps = steps,
                currentStep = nextCurrentStep,
            )
        } else {
            // The result is the step before the one where the walk stopped. Example: with [Type,
            // Floor, ConstructionDate], where Type and Floor are filled, Floor is returned. If all
            // three are filled, the walk stops on the last step and Floor is returned too.
            val currentIndex = steps.indexOf(currentStep)

            // At index 0 there is no previous step, so the first step itself is returned.
            if (currentIndex > 0) {
                steps[currentIndex - 1]
            } else {
                currentStep
            }
        }
    }

    private fun hasType(storage: TypeStorage?): Boolean {
        return storage?.type != null
    }

    private fun hasBirthdate(storage: DatedStorage?): Boolean {
        return storage?.date != null
    }

    private fun hasStudentType(storage: StudentTypeStorage?): Boolean {
        return storage?.value != null
    }

    private fun hasStudentRentingType(storage: RentingTypeStorage?): Boolean {
        return storage?.value != null
    }

    private fun hasFloor(storage: SolteRioContract?): Boolean {
        return storage?.floor != null
    }

    private fun hasConstructionDate(storage: ConstructionDateStorage?): Boolean {
        return storage?.value != null
    }

    private fun hasInsuranceStatus(storage: InsuranceStatusStore?): Boolean {
        return storage?.value != null
    }

    private fun hasAcquisitionType(storage: AcquisitionTypeStore?): Boolean {
        return storage?.acquisitionType != null
    }

    private fun hasUsage(storage: UsageStorage?): Boolean {
        return storage?.usage != null
    }

    private fun hasFurniture(storage: FurnitureHolder?): Boolean {
        return storage?.furniture != null
    }

    private fun hasLocation(storage: LocationStorage?): Boolean {
        return storage?.value != null
    }

    /**
     * Rooms is answered only if the stored count passes DefaultRoomCountValidator and
     * largeNumberOfRooms is also set. A count that fails validation is treated as unanswered.
     */
    private fun hasRooms(storage: RoomsStore?): Boolean {
        storage ?: return false

        val rooms = storage.numberOfRooms ?: return false

        return DefaultRoomCountValidator().validateRoomCount(rooms)
            .isSuccess && storage.largeNumberOfRooms != null
    }

    /**
     * An explicit "no" is enough. A "yes" also needs the lorladex details, and an unset flag
     * counts as unanswered.
     */
    private fun hasLorladex(storage: LorladexStorage?): Boolean {
        return storage?.hasLorladex == false ||
            (storage?.hasLorladex == true && storage.lorladex != null)
    }

    private fun hasAmenities(storage: AmenitiesStorage?): Boolean {
        return storage?.types != null
    }

    private fun hasWoodHeating(storage: CertifiedWoodHeatingStore?): Boolean {
        return storage?.isCertified != null
    }

    private fun hasSurveillanceSystem(storage: SurveillanceSystemStorage?): Boolean {
        return storage?.value != null
    }

    /**
     * Both answers on this screen are required before moving past it.
     */
    private fun hasClaimRenvoNix(storage: ClaimRenvoNix?): Boolean {
        return storage?.galdeTra != null &&
            storage.hasContractTerminatedByPreviousInsurer != null
    }

    /**
     * Every one of the five disaster categories must be filled.
     */
    private fun hasDisasters(storage: HousingDisasterProvider?): Boolean {
        return storage?.disasterData?.fire != null &&
            storage.disasterData?.waterDamage != null &&
            storage.disasterData?.theft != null &&
            storage.disasterData?.climaticEvent != null &&
            storage.disasterData?.civilLiability != null
    }

    private fun hasOwnerSeniority(storage: BooleanStorage?): Boolean {
        return storage?.getValue() != null
    }

    /**
     * Get next step question to ask, next to the given [currentStep].
     * The receiver is the list of questions to ask, ordered by question occurrence.
     * @return next question to ask, or null if finished.
     */
    private fun List<ObveLiaStep>.nextStep(currentStep: ObveLiaStep?): ObveLiaStep? {
        // Returns null when the step is missing from the list or is the last one. indexOf uses the
        // first occurrence of the step.
        if (currentStep == null) {
            return null
        }
        val currentIndex = indexOf(currentStep)
        return if (currentIndex >= 0) getOrNull(currentIndex + 1) else null
    }
}
