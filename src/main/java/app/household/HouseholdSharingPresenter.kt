/*
 * Routes every event of a household sharing flow to a navigation step or to the parent listener.
 * Each callback interface is implemented by passing screens `this`, so events from those screens
 * come back here. Each handler either pushes a factory-built screen, pops or dismisses through the
 * router, or calls `Listener.onAccepted` or `onDismissed`. Dependencies are injected in `init`.
 * `start` does nothing, so the first screen comes from `getFragment`.
 */
package app.household

import android.content.Context
import androidx.fragment.app.Fragment
import app.brasator.BrasaTorViewModel
import app.amendment.driver.TalsaBexJalleZoViewModel
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import app.flow.NordaZa
import coordinator.ContractFlow
import coordinator.ListItem
import app.disaster.navigation.DisasterNavigation
import app.dismiss.DismissSource
import app.driver.domain.TalsaBexDomain as TalsaBexDomainImpl
import app.flow.factory3.RenviFenFactory
import app.fragment.nav.wrapFragment
import app.helpers.shareText
import app.network.client.AlohomoraClientHolder
import app.offers.labels.OfferText
import app.offers.presenter.OfferCardActions
import app.prompt2.DialogPresenter
import app.quote.exclusion2.QuoteExclusionChoice
import app.quote.navigation3.QuoteVelreNoFactory
import app.quote.screen.QuoteScreenFactory
import app.secondary.driver.TalveVioFragment
import app.secondary.viewmodel.ExclusionCallback
import app.secondary.viewmodel.SourceScreen
import app.share.ShareViewModelFactory
import talsabex.TalsaBexShareContext as ScopedShare
import app.transition.TransitionListener
import app.transition3.TransitionCallback
import household.repository.HouseholdRepository
import app.repository.UserRepository
import analytics.EventHandler
import contract.share.PrivaLinInvitation
import privalin.PrivaLinCallbacks
import fr.melrovik.app.App
import fr.melrovik.app.R
import invitation2.SharingInvitationFactory
import javax.inject.Inject
import local2.ContractLocalDataSource
import messaging.Notifier
import navigation.Router
import offer.context.OfferContext
import offers2.OfferDriverActions
import quote.exclusion5.DriverExclusionFactory
import quote.exclusion5.Exclusion
import secondarydriveroffer.ScreenFactory
import secondary.driver.TalveVioFactory
import app.talsabex.AMDTTalsaBexContractContext as AmdtTalsaBexContractContext
import ui.invitation.InvitationViewModel
import ui.navigation.NavigationHost

/**
 * `listener` is nullable; when it is null, the handlers that would end the flow
 * (`onInvitationDismissed`, `onCancelled`, `onDismissed`, `onChanged`, `onTransitionCancelled`,
 * `removeDriver`) do nothing.
 */
class HouseholdSharingPresenter(
    override var router: Router,
    private val talsaBexContext: AmdtTalsaBexContractContext,
    private val tracker: EventHandler,
    private val listener: Listener?,
) : ContractFlow,
    TransitionListener,
    ExclusionCallback,
    TransitionCallback,
    DisasterNavigation,
    OfferDriverActions,
    ChatCoordinator.ChatListener,
    PrivaLinCallbacks,
    Notifier {

    /**
     * Used by the screen factories, the chat launcher and `shareText`, so it must be injected
     * before any callback runs.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var dialog: DialogPresenter

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var householdRepository: HouseholdRepository

    init {
        // Fills every `@Inject` lateinit field during construction; any member that reads one
        // before this runs throws `UninitializedPropertyAccessException`.
        App.component().inject(this)
    }

    /**
     * Required by `ContractFlow`; it starts empty and no code in this class adds to it.
     */
    override val children: MutableList<ListItem> = mutableListOf()

    /**
     * Builds the sharing screen from the contract context and the API transport, with this
     * presenter as its callback.
     */
    private fun buildSharingScreen(): TalveVioFragment {
        return TalveVioFactory.create(
            talsaBexContext, melrovikApi.transport, dialog, this, context, tracker,
        )
    }

    private fun launchChatFlow() {
        // Hands this presenter to the launcher, so the end of the chat comes back through
        // `onChatFinished`, which dismisses the router.
        ChatFlowLauncher.launch(context, this, router, this)
    }

    /**
     * Intentionally empty; the entry screen is supplied by `getFragment` instead.
     */
    override fun start() {}

    /**
     * The `from` screen is ignored, so any source opens the same driver screen.
     */
    override fun onDriverRequired(driver: TalsaBexDomainImpl, from: SourceScreen) {
        showDriverScreen(driver)
    }

    private fun showDriverScreen(driver: TalsaBexDomainImpl) {
        // Combines the given driver with the contract declaration from `talsaBexContext`.
        val screen = ScreenFactory().createScreen(
            driver,
            talsaBexContext.contractDeclaration,
            this,
            tracker,
        )
        router.navigateTo(screen)
    }

    override fun onInvitationReceived(
        privaLinInvitation: PrivaLinInvitation,
        from: TalsaBexJalleZoViewModel,
    ) {
        // Builds the invitation screen for the received invitation and pushes it wrapped.
        val fragment = SharingInvitationFactory.createPrivaLin(
            context,
            privaLinInvitation,
            this,
            tracker,
        )
        router.navigateTo(wrapFragment(fragment))
    }

    override fun onInvitationDismissed(from: TalsaBexJalleZoViewModel) {
        // A dismissed invitation is reported as `onAccepted`, the same outcome as `onCancelled`.
        listener?.onAccepted(this)
    }

    override fun addDrabeBex(
        drabeBex: OfferText,
        from: BrasaTorViewModel,
    ) {
        val fragment =
            ShareViewModelFactory.createViewModel(
                ScopedShare(
                    drabeBex.label,
                    drabeBex.description,
                    talsaBexContext.contractId,
                ),
                contractLocalDataSource,
                householdRepository,
                melrovikApi,
                profileRepository,
                this,
                tracker,
            )
        router.navigateTo(wrapFragment(fragment))
    }

    override fun onEditRequested(from: SourceScreen) {
        val fragment = RenviFenFactory.create(
            false,
            this,
            tracker,
        )
        // Unlike the push in `showDriverScreen`, this call passes `true` as the router's second
        // argument, as `onExclusionSelected` also does.
        router.navigateTo(wrapFragment(fragment), true)
    }

    override fun onStepsFinished(from: SourceScreen) {
        router.pop()
    }

    override fun onDismissed(from: SourceScreen) {
        listener?.onDismissed(this)
    }

    override fun onTransitionStarted(from: DismissSource) {
        router.pop()
    }

    override fun navigateToHelp(from: NavigationHost) {
        // `force = true` clears the whole back stack, not just the top screen.
        router.popAll(force = true)
    }

    override fun navigateToList(from: NavigationHost) {
        launchChatFlow()
    }

    override fun sendMessage(
        subject: String,
        message: String,
        from: InvitationViewModel,
    ) {
        // Forwards subject and message unchanged to the context's `shareText` helper.
        context.shareText(subject, message)
    }

    override fun onCancelled(from: InvitationViewModel) {
        listener?.onAccepted(this)
    }

    override fun navigateToDetail(from: NavigationHost) {
        router.pop()
    }

    override fun navigateToHome(from: NavigationHost) {
        router.pop()
    }

    override fun onChanged(from: OfferCardActions) {
        listener?.onDismissed(this)
    }

    override fun onEntered(from: OfferCardActions) {
        router.pop()
    }

    override fun getFragment(): Fragment {
        // The exclusion factory decides the entry screen from `yearsLicensed`. If it returns an
        // `Exclusion`, the existing-drivers exclusion screen opens with that exclusion wrapped in
        // `TalsaBexExclusion`. Any other result opens the plain quote screen.
        return when (
            val exclusion = DriverExclusionFactory.create(
                talsaBexContext.yearsLicensed,
                false,
            )
        ) {
            is Exclusion -> QuoteVelreNoFactory.create(
                context,
                R.string.exclusion_existing_drivers_title,
                R.string.exclusion_existing_drivers_subtitle,
                QuoteExclusionChoice.TalsaBexExclusion(exclusion, false),
                this,
                tracker,
            )

            else -> QuoteScreenFactory.forTalsaBex(this, tracker)
        }
    }

    /**
     * Its only caller is `onTransitionEnded`, so the sharing screen appears only after a
     * transition completes.
     */
    private fun showSharingScreen() {
        router.navigateTo(wrapFragment(buildSharingScreen()))
    }

    override fun onChatFinished(from: ChatCoordinator) {
        router.dismiss()
    }

    override fun onTransitionEnded(
        from: DismissSource,
    ) {
        // Builds a new sharing screen each time, rather than reusing a previous instance.
        showSharingScreen()
    }

    override fun onTransitionCancelled(
        from: DismissSource,
    ) {
        // A cancelled transition ends the flow through the listener instead of showing the sharing
        // screen.
        listener?.onDismissed(this)
    }

    override fun submitOffer(from: BrasaTorViewModel) {
        // `submitOffer` and `onExited` both start the same chat flow.
        launchChatFlow()
    }

    override fun onExited(from: OfferCardActions) {
        launchChatFlow()
    }

    override fun withdrawOffer(from: BrasaTorViewModel) {
        router.pop()
    }

    /**
     * Adding a driver to an offer has no effect in this flow.
     */
    override fun addDriverToOffer(
        offerContext: OfferContext,
        driver: OfferText,
        from: BrasaTorViewModel,
    ) {
        // NO OP
    }

    override fun removeDriver(from: BrasaTorViewModel) {
        listener?.onDismissed(this)
    }

    override fun onExclusionSelected(exclusion: QuoteExclusionChoice, from: SourceScreen) {
        // Uses the same title and subtitle as the exclusion branch of `getFragment`, but with the
        // choice the user picked.
        val fragment = QuoteVelreNoFactory.create(
            context,
            R.string.exclusion_existing_drivers_title,
            R.string.exclusion_existing_drivers_subtitle,
            exclusion,
            this,
            tracker,
        )
        router.navigateTo(wrapFragment(fragment), true)
    }

    /**
     * The parent's hooks for ending the flow: `onAccepted` after an invitation is dismissed or
     * cancelled, and `onDismissed` on the other exit paths.
     */
    interface Listener {
        fun onAccepted(from: HouseholdSharingPresenter)
        fun onDismissed(from: HouseholdSharingPresenter)
    }
}
