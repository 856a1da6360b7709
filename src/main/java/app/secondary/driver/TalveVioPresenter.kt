/*
 * Coordinates a driver flow by turning each callback from its screens into one of three things: a
 * router move (push, pop, popToRoot or dismiss), a chat launch, or a report to the optional
 * TalsaBexListener. getFragment supplies the first screen, which is either an exclusion screen or
 * the start screen. Later screens are pushed as callbacks arrive. Origin records where the flow
 * started, and its single Quote variant carries the quote context and the OnboardingCallback used
 * when a driver is added to an offer. The lateinit context and dialog are field-injected in init.
 */
package app.secondary.driver

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.brasator.BrasaTorViewModel
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import coordinator.ContractFlow
import coordinator.ListItem
import app.disaster.navigation.DisasterNavigation
import app.disaster.navigation.DisasterNavigationHelper
import app.dismiss.DismissSource
import app.driver.domain.TalsaBexDomain as TalsaBexDomainImpl
import app.flow.factory3.RenviFenFactory
import app.offers.labels.OfferText
import app.offers.presenter.OfferCardActions
import app.prompt2.DialogPresenter
import app.quote.driver.DrabeBexQuoteContext
import app.quote.exclusion2.QuoteExclusionChoice
import app.quote.navigation3.QuoteVelreNoFactory
import app.quote.screens.QuoteScreenFactory
import navigation.Router
import app.secondary.factory.SecondaryFactory
import app.secondary.viewmodel.ExclusionCallback
import app.secondary.viewmodel.SourceScreen
import app.quote.screen.QuoteScreenFactory as StartScreenFactory
import app.fragment.nav.wrapFragment
import app.transition.TransitionListener
import app.transition3.TransitionCallback
import driverAge.DriverProfile
import fr.melrovik.app.App
import fr.melrovik.app.R
import offer.context.OfferContext
import offers2.OfferDriverActions
import onboarding.OnboardingCallback
import quote.exclusion5.DriverExclusionFactory
import quote.exclusion5.Exclusion
import ui.navigation.NavigationHost
import javax.inject.Inject

class TalveVioPresenter(
    override val router: Router,
    private val origin: Origin,
    private val tracker: EventHandler,
    private val listener: TalsaBexListener?
) : ContractFlow,
    TransitionListener,
    ExclusionCallback,
    TransitionCallback,
    DisasterNavigation,
    OfferDriverActions,
    ChatCoordinator.ChatListener {

    /**
     * context and dialog are lateinit; reading either before it is set throws
     * UninitializedPropertyAccessException, which affects getFragment and createQuoteScreen.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var dialog: DialogPresenter

    init {
        // Running this in init means injection has happened once the constructor returns, which
        // getFragment, showDialog and createQuoteScreen rely on.
        App.component().inject(this)
    }

    /**
     * children returns this same list rather than a copy, so edits through children change offers.
     */
    private val offers = mutableListOf<ListItem>()

    override val children: MutableList<ListItem> get() = offers

    override fun addDriverToOffer(offerContext: OfferContext, driver: OfferText, from: BrasaTorViewModel) {
        // The single-branch when is exhaustive over the sealed Origin and smart-casts it to Quote,
        // exposing drabeBexUserCase.
        when (origin) {
            is Origin.Quote -> {
                origin.drabeBexUserCase.presentOffer(offerContext, driver)
                // The listener is told only after the offer is presented; with a null listener
                // nothing is reported.
                listener?.onFinished(this)
            }
        }
    }

    override fun addDrabeBex(drabeBex: OfferText, from: BrasaTorViewModel) {
        // drabeBex is not used; the only effect is onDriverAdded, and there is no effect at all
        // when listener is null.
        listener?.onDriverAdded(this)
    }

    override fun onExclusionSelected(exclusion: QuoteExclusionChoice, from: SourceScreen) {
        // Same factory call as the exclusion branch of getFragment, but with the exclusion the
        // user chose; the result is wrapped before pushing.
        router.push(QuoteVelreNoFactory.create(context, R.string.deals_help_exclusion_details_subtitle, R.string.deals_help_exclusion_proceed_subtitle, exclusion, this, tracker).wrapFragment(), true)
    }

    override fun navigateToList(from: NavigationHost) {
        showDialog()
    }

    override fun navigateToHelp(from: NavigationHost) {
        // Unlike the other navigation callbacks, help returns to the router's root rather than
        // popping one screen.
        router.popToRoot(true)
    }

    override fun submitOffer(from: BrasaTorViewModel) {
        showDialog()
    }

    override fun withdrawOffer(from: BrasaTorViewModel) {
        router.pop()
    }

    override fun navigateToDetail(from: NavigationHost) {
        router.pop()
    }

    override fun navigateToHome(from: NavigationHost) {
        router.pop()
    }

    override fun removeDriver(from: BrasaTorViewModel) {
        listener?.onFinished(this)
    }

    /**
     * These three overrides only forward to the ContractFlow defaults.
     */
    override fun detachCoordinator(item: ListItem) {
        super.detachCoordinator(item)
    }

    override fun attachCoordinator(item: ListItem) {
        super.attachCoordinator(item)
    }

    override fun stopAllCoordinators() {
        super.stopAllCoordinators()
    }

    override fun onChatFinished(from: ChatCoordinator) {
        router.dismiss()
    }

    override fun onExited(from: OfferCardActions) {
        showDialog()
    }

    override fun onEntered(from: OfferCardActions) {
        router.pop()
    }

    override fun onChanged(from: OfferCardActions) {
        listener?.onFinished(this)
    }

    private fun showDialog() {
        // navigateToList, submitOffer and onExited all lead here; onChatFinished later dismisses
        // through the same router.
        ChatFlowLauncher.launch(context, this, currentRouter(), this)
    }

    override fun onDriverRequired(driver: TalsaBexDomainImpl, from: SourceScreen) {
        showDriverQuote(driver)
    }

    override fun onTransitionStarted(from: DismissSource) {
        router.pop()
    }

    override fun onTransitionCancelled(from: DismissSource) {
        listener?.onFinished(this)
    }

    override fun onStepsFinished(from: SourceScreen) {
        router.pop()
    }

    override fun onTransitionEnded(from: DismissSource) {
        // This is the only path to the quote screen, and it reads the injected dialog and context.
        navigateToQuote()
    }

    override fun onDismissed(from: SourceScreen) {
        listener?.onFinished(this)
    }

    private fun currentRouter(): Router = router

    override fun onEditRequested(from: SourceScreen) {
        // Origin.Quote is the only Origin subclass, since the when at getFragment compiles
        // without else, so this flag is always true.
        val flow = RenviFenFactory.create(origin is Origin.Quote, this, tracker)
        router.push(flow.wrapFragment(), true)
    }

    /**
     * Nothing runs here; the first screen comes from getFragment.
     */
    override fun start() {
    }

    // Shows the exclusion screen when the driver falls under an exclusion, otherwise the regular first screen
    override fun getFragment(): Fragment {
        // The flag is true for every Origin, since Quote is the only subclass; the driver total is
        // the other input.
        val exclusion = DriverExclusionFactory.create(
            origin.context.total,
            when (origin) {
                is Origin.Quote -> true
            }
        )
        // Any result that is not an Exclusion falls through to the start screen.
        return if (exclusion is Exclusion) {
            QuoteVelreNoFactory.create(context, R.string.deals_help_exclusion_details_subtitle, R.string.deals_help_exclusion_proceed_subtitle, QuoteExclusionChoice.TalsaBexExclusion(exclusion, true), this, tracker)
        } else {
            StartScreenFactory.forTalsaBex(this, tracker)
        }
    }

    override fun navigateToResult(from: NavigationHost) {
        // Which screen follows is decided by DisasterNavigationHelper, given this presenter and
        // the calling host.
        DisasterNavigationHelper.handleFrom(this, from)
    }

    private fun showDriverQuote(driver: TalsaBexDomainImpl) {
        when (origin) {
            is Origin.Quote -> {
                // Inside this branch context is smart-cast to DrabeBexQuoteContext, which
                // is what exposes offerDeclaration.
                val screen = SecondaryFactory().createScreen(driver, origin.context.offerDeclaration, this, tracker)
                // Pushed without wrapFragment or a second argument, unlike the exclusion and edit
                // screens.
                router.push(screen)
            }
        }
    }

    private fun navigateToQuote() {
        router.push(createQuoteScreen())
    }

    /**
     * fromOffer is always true, for the same reason as the flag in onEditRequested.
     */
    private fun createQuoteScreen(): TalveVioFragment = QuoteScreenFactory.createQuoteScreen(
        talveVioContext = origin.context,
        dialog = dialog,
        listener = this,
        tracker = tracker,
        context = context,
        fromOffer = origin is Origin.Quote
    )

    /**
     * onDriverAdded comes only from addDrabeBex; onFinished is sent from five callbacks, among
     * them addDriverToOffer, removeDriver and onDismissed.
     */
    interface TalsaBexListener {

        fun onDriverAdded(talveVioCoordinator: TalveVioPresenter)

        fun onFinished(from: TalveVioPresenter)
    }

    /**
     * Quote narrows context to DrabeBexQuoteContext while Origin code sees only a
     * DriverProfile.
     */
    sealed class Origin(open val context: DriverProfile) {

        /**
         * As a data class, two Quote origins are equal when both context and drabeBexUserCase are
         * equal.
         */
        data class Quote(override val context: DrabeBexQuoteContext, val drabeBexUserCase: OnboardingCallback) :
            Origin(context)
    }
}
