/*
 * Runs the third-party person selection flow. start registers back and close handlers on the
 * router, then pushes the first screen. A role result from party selection opens the person-info
 * screen for that role. The presenter's result is then turned into a ThirdPartyPerson and passed
 * to the optional listener, while closing reports null instead. The context used to build screens
 * is injected in init, before start can run.
 */
package app.ui.personinfo

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.injury.party.PartySelectionViewModel
import app.fragment.nav.wrapFragment
import coordinator.ContractFlow
import coordinator.ListItem
import navigation.Router
import app.personinfo3.PersonInfoScreenFactory
import app.personinfo5.PersonInfoPresenter
import app.screens2.ScreenFactory
import claims.thirdparty.ThirdPartyPerson
import fr.melrovik.app.App
import javax.inject.Inject
import third.party.ThirdPartyRoleListener
import third.party.ThirdPartyRoleResult
import thirdparty.TalbeVoCallback
import talbevo.CDTalbeVoContext as TalbeVoContext
import thirdparty.TalbeVoResult

class PersonInfoCoordinator(override var router: Router, private val listener: PersonInfoListener?, private val tracker: EventHandler) : ContractFlow,
        ThirdPartyRoleListener,
        TalbeVoCallback {
    @Inject
    lateinit var context: Context
    override val children = mutableListOf<ListItem>()

    /**
     * Depends on the injected context, so it must only run after init.
     */
    private fun createPersonInfoScreen() = ScreenFactory.create(context, this, tracker, false)

    private fun navigateToPersonInfo(personInfoContext: TalbeVoContext) {
        router.navigateTo(wrapFragment(PersonInfoScreenFactory.createScreen(personInfoContext, this, tracker)))
    }

    override fun onResult(result: ThirdPartyRoleResult, from: PartySelectionViewModel) {
        // Only the chosen role is carried into the person-info screen's context.
        navigateToPersonInfo(TalbeVoContext(result.role))
    }

    override fun onResult(result: TalbeVoResult, from: PersonInfoPresenter) {
        // Copies the result fields in the order the ThirdPartyPerson constructor takes them, role
        // first; a reordering here would silently swap values of the same type.
        listener?.onPersonSelected(ThirdPartyPerson(result.role,
                result.firstName, result.lastName, result.zipcode, result.city, result.insurerName, result.licensePlate, result.fledOrNotIdentified), this)
    }

    override fun getFragment(): Fragment {
        // Returns the router's own fragment, so the screens pushed in start are shown inside it.
        return router.fragment
    }

    override fun start() {
        router.setOnBackListener { router.navigateBack() }
        // Reports null so the listener can tell a closed flow apart from a completed selection.
        router.setOnCloseListener { listener?.onPersonSelected(null, this) }
        router.push(createPersonInfoScreen())
    }

    init {
        App.component().inject(this)
    }

    interface PersonInfoListener {
        fun onPersonSelected(person: ThirdPartyPerson?, from: PersonInfoCoordinator)
    }
}
