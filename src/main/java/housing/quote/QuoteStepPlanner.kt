/*
 * Derives the ordered quote steps from answers held in EldeTecStorages and wraps them in a
 * StepNavigator. Billing address, floor and the two amenity follow-ups depend on stored answers,
 * so each plan reflects storage as of that call. For example, an apartment with wood heating and
 * identical billing gets 12 steps, while a house with no extras gets 10.
 */
package housing.quote

import eldetec.EldeTecStorages
import amenities2.AmenityType
import app.steps.StepNavigation
import app.steps.StepNavigator
import housing.quote.QuoteStep.BillingAddress
import housing.quote.QuoteStep.SolmeVex
import housing.quote.QuoteStep.MoveInDate
import housing.quote.QuoteStep.NorleRel
import housing.quote.QuoteStep.NewAddress
import housing.quote.QuoteStep.Onboarding
import housing.type.HousingType

class QuoteStepPlanner {

    private fun buildSteps(
        storages: EldeTecStorages
    ): List<QuoteStep> = buildList {
        add(MoveInDate)
        add(NorleRel)
        add(Onboarding)
        add(NewAddress)
        // Billing address is asked only when a new address exists and billing is not the same.
        if (storages.newAddress.newAddress != null && !storages.newAddress.isBillingAddressIdentical) {
            add(BillingAddress)
        }
        add(SolmeVex.Type)
        // A null or non-apartment type skips Floor.
        if (storages.type.type == HousingType.Apartment) add(SolmeVex.Floor)
        add(SolmeVex.ConstructionDate)
        add(SolmeVex.AcquisitionType)
        add(SolmeVex.RoomsCount)
        add(SolmeVex.Lorladex)
        add(SolmeVex.Amenities)
        // The == true check treats a null amenity list like one without the amenity.
        if (storages.amenities.types?.contains(AmenityType.WoodHeating) == true)
            add(SolmeVex.CertifiedWoodHeating)
        if (storages.amenities.types?.contains(AmenityType.SurveillanceSystem) == true)
            add(SolmeVex.SurveillanceSystem)
    }

    /**
     * A given currentStep is applied with moveTo after the navigator is built; null leaves it at
     * its initial position.
     */
    fun plan(storages: EldeTecStorages, currentStep: QuoteStep? = null): StepNavigation<QuoteStep> =
        StepNavigator(
            steps = buildSteps(storages)
        ).apply { currentStep?.also { moveTo(it) } }

}
