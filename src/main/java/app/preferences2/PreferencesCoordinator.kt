/*
 * Runs the profile and settings navigation flow. It makes the profile screen the root of the
 * router, then reacts to callbacks from the screens and child coordinators it creates. It pushes
 * or pops fragments, starts child coordinators, or reports an outcome to its own Listener. Each
 * child coordinator is attached to children, pushed with a pop callback that detaches it, and then
 * started. When listener is null, the callbacks that only forward to it do nothing.
 */
package app.preferences2

import android.content.Context
import android.provider.Settings
import app.actions.OrderActionListener
import app.analytics.GlobalTracker
import app.authent.login.AuthentUseCase
import auth.usecase.CleanUserUseCase
import app.biometric2.BiometricAuthenticator
import app.chat.factory.ChatComponentFactory
import app.consent.listener.ConsentListener
import app.consents.ConsentsBaseViewModel
import app.database.AppDatabase
import app.deals.coordinator.DealsConfirmationCoordinator
import app.dialog2.DialogController
import app.device.BiometricModule
import app.helpers.launchUriString
import app.helpers.openAppStore
import app.helpers.openNotificationSettings
import app.helpers.shareText
import app.memberdetail.BeneficiaryId
import app.memberdetail.factory.MemberDetailFactory
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import navigation.FlowController
import navigation.Router
import app.network.client.AlohomoraClientHolder
import app.phone.PhoneUpdateCallbacks
import app.profile.detail.BaseProfileDetailViewModel
import app.profile.flow.ProfileFlowPresenter
import app.profile2.ProfileScreenFactory
import app.repository.ServicesAvailabilityRepository
import app.repository.UserRepository
import app.settings3.UserPreferences
import app.sponsorship.SponsorshipCoordinator
import statistics2.StatisticsRepository
import app.userkey.UserKeyHolder
import app.views.debug.DebugCoordinator
import app.checkbox.AvatarColor
import app.navigation16.NavigationListener
import navigation.callbacks2.NavigationListener as NavigationListenerCallbacks
import consent2.ConsentType
import documents.legal.LegalLink
import featureflags.ConsentsFlag
import fr.melrovik.app.App
import invitation.InvitationListener
import invitation2.SharingInvitationFactory
import io.didomi.sdk.Didomi
import javax.inject.Inject
import local2.ContractLocalDataSource
import memberdetail.viewmodel.MemberDetailViewModel
import messaging.Notifier
import appsettings.AppSettingsViewModelFactory
import contract.share.PrivaLinInvitation
import profile.viewmodel.BaseProfileViewModel
import region.CountryDetector
import settings.SettingsViewModelBase
import ui.invitation.InvitationViewModel
import webview2.WebViewFragment

/**
 * Implements many callback interfaces, so every screen and child coordinator it creates can take
 * this one object as its callback receiver.
 */
class PreferencesCoordinator(
    override var router: Router,
    private val container: DialogController?,
    private val listener: Listener?
) : ContractFlow,
    OrderActionListener,
    NavigationListener,
    NavigationListenerCallbacks,
    DebugCoordinator.Listener,
    ConsentListener,
    DealsConfirmationCoordinator.Listener,
    SponsorshipCoordinator.Listener,
    PhoneUpdateCallbacks,
    InvitationListener,
    Notifier {

    init {
        // Field injection runs during construction, so the lateinit fields below are set before
        // start() or any callback reads them.
        App.component().inject(this)
    }

    /**
     * Has no backing field and is read through router on each access, so it follows whichever
     * router is currently assigned.
     */
    val fragmentManager
        get() = router.fragmentManager

    @Inject
    internal lateinit var context: Context

    @Inject
    internal lateinit var userMode: UserKeyHolder

    @Inject
    lateinit var tracker: GlobalTracker

    @Inject
    lateinit var appPreferencesLocalDataSource: UserPreferences

    @Inject
    lateinit var biometricManager: BiometricAuthenticator

    @Inject
    internal lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var cleanUserUseCase: CleanUserUseCase

    @Inject
    lateinit var authentUseCase: AuthentUseCase

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var statisticsRepository: StatisticsRepository

    @Inject
    lateinit var regionProvider: CountryDetector

    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var servicesAvailabilityRepository: ServicesAvailabilityRepository

    /**
     * Holds the child coordinators that are still on the stack. Entries are added by
     * attachCoordinator and removed by the pop callbacks passed to router.push.
     */
    override val children: MutableList<ListItem> = mutableListOf()

    override fun onAccepted(from: ConsentsBaseViewModel) {
        router.pop()
    }

    override fun onOpen(from: BaseProfileViewModel) {
        // Reports onClosed, the same outcome that onDeclined, onBack, onFlowAborted and
        // onCoordinatorAttached report.
        listener?.onClosed(this)
    }

    override fun onSelect(id: String, avatarColor: AvatarColor, from: BaseProfileViewModel) {
        // Builds the member detail screen for the chosen member and passes this coordinator to it,
        // which connects the member detail callbacks below.
        val fragment = MemberDetailFactory.create(
            context,
            BeneficiaryId.Member(
                id, avatarColor
            ),
            appDatabase, melrovikApi, profileRepository, contractLocalDataSource, servicesAvailabilityRepository, this, tracker
        )
        router.push(fragment)
    }

    override fun onDismiss(from: BaseProfileViewModel) {
        listener?.onFinished(this)
    }

    override fun onWarning(from: BaseProfileViewModel) {
        // The country is detected when the chat is opened, and that value is passed into the chat
        // module.
        val chatModule = ChatComponentFactory.create(
            melrovikApi.httpClient,
            authentUseCase,
            profileRepository,
            regionProvider.detectCountry(),
            this,
            tracker
        )
        router.push(chatModule)
    }

    override fun onShare(from: BaseProfileViewModel) {
        // Gets a new FlowController rather than this.router, with standalone navigation mode,
        // unlike the other child coordinators, which share this router.
        val coordinator = DebugCoordinator(
            router = FlowController(),
            NavigationMode.standalone,
            tracker = tracker,
            listener = this
        )
        // The child is registered before it is pushed and removed only in its onPop. This keeps
        // children holding the coordinators still on the stack.
        attachCoordinator(coordinator)
        router.push(coordinator) { detachCoordinator(coordinator) }
        // The child is started only after it has been pushed onto the router.
        coordinator.start()
    }

    override fun onClose(from: BaseProfileViewModel) {
        // Shares this coordinator's router, so onExit popping that router removes the sponsorship
        // entry and runs its detach callback.
        val coordinator = SponsorshipCoordinator(router, this, tracker)
        attachCoordinator(coordinator)
        router.push(coordinator) { detachCoordinator(coordinator) }
        coordinator.start()
    }

    override fun onExit(from: SponsorshipCoordinator) {
        this.router.pop()
    }

    override fun onInvitationSent(invitation: PrivaLinInvitation, from: MemberDetailViewModel) {
        val fragment = SharingInvitationFactory.createPrivaLin(context, invitation, this, tracker)
        router.push(fragment)
    }

    override fun onInvitationsLoaded(from: MemberDetailViewModel) {
        router.pop()
    }

    /**
     * Removing a member starts no navigation from this coordinator.
     */
    override fun onMemberRemoved(memberId: Long, from: MemberDetailViewModel) {
    }

    override fun onCancelled(from: InvitationViewModel) {
        router.pop()
    }

    override fun sendMessage(subject: String, message: String, from: InvitationViewModel) {
        // Shares through the injected context. The invitation screen stays on the stack until
        // onCancelled pops it.
        context.shareText(subject, message)
    }

    override fun updatePhone(from: BaseProfileDetailViewModel, onPhoneUpdateSuccess: () -> Unit) {
        val patrimonyCoordinator =
            ProfileFlowPresenter(router, PhoneUpdateCallback(onPhoneUpdateSuccess, this), tracker)
        attachCoordinator(patrimonyCoordinator)
        router.push(patrimonyCoordinator) { detachCoordinator(patrimonyCoordinator) }
        patrimonyCoordinator.start()
    }

    override fun onPhoneUpdateDismissed(from: BaseProfileDetailViewModel) {
        // Dismissing the phone update opens the deals confirmation flow. Its outcomes come back
        // through onFlowAborted, onFlowCompleted, onFlowDismissed and onFlowClosed.
        val transferCoordinator = DealsConfirmationCoordinator(coordinatorHost = router, coordinatorListener = this, eventHandler = tracker)
        attachCoordinator(transferCoordinator)
        router.push(transferCoordinator) { detachCoordinator(transferCoordinator) }
        transferCoordinator.start()
    }

    override fun onPhoneUpdateCancelled(from: BaseProfileDetailViewModel) {
        router.pop()
    }

    override fun onBiometricRequested(from: BaseProfileViewModel) {
        // The biometric screen gets the stored preferences and the user key holder as well as this
        // coordinator as its listener.
        val fragment = BiometricModule.createBiometricPresenter(
            context, biometricManager, appPreferencesLocalDataSource, userMode, this, tracker
        )
        router.push(fragment)
    }

    override fun onInfo(from: BaseProfileViewModel) {
        // Clears the old user key and turns back navigation on. Nothing is pushed or popped.
        userMode.clearOldUserKey()
        this.router.setBackEnabled(true)
    }

    override fun start() {
        // Builds the profile screen with this coordinator as its listener, so the profile
        // callbacks in this class come back here.
        val fragment = ProfileScreenFactory.createProfileModule(
            userMode, appDatabase, melrovikApi.httpClient, cleanUserUseCase, authentUseCase, profileRepository,
            statisticsRepository, contractLocalDataSource, this, tracker
        )
        // setRootFragment is used instead of push, so the profile screen becomes the base of this flow's
        // stack.
        this.router.setRootFragment(fragment)
    }

    override fun onDeclined(from: ConsentsBaseViewModel) {
        listener?.onClosed(this)
    }

    override fun onFlowAborted(from: DealsConfirmationCoordinator) {
        listener?.onClosed(this)
    }

    override fun onFlowCompleted(from: DealsConfirmationCoordinator) {
        // Completion does not close the flow. It asks the parent for another coordinator through
        // onCoordinatorRequested.
        listener?.onCoordinatorRequested(this)
    }

    override fun onFlowDismissed(from: DealsConfirmationCoordinator) {
        listener?.onReturned(this)
    }

    override fun onConsentUpdated(consent: ConsentType, from: ConsentsBaseViewModel) {
        val isEnabled = ConsentsFlag.isEnabled()
        // When the consents flag is off, a consent update does nothing here.
        if (isEnabled) {
            // The notice is shown from the onReady callback, so it waits until the consent SDK
            // reports ready.
            Didomi.getInstance().onReady {
                // The activity is read from the router's fragment when the callback runs, not when
                // the consent was updated.
                Didomi.getInstance().forceShowNotice(router.fragment.activity)
            }
        }
    }

    override fun onFlowClosed(from: DealsConfirmationCoordinator) {
        router.pop()
    }

    override fun onDismiss(from: SettingsViewModelBase) {
        router.pop()
    }

    override fun onStart(from: SettingsViewModelBase) {
        context.openNotificationSettings()
    }

    override fun onRefresh(from: SettingsViewModelBase) {
        context.openAppStore()
    }

    override fun onError(from: SettingsViewModelBase) {
        val packageName = context.packageName
        // Opens the system app details screen for this app: for a package named a.b, the URI is
        // package:a.b.
        context.launchUriString("package:$packageName", Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    }

    override fun onNavigate(type: LegalLink, from: SettingsViewModelBase) {
        // Shows both close and back controls. The page reports back through onFromCompleted, which
        // pops it.
        val options = WebViewFragment.NavigationOptions(showClose = true, showBack = true)
        val fragment = WebViewFragment.create(type, this, tracker, options)
        router.push(fragment)
    }

    override fun onFromCompleted(from: WebViewFragment) {
        router.pop()
    }

    override fun onBack(from: SettingsViewModelBase) {
        listener?.onClosed(this)
    }

    /**
     * The callback names do not match what the code does: onCoordinatorDetached pops one entry
     * from this router, while onCoordinatorAttached closes the whole flow through the listener.
     */
    override fun onCoordinatorDetached(from: DebugCoordinator) {
        router.pop()
    }

    override fun onCoordinatorAttached(from: DebugCoordinator) {
        listener?.onClosed(this)
    }

    override fun onLoaded(from: SettingsViewModelBase) {
        // Pushes the app settings screen, built from the stored preferences, with this coordinator
        // as its listener.
        val fragment =
            AppSettingsViewModelFactory.create(
                appPreferencesLocalDataSource, this, tracker
            )
        router.push(fragment)
    }

    /**
     * Adapts the profile flow presenter's listener to this coordinator. It keeps the success
     * lambda given to updatePhone and the coordinator whose router it pops.
     */
    internal class PhoneUpdateCallback(
        private val back: () -> Unit,
        private val coordinator: PreferencesCoordinator
    ) : ProfileFlowPresenter.Listener {

        override fun onFinished(from: ProfileFlowPresenter) {
            // Reads coordinator.router when the call happens, so it pops whichever router the
            // coordinator holds at that time.
            coordinator.router.pop()
        }

        override fun onLoaded(from: ProfileFlowPresenter) {
            // Runs only the success lambda from updatePhone, without any navigation.
            this.back()
        }
    }

    /**
     * Outcomes sent to the parent: onClosed comes from several callbacks, onFinished only from
     * onDismiss of the profile screen, onReturned from onFlowDismissed and onCoordinatorRequested
     * from onFlowCompleted.
     */
    interface Listener {
        fun onFinished(from: PreferencesCoordinator)
        fun onClosed(from: PreferencesCoordinator)

        fun onReturned(preferencesCoordinator: PreferencesCoordinator)
        fun onCoordinatorRequested(preferencesCoordinator: PreferencesCoordinator)
    }
}
