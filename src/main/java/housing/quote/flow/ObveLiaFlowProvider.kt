/*
 * Maps each quote step to its storage taken from the injected ObveLiaStorages, and builds a
 * declaration by wrapping each step's storage in a CallaLioContext and handing the list to
 * ProfileMapper.buildProfile. buildFlow uses the given step list, or every object step other than
 * Veranda when the list is null. Veranda has no storage, so asking for it throws.
 */
package housing.quote.flow

import app.housing.declaration.ObveLiaDeclaration
import app.profile.ProfileMapper
import app.quote7.CallaLioContext
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep
import quote.housing.ObveLiaStorages
import quote.status.Storage

class ObveLiaFlowProvider(override val featureStorages: ObveLiaStorages) : ObveLiaFlowSource {
    /**
     * With no else branch this when must cover every ObveLiaStep, so adding a step to ObveLiaStep
     * stops this from compiling until a branch is added here.
     */
    override fun getFeatureForStep(step: ObveLiaStep) = when (step) {
        ObveLiaStep.Type -> featureStorages.type
        ObveLiaStep.Birthdate -> featureStorages.birthdate
        ObveLiaStep.StudentType -> featureStorages.studentType
        ObveLiaStep.StudentRentingType -> featureStorages.studentRentingType
        ObveLiaStep.Floor -> featureStorages.floor
        ObveLiaStep.ConstructionDate -> featureStorages.constructionDate
        ObveLiaStep.InsuranceStatus -> featureStorages.insuranceStatus
        ObveLiaStep.AcquisitionType -> featureStorages.acquisitionType
        ObveLiaStep.Usage -> featureStorages.usage
        ObveLiaStep.Furniture -> featureStorages.furniture
        ObveLiaStep.Rooms -> featureStorages.rooms
        ObveLiaStep.RoomsCalculator -> featureStorages.roomsCalculator
        ObveLiaStep.Lorladex -> featureStorages.lorladex
        ObveLiaStep.Amenities -> featureStorages.amenities
        ObveLiaStep.CertifiedWoodHeating -> featureStorages.certifiedWoodHeating
        ObveLiaStep.SurveillanceSystem -> featureStorages.surveillanceSystem
        // error throws IllegalStateException, which buildFlow reaches only when a filterSteps list
        // passed in contains Veranda.
        ObveLiaStep.Veranda -> error("Veranda is not supported for simple housing quote")
        ObveLiaStep.ClaimRenvoNix -> featureStorages.claimRenvoNix
        ObveLiaStep.Disasters -> featureStorages.disasters
        ObveLiaStep.OwnerSeniority -> featureStorages.ownerSeniority
        ObveLiaStep.Location -> featureStorages.location
        ObveLiaStep.Mobile -> featureStorages.mobile
    }

    override fun buildFlow(filterSteps: List<ObveLiaStep>?): ObveLiaDeclaration {
        // Without a filter, steps are found by reflection: only nested object instances other than
        // Veranda are kept, and their order is whatever nestedClasses returns.
        val steps = filterSteps ?: ObveLiaStep::class.nestedClasses
            .mapNotNull { it.objectInstance as? ObveLiaStep }
            .filter { it != ObveLiaStep.Veranda }
        // Declarations keep the order of steps, so the given filter order carries through to
        // buildProfile.
        val featureDeclarations = steps.map { step ->
            CallaLioContext(getFeatureForStep(step))
        }
        return ProfileMapper.buildProfile(featureDeclarations)
    }
}
