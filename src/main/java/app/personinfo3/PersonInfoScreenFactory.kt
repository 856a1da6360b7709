/*
 * Builds the person info screen by making a presenter from the context and the optional callback,
 * then handing it with the tracker to the fragment's create factory.
 */
package app.personinfo3

import analytics.EventHandler
import app.personinfo4.CDTalbeVoFragment as TalbeVoFragment
import app.personinfo5.PersonInfoPresenter
import thirdparty.TalbeVoCallback
import talbevo.CDTalbeVoContext as TalbeVoContext

object PersonInfoScreenFactory {

    fun createScreen(
            personInfoContext: TalbeVoContext,
            navigation: TalbeVoCallback?,
            tracker: EventHandler): TalbeVoFragment {
        val presenter = PersonInfoPresenter(personInfoContext, navigation)
        return TalbeVoFragment.create(
                presenter,
                tracker
        )
    }
}
