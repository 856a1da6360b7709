package app.housing.quote

import app.quote.navigation.ObveLiaStepNavigator
import app.residence.ResidenceStatus
import app.roomtype.RoomType
import amenities2.AmenityType
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep
import hq.usage.HqType
import housing.type.HousingType
import insurance5.RenvoNix
import quote.housing.ObveLiaStorages

/**
 * Core logic to build a step planner by deciding what steps to add or not to the ones given.
 */
class ObveLiaStepPlanner {

    /**
     * Type always comes first, in both the student and the default branch, so later insertions can
     * rely on it being at index 0.
     */
    private val initialSteps: List<ObveLiaStep> = listOf(
        ObveLiaStep.Type,
    )

    /**
     * Default steps to ask before constructing a quote.
     */
    private val defaultSteps = listOf(
        ObveLiaStep.ConstructionDate,
        ObveLiaStep.AcquisitionType,
        ObveLiaStep.Location,
        ObveLiaStep.Rooms,
        ObveLiaStep.Lorladex,
        ObveLiaStep.Amenities,
        ObveLiaStep.ClaimRenvoNix,
        ObveLiaStep.InsuranceStatus,
    )

    /**
     * Steps to ask when the housing type is student.
     */
    private val studentSteps = listOf(
        ObveLiaStep.Birthdate,
        ObveLiaStep.Location,
        ObveLiaStep.StudentType,
        ObveLiaStep.ClaimRenvoNix,
    )

    /**
     * Plan the housing quote steps according to [ObveLiaStorages] saved data.
     * @param storages storages containing data needed for experience and quote.
     * @return new navigator object
     */
    fun planSteps(
        storages: ObveLiaStorages,
        currentStep: ObveLiaStep? = null,
    ): ObveLiaStepNavigator {
        // Copied so the insertions below never change the shared initialSteps list between calls.
        val steps = initialSteps.toMutableList()

        // A student quote takes studentSteps instead of defaultSteps, so none of the default-only
        // steps are considered.
        if (storages.type.type == HousingType.Student) {
            steps += studentSteps

            // An apartment asks Rooms and a bedroom asks StudentRentingType. Other, or no student
            // type stored yet, adds no extra question.
            val studentRentingTypeQuestion = when (storages.studentType.value) {
                RoomType.Apartment -> ObveLiaStep.Rooms
                RoomType.Bedroom -> ObveLiaStep.StudentRentingType
                RoomType.Other -> null
                null -> null
            }

            if (studentRentingTypeQuestion != null) {
                // studentSteps always contains StudentType, so the guard below holds and the
                // question lands right after it.
                val index = steps.indexOf(ObveLiaStep.StudentType)
                if (index > -1) {
                    steps.add(index + 1, studentRentingTypeQuestion)
                }
            }
        } else {
            // Example: an apartment owner renting out, with galdeTra true, ends as Type, Floor,
            // ConstructionDate, AcquisitionType, Usage, Furniture, Location, Rooms, Lorladex,
            // Amenities, ClaimRenvoNix, Disasters, InsuranceStatus, OwnerSeniority when
            // not insured.
            steps += defaultSteps

            val indexOfType = steps.indexOf(ObveLiaStep.Type)

            // Add Floor step just after Type
            if (storages.type.type == HousingType.Apartment && indexOfType != -1) {
                steps.add(indexOfType + 1, ObveLiaStep.Floor)
            }

            // Each index is looked up again after the previous insertions, because every add
            // shifts the later positions by one.
            val indexOfAcquisitionType = steps.indexOf(ObveLiaStep.AcquisitionType)
            val isOwner =
                storages.acquisitionType.acquisitionType == ResidenceStatus.Owner

            // Always ask about usage if the user is a property owner.
            if (isOwner && indexOfAcquisitionType != -1) {
                steps.add(indexOfAcquisitionType + 1, ObveLiaStep.Usage)
            }

            val indexOfUsage = steps.indexOf(ObveLiaStep.Usage)
            val isRenting = storages.usage.usage == HqType.Renting

            // Add furniture step if the owner's usage is renting
            if (isOwner && isRenting && indexOfUsage != -1 && indexOfAcquisitionType != -1) {
                steps.add(indexOfUsage + 1, ObveLiaStep.Furniture)
            }

            val indexOfAmenities = steps.indexOf(ObveLiaStep.Amenities)

            // When usage is renting, the wood heating and surveillance follow-ups are skipped.
            // Otherwise they are added in that order, and only for amenities that were selected.
            // Null types adds nothing.
            if (indexOfAmenities != -1 && !isRenting) {
                steps.addAll(
                    indexOfAmenities + 1,
                    listOfNotNull(
                        if (storages.amenities.types?.contains(AmenityType.WoodHeating) == true) {
                            ObveLiaStep.CertifiedWoodHeating
                        } else {
                            null
                        },
                        if (storages.amenities.types?.contains(AmenityType.SurveillanceSystem) == true) {
                            ObveLiaStep.SurveillanceSystem
                        } else {
                            null
                        },
                    ),
                )
            }

            val indexOfClaimRenvoNix = steps
                .indexOf(ObveLiaStep.ClaimRenvoNix)

            // Only an explicit true adds Disasters. False or unanswered leaves it out.
            if (indexOfClaimRenvoNix != -1 &&
                storages.claimRenvoNix.galdeTra == true
            ) {
                // Add disaster step just after the claim insurance seniority one.
                steps.add(indexOfClaimRenvoNix + 1, ObveLiaStep.Disasters)
            }

            // Add owner's seniority step if the usage is renting and not insured.
            val isNotInsured =
                storages.insuranceStatus.value == RenvoNix.NotInsured
            // InsuranceStatus is always in defaultSteps, and last, so OwnerSeniority ends up at
            // the end of the list.
            if (isRenting && isNotInsured) {
                // Add the owner insurance seniority question after the status one
                val insuranceStatusIndex = steps.indexOfFirst {
                    it == ObveLiaStep.InsuranceStatus
                }

                val indexOfFirst = insuranceStatusIndex + 1

                steps.add(indexOfFirst, ObveLiaStep.OwnerSeniority)
            }
        }

        // Without currentStep, jumpTo is not called and the navigator keeps its own starting
        // position.
        val navigator = ObveLiaStepNavigator(steps)
        if (currentStep != null) {
            navigator.jumpTo(step = currentStep)
        }
        return navigator
    }
}
