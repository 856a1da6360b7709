/*
 * Runs a contact-required proposal step and routes the user on from it. The coordinator lazily
 * builds one proposal fragment that calls back into it, then answers those callbacks in one of
 * four ways: report completion to its Navigation, pop the router, open the privacy policy in a
 * dialog, or push a confirmation screen. Dependency injection in init must fill the injected
 * fields before the fragment or the dialog is built. Callers show the flow through getFragment,
 * because start does nothing.
 */
package renrilix.flow

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.authent.login.AuthentUseCase
import app.flow.NordaZa
import coordinator.ListItem
import app.dialog2.DialogController
import app.dialog2.DialogController.DialogType
import app.fragment.nav.FragmentWrappers
import app.housing2.AuthFlowStep
import navigation.FlowController
import navigation.Router
import app.network.client.AlohomoraClientHolder
import app.proposal.viewmodel.ContactRequiredProposalActions
import app.quote3.RenriLixDeclaration
import app.ui.validate.ConfirmationListener
import app.ui.validate.ContactRequiredFragmentFactory
import app.ui.validate.QuoteContactRequiredConfirmationFragment
import app.userkey.UserKeyHolder
import documents.legal.LegalLink
import fr.melrovik.app.App
import javax.inject.Inject
import navigation.callbacks2.NavigationListener
import quote.contactrequired.ContactRequiredProposalFragment
import quote.contactrequired.ProposalFragmentFactory
import quote.contactrequired.ProposalNavigation
import webview2.WebViewFragment

class RenriLixCoordinator(override var router: Router,
                          private val navigation: Navigation,
                          private val declaration: RenriLixDeclaration,
                          private val tracker: EventHandler)
    : NordaZa,
        ConfirmationListener,
        ProposalNavigation {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var userMode: UserKeyHolder

    @Inject
    lateinit var authentUseCase: AuthentUseCase

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    /**
     * getChildren returns this same mutable list rather than a copy, and nothing in this class
     * adds to it.
     */
    private val observers: MutableList<ListItem> = ArrayList()

    init {
        // Injection runs at construction, so the lateinit fields are set before getFragment or
        // onLeave reads them. Reading one before that would throw
        // UninitializedPropertyAccessException.
        App.component().inject(this)
    }

    /**
     * The owner implements this. It receives this coordinator when the flow ends, either from
     * onProceed or from onConfirmed.
     */
    interface Navigation {
        fun onRenriLixFinished(coordinator: RenriLixCoordinator)
    }

    /**
     * Created on the first getFragment call and reused after that. It needs userMode,
     * authentUseCase and melrovikApi, which are injected in init.
     */
    private val fragment: ContactRequiredProposalFragment by lazy {
        ProposalFragmentFactory.createFragment(
            declaration = declaration,
            userMode = userMode,
            authentUseCase = authentUseCase,
            melrovikApi = melrovikApi,
            navigation = this,
            tracker = tracker
        )
    }

    fun getChildren() = observers


    /**
     * Nothing is built here. The proposal fragment comes into being only on the first getFragment
     * call.
     */
    override fun start() {
    }


    override fun getFragment(): Fragment = this.fragment


    /**
     * Proceeding here and confirming in onConfirmed end the flow the same way: both pass this
     * coordinator to navigation.onRenriLixFinished.
     */
    override fun onProceed(from: ContactRequiredProposalActions) {
        navigation.onRenriLixFinished(this)
    }

    /**
     * Cancelling only pops the current screen. Navigation is not told the flow finished, so the
     * owner still treats it as running.
     */
    override fun onCancel(from: ContactRequiredProposalActions) = router.pop()

    /**
     * Shows the privacy policy in a dialog that runs its own FlowController. The web view is that
     * flow's root, so the only exit is dismissing it, which calls router.pop(animated = true).
     */
    override fun onLeave(from: ContactRequiredProposalActions) {
        val fc = FlowController()
        val dc = DialogController(context)
        // The dialog hosts fc's own navigation stack, so the web view lives inside the dialog
        // instead of on the main router's stack.
        dc.setDialogType(DialogType.NavigationType(fc.navigationController))

        val fragment = WebViewFragment.create(
            webViewType = LegalLink.PrivacyPolicy,
            navigation = object : NavigationListener {
                override fun onFromDismissed(from: WebViewFragment) {
                    router.pop(animated = true)
                }
            },
            tracker = tracker,
            navigationOptions = WebViewFragment.NavigationOptions(showBack = false)
        )

        // The root is set before the dialog is handed to the router, so the dialog opens with the
        // policy page already in place.
        fc.setRootFragment(fragment)

        router.navigateTo(dc)
    }

    override fun onRedirect(origin: AuthFlowStep, from: ContactRequiredProposalActions) {
        val fragment = ContactRequiredFragmentFactory.createFragment(
            origin = origin,
            navigation = this,
            tracker = tracker
        )
        // Passing this coordinator as navigation routes the new screen's callbacks, such as
        // onConfirmed, back here.
        router.push(FragmentWrappers.wrapFragment(fragment))
    }

    override fun onConfirmed(from: QuoteContactRequiredConfirmationFragment) {
        navigation.onRenriLixFinished(this)
    }


}
