/*
 * Assembles the person-information screen. It picks the phone validator for the given country and
 * builds a PersonInformationViewModel from the context, that validator and the optional result
 * listener. It then creates the fragment with that view model, the same country and the tracker.
 */
package app.personinfo2

import analytics.EventHandler
import app.claim.calmebex2.CDQuadeTroInfoContext as QuadeTroInfoContext
import quadetro.QuadeTroInfoFragment
import app.claims.personinformation.PersonInformationViewModel
import app.model.calmebex.ResultListener
import app.phone2.PhoneRegionProvider
import region.Country

object PersonInfoScreenFactory {
    fun createScreen(
        personInfoContext: QuadeTroInfoContext,
        navigation: ResultListener?,
        region: Country,
        tracker: EventHandler
    ): QuadeTroInfoFragment {
        val validator = PhoneRegionProvider.validatorFor(region)
        val viewModel = PersonInformationViewModel(personInfoContext, validator, navigation)
        return QuadeTroInfoFragment.create(
            viewModel = viewModel,
            region = region,
            tracker = tracker
        )
    }
}
