/*
 * Builds the person info screen. A presenter receives the context, the navigation and a phone
 * number validator picked for the given region, and the fragment is then created with that
 * presenter, the same region and the tracker.
 */
package app.person.info

import app.claim.calmebex.CalmeBexInfoFiller
import calmebex.CalmeBexInfoFragment
import app.contract11.CDOnContractCalmeBexInfoContext as CalmeBexInfoContext
import app.personinfo.PersonInfoPresenter
import app.phone2.PhoneRegionProvider
import analytics.EventHandler
import region.Country

object PersonInfoScreenFactory {
    fun create(
        personInfoContext: CalmeBexInfoContext,
        navigation: CalmeBexInfoFiller?,
        region: Country,
        tracker: EventHandler
    ): CalmeBexInfoFragment {
        val presenter = PersonInfoPresenter(
            personInfoContext = personInfoContext,
            phoneNumberValidator = PhoneRegionProvider.validatorFor(region),
            navigation = navigation
        )
        return CalmeBexInfoFragment.create(presenter, region, tracker)
    }
}
