/*
 * Coordinates the screens for one offer. It picks a storage for the offer kind, builds the root
 * fragment from it, and answers navigation requests from the offer screens by opening popups,
 * dialogs or pushed screens on the shared Router. Requests for detail, onboarding, quote and chat
 * go through a small sealed InternalWorkflow dispatch, while the other requests build their
 * screens in place. Child flows with their own lifecycle (onboarding, declaration, purchase,
 * driver and help) are attached before they are shown and detached in the dialog or push close
 * callback. Many listener callbacks only re-enable back navigation or pop screens.
 */
package app.offer10

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import app.authent.login.AuthentUseCase
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import app.claims.view.ClaimsView
import app.declaration3.DeclarationFlow
import app.device2.TelreRixRepository
import app.dialog10.PopupFragment
import app.dialog2.DialogController
import app.dialog2.DialogSpec
import app.documents.viewer.DocumentViewerInjector
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import app.driver.detail.DetailScreenFactory
import app.faq.FaqFragment
import app.flow.callbacks2.FlowListener
import app.fragment.nav.FragmentWrappers
import app.insurance3.Variability
import app.monitor.GlobalMonitor
import app.navigation.listeners.NavigationListener as ListenerNavigationListener
import app.offer.OfferMobileStorage
import app.offer.builder.OfferBuilder
import app.offer.detail3.BaseOfferDetailViewModel
import app.offer.driver.OfferDrabeBexDetailsFactoryContext as DrabeBexDetailsFactoryContext
import app.offer.variability.VariabilityContext
import app.offer.motor.OfferMotoStorage
import offer.variability.OfferEditContext
import offer.variability.OfferVariabilityEditable
import app.offer6.OfferNavigator
import app.offer9.OfferModule
import app.offers.labels.OfferText
import app.offers.onboarding.OnBoardingContext
import app.promo.listener.SourceListener
import app.quote.choice.ChoiceNavigator
import app.quote.driver.DrabeBexQuoteContext
import app.quote.navigation2.NavigationFactory
import app.quote.view2.QuoteOfferView
import app.lanrofen.listener.ReusableFileListener
import app.setup.SetupStateSource
import app.tabs.DeeplinkHandler
import app.tracking3.ContractDetailsTracker2
import app.tracking3.QuoteIdTracker
import app.ui.flow.FlowBuilder
import app.userkey.UserKeyHolder
import app.variability.callbacks.VariabilityListener
import app.workflow.PurchaseWorkflowCoordinator
import app.page.DialogFactory
import documents.legal.LegalLink
import documents.viewer.DocumentPresenter
import driver5.DrabeBexFlow
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import fr.melrovik.app.App
import javax.inject.Inject
import local2.QuoteLocalDataSource
import local2.StatisticsLocalDataSource2
import navigation.callbacks2.NavigationListener
import offer.OfferFactory
import offer.context.Offer
import offer.context.OfferContext
import offer.detail.OfferDetailPresenter
import offer.detail2.OfferDetailFragment
import offerdetail2.OfferDetailItem
import offer.exclusion2.OfferExclusionFactory
import offer.exclusion2.OfferExclusionFragment
import offer.exclusion2.OfferExclusionListener
import variability2.VariabilityActions
import offer3.OfferHouseStorage
import prilatro.PrilaTroStorage
import onboarding.OnboardingCallback
import onboarding2.OnboardingPresenter
import preferences.UniverseAccessPreferences
import provider.ContentProvider
import quotes.SubscriptionQuote
import navigation.FlowController
import navigation.Router
import ui.offer2.OfferDeclarationCarContext
import variability3.VariabilityCoordinator
import webview2.WebViewFragment

/**
 * Implements the contract-flow, view, navigator and several child-flow listener interfaces, so
 * this one instance is passed as the listener to most screens and flows it creates. navigation
 * decides whether start installs the root fragment itself (standalone) or a host asks for it
 * through getFragment (withNavigation). deeplinkListener may be null and is only forwarded to the
 * purchase workflow.
 */
class OfferCoordinator(
  override var router: Router,
  private val navigation: NavigationMode,
  private val offerContext: OfferContext,
  private val offerDeclarationContext: Offer,
  private val deeplinkListener: DeeplinkHandler?,
  private val tracker: QuoteIdTracker
) : ContractFlow, QuoteOfferView, OfferNavigator,
  PurchaseWorkflowCoordinator.Listener, FlowListener,
  OfferExclusionListener, ChatCoordinator.ChatListener,
  DeclarationFlow.Listener {

  @Inject
  lateinit var context: Context

  @Inject
  lateinit var billingManager: TelreRixRepository

  @Inject
  lateinit var appSharedPreferences: UniverseAccessPreferences

  @Inject
  lateinit var translations: ChoiceNavigator

  @Inject
  lateinit var remoteConfig: UserKeyHolder

  @Inject
  lateinit var navigator: QuoteLocalDataSource

  @Inject
  lateinit var dialogLauncher: GlobalMonitor

  @Inject
  lateinit var permissionChecker: StatisticsLocalDataSource2

  @Inject
  lateinit var driverSession: AuthentUseCase

  /**
   * Backing store for children, which starts empty. showSubscriptionQuote searches it for an open
   * onboarding presenter.
   */
  private val workflows: MutableList<ListItem> = mutableListOf()

  init {
    // Runs after workflows is created and before offerFlow, following declaration order. offerFlow
    // uses only constructor values, so it does not depend on this injection.
    App.component().inject(this)
  }

  /**
   * Chosen once per coordinator from the offer kind. Each kind gets its own storage, built from
   * the shared offerContext and that kind's declaration. createFlowFragment later checks this
   * storage type, not the Offer, to pick the screen factory.
   */
  private val offerFlow: ContentProvider = when (offerDeclarationContext) {
    is Offer.CarOffer -> PrilaTroStorage(
      offerContext,
      offerDeclarationContext.declaration
    )
    is Offer.HousingOffer -> OfferHouseStorage(
      offerContext,
      offerDeclarationContext.declaration
    )
    is Offer.MotoOffer -> OfferMotoStorage(
      offerContext,
      offerDeclarationContext.declaration
    )
    is Offer.SmartphoneOffer -> OfferMobileStorage(
      offerContext,
      offerDeclarationContext.declaration
    )
  }

  /**
   * This returns the live workflows list, so readers such as showSubscriptionQuote see children as they
   * are added and removed.
   */
  override val children: MutableList<ListItem>
    get() = workflows

  /**
   * Requests handled by handleWorkflow. The data classes carry the arguments their start method
   * needs, and Dismiss carries none.
   */
  private sealed class InternalWorkflow {
    data class OfferDetails(
      val offerDetailContext: OfferDetailItem,
      val selectedOffer: String
    ) :
      InternalWorkflow()

    data class OnBoarding(
      val origin: OnboardingPresenter.Origin,
      val onBoardingContext: OnBoardingContext,
      val didFinish: ((OnboardingPresenter.Choice) -> Unit)?
    ) : InternalWorkflow()

    object Dismiss : InternalWorkflow()

    data class Subscription(val quote: SubscriptionQuote) : InternalWorkflow()
  }

  // Car and housing offers are built by their own screen factory.
  private fun createFlowFragment(): Fragment {
    // Motorbike and smartphone storages fall to the else branch and use OfferModule. Each call
    // returns a new fragment, with this coordinator passed in.
    return when (offerFlow) {
      is PrilaTroStorage,
      is OfferHouseStorage -> OfferFactory().createOffer(offerFlow, tracker, this)
      else -> OfferModule().createOffer(offerFlow, tracker, this)
    }
  }

  /**
   * showOfferDetail, navigateToOfferDetail, startOnBoarding, showQuote, hideLoading and some
   * listener callbacks all route through this dispatch.
   */
  private fun handleWorkflow(internalWorkflow: InternalWorkflow) {
    when (internalWorkflow) {
      is InternalWorkflow.OfferDetails -> startOfferDetail(
          internalWorkflow.offerDetailContext,
          internalWorkflow.selectedOffer
        )
      // Dismiss opens the chat flow through showFinishDialog. hideLoading, navigateToSummary, the
      // onboarding chat request and the payment navigator's exit all end up here.
      InternalWorkflow.Dismiss -> showFinishDialog()
      is InternalWorkflow.OnBoarding -> startOnBoarding2(
          internalWorkflow.origin,
          internalWorkflow.onBoardingContext,
          internalWorkflow.didFinish
        )
      is InternalWorkflow.Subscription -> startSubscription(internalWorkflow.quote)
    }
  }

  private fun showFinishDialog() {
    // The coordinator is passed in two argument slots. As ChatCoordinator.ChatListener it receives
    // onChatFinished, which pops one screen off the router.
    ChatFlowLauncher.launch(
      context, this, router,
      this
    )
  }

  private fun startOfferDetail(
    offerDetailContext: OfferDetailItem,
    selectedOffer: String
  ) {
    // Builds the detail screen. Each change of source re-enables back navigation on the router.
    val detailFragment =
      OfferBuilder.createViewModel(
        context,
        offerDetailContext,
        selectedOffer,
        object : SourceListener {
          override fun onChanged(from: BaseOfferDetailViewModel) {
            router.setBackEnabled(true)
          }
        },
        appSharedPreferences,
        tracker
      )
    // OfferDetailStarter makes the popup refresh the detail screen's offers when it is dismissed.
    val pageSpec = DialogSpec.PageSpec(
      DialogFactory.PageViewType.FragmentViewType(detailFragment),
      PopupFragment.DialogStyle(0, null), OfferDetailStarter(detailFragment)
    )
    val popup = pageSpec.build(context)
    // This popup is never passed to attachCoordinator(), so it does not appear in children.
    router.present(FragmentWrappers.wrapFragment(popup))
  }

  private fun startOnBoarding2(
    origin: OnboardingPresenter.Origin,
    onBoardingContext: OnBoardingContext,
    didFinish: ((OnboardingPresenter.Choice) -> Unit)?
  ) {
    // Back is turned off only when the primary navigation fragment is a DialogFragment, and
    // nothing in this method turns it back on.
    if (router.fragmentManager.primaryNavigationFragment is DialogFragment)
      router.setBackEnabled(false)
    // The dialog controller is created first because the presenter needs it in its constructor.
    val dialog = DialogController(context)
    val onboarding = OnboardingPresenter(
      origin, onBoardingContext, FlowController(),
      dialog, tracker,
      object : OnboardingPresenter.Listener {
        // A chat request goes through the Dismiss workflow, which opens the chat flow.
        override fun onChatRequested(from: OnboardingPresenter) {
          handleWorkflow(InternalWorkflow.Dismiss)
        }

        override fun onQuoteSubscribed(
          subscriptionQuote: SubscriptionQuote,
          from: OnboardingPresenter
        ) {
          // A subscribed quote goes to startSubscription, which picks declaration or purchase
          // based on how long the person has been insured.
          handleWorkflow(InternalWorkflow.Subscription(subscriptionQuote))
        }

        override fun onFinished(
          hasFinished: Boolean,
          from: OnboardingPresenter
        ) {
          // When hasFinished is true, the whole stack is popped and then pop runs once more. When
          // it is false, only the top screen is popped.
          if (hasFinished) {
            router.popAll()
          }
          router.pop()
        }

        override fun onChoiceMade(
          choice: OnboardingPresenter.Choice,
          from: OnboardingPresenter
        ) {
          // Every choice except Email pops the top screen first. didFinish, when one is given,
          // still receives the choice in every case, Email included.
          if (choice != OnboardingPresenter.Choice.Email)
            dismiss()
          didFinish?.invoke(choice)
        }
      }
    )
    // OnBoardingStarter calls start on the presenter whenever the dialog's dismiss listener fires.
    dialog.setDialogType(
      DialogController.DialogType.NavigationType(
        onboarding,
        OnBoardingStarter(onboarding)
      )
    )

    // The presenter is added before the dialog is shown, so showSubscriptionQuote can find it in history.
    // It is removed only when the dialog's close callback runs.
    attachCoordinator(onboarding)
    router.showDialog(dialog) {
      detachCoordinator(onboarding)
    }
  }

  /**
   * Dismiss listener for detail popups that refreshes the wrapped detail screen's offers.
   */
  private class OfferDetailStarter(private val detail: OfferDetailFragment): PopupFragment.DismissListener {
    override fun onDismiss() {
      detail.refreshOffers()
    }
  }

  private class OnBoardingStarter(private val onboarding: OnboardingPresenter): PopupFragment.DismissListener {
    override fun onDismiss() {
      onboarding.start()
    }
  }

  private fun startSubscription(quote: SubscriptionQuote) {
    // Quotes with less than one year of insurance first go through the declaration flow in its own
    // standalone dialog. All other quotes go straight to the purchase workflow.
    if (quote.isInsuredLessThanOneYear) {
      val declarationFlow =
        DeclarationFlow(
          FlowController(), quote,
          NavigationMode.standalone, this,
          tracker
        )
      attachCoordinator(declarationFlow)
      val dialog = DialogController(context)
      dialog.setDialogType(
        DialogController.DialogType.NavigationType(
          declarationFlow
        )
      )
      // The declaration flow is started before its dialog is shown. It is detached only from the
      // dialog's close callback.
      declarationFlow.start()
      router.showDialog(dialog) {
        detachCoordinator(declarationFlow)
      }
    } else {
      // Runs with navigation enabled in the router's stack and receives the possibly null
      // deeplinkListener.
      val subscriptionCoordinator =
        PurchaseWorkflowCoordinator(
          router, quote,
          NavigationMode.withNavigation,
          this,
          deeplinkListener,
          ContractDetailsTracker2(
            tracker
          )
        )
      attachCoordinator(subscriptionCoordinator)
      // start runs only after the push has registered the detach callback, the reverse of the
      // declaration branch, which starts before it shows.
      router.push(subscriptionCoordinator) {
        detachCoordinator(subscriptionCoordinator)
      }
      subscriptionCoordinator.start()
    }
  }

  override fun close() {
    super.close()
  }

  /**
   * Cancelling or completing the declaration, and finishing the purchase, all clear the whole
   * router stack.
   */
  override fun onCanceled(from: DeclarationFlow) {
    finishAll()
  }

  override fun onCompleted(from: DeclarationFlow) {
    finishAll()
  }

  override fun onFlowFinished(from: PurchaseWorkflowCoordinator) {
    finishAll()
  }

  override fun detachCoordinator(coordinator: ListItem) {
    super.detachCoordinator(coordinator)
  }

  override fun navigateToOfferDetail(
    offerDetailContext: OfferDetailItem,
    selectedOffer: String,
    from: ClaimsView
  ) {
    handleWorkflow(
      InternalWorkflow.OfferDetails(
        offerDetailContext,
        selectedOffer
      )
    )
  }

  override fun attachCoordinator(coordinator: ListItem) {
    super.attachCoordinator(coordinator)
  }

  override
  /**
   * Only the first attached OnboardingPresenter gets the quote, and if no onboarding is open this
   * does nothing. reset runs before showQuote.
   */
  fun showSubscriptionQuote(subscriptionQuote: SubscriptionQuote) {
    val onboarding = children.filterIsInstance(OnboardingPresenter::class.java)
      .firstOrNull()
    onboarding?.reset()
    onboarding?.showQuote(subscriptionQuote)
  }

  override fun showOfferEdit(
    offerEditContext: OfferEditContext,
    variabilities: List<Variability>,
    onEdited: ((List<OfferVariabilityEditable>) -> Unit)?
  ) {
    // Both callbacks re-enable back navigation. An update also hands the edited variabilities to
    // onEdited when one was given.
    val editFlow =
      FlowBuilder.build(offerEditContext, variabilities, object : VariabilityListener {
        override fun onVariabilityChanged(from: VariabilityActions) {
          router.setBackEnabled(true)
        }

        override fun onVariabilitiesUpdated(
          variabilities: List<OfferVariabilityEditable>,
          from: VariabilityActions
        ) {
          router.setBackEnabled(true)
          onEdited?.invoke(variabilities)
        }
      }, tracker)
    // Unlike the detail popup, this one has no dismiss listener, and the edit flow is not attached
    // as a child.
    val pageSpec = DialogSpec.PageSpec(
      DialogFactory.PageViewType.FragmentViewType(editFlow),
      PopupFragment.DialogStyle(0, null)
    )
    val popup = pageSpec.build(context)
    router.present(FragmentWrappers.wrapFragment(popup))
  }

  override fun showLoading() {
    // Pops to the root screen. No loading indicator is shown by this method.
    router.popToRoot()
  }

  override fun showError() {
    // The exclusion screen runs in its own FlowController inside a dialog. router.present is used
    // instead of showDialog, so there is no close callback and nothing is attached. An exclusion
    // request later pops one screen through onExclusionRequested.
    val dialog = DialogController(context)
    val controller = FlowController()
    controller.replaceWith(
      FragmentWrappers.wrapFragment(
        OfferExclusionFactory.createDefaultFragment(
          context,
          this,
          tracker
        )
      )
    )
    dialog.setDialogType(
      DialogController.DialogType.NavigationType(
        controller.navigationController
      )
    )
    router.present(dialog)
  }

  override fun hideLoading() {
    handleWorkflow(InternalWorkflow.Dismiss)
  }

  /**
   * dismiss drops one screen and finishAll drops the whole stack. Onboarding choices and finished
   * child flows rely on these two.
   */
  override fun dismiss() {
    router.pop()
  }

  override fun finishAll() {
    router.popAll()
  }

  override fun onExclusionRequested(from: OfferExclusionFragment) {
    router.pop()
  }

  override fun onChatFinished(from: ChatCoordinator) {
    router.pop()
  }

  override
    fun showDrabeBexForContract(
    forContext: OfferDeclarationCarContext,
    drabeBexUserCase: OnboardingCallback
  ) {
    // The driver flow is attached and started before its dialog appears and detached when that
    // dialog closes. Completion only re-enables back navigation.
    val dialog = DialogController(context)
    val quoteContext =
      DrabeBexQuoteContext(
        forContext
      )
    val driverFlow =
      DrabeBexFlow(
        FlowController(), quoteContext,
        drabeBexUserCase, tracker, object :
          DrabeBexFlow.Listener {
          override fun onFlowCompleted(from: DrabeBexFlow) {
            router.setBackEnabled(true)
          }
        }
      )
    dialog.setDialogType(DialogController.DialogType.NavigationType(driverFlow))
    attachCoordinator(driverFlow)
    driverFlow.start()
    router.showDialog(dialog) {
      detachCoordinator(driverFlow)
    }
  }

  override
  /**
   * Uses the same dialog setup as showError, but the exclusion screen is built from the given
   * text.
   */
  fun showDrabeBex(drabeBex: OfferText) {
    val dialog = DialogController(context)
    val controller = FlowController()
    controller.replaceWith(
      FragmentWrappers.wrapFragment(
        OfferExclusionFactory.createFragment(context, drabeBex, this, tracker)
      )
    )
    dialog.setDialogType(
      DialogController.DialogType.NavigationType(
        controller.navigationController
      )
    )
    router.present(dialog)
  }

  override fun start() {
    // In standalone mode the coordinator installs its root fragment itself. In withNavigation mode
    // start does nothing, and the host gets the fragment from getFragment.
    if (navigation == NavigationMode.standalone) {
      router.replaceWith(FragmentWrappers.wrapFragment(createFlowFragment()))
    }
  }

  override fun onFlowChanged(from: OfferDetailPresenter) {
    router.pop()
  }

  override fun getFragment(): Fragment {
    // Standalone returns the router's own fragment. withNavigation builds a new flow fragment on
    // every call, so repeated calls give different instances.
    return when (navigation) {
      NavigationMode.standalone -> router.fragment
      NavigationMode.withNavigation -> createFlowFragment()
    }
  }

  override
  fun startOnBoarding(origin: OnboardingPresenter.Origin, onBoardingContext: OnBoardingContext, didFinish: ((OnboardingPresenter.Choice) -> Unit)?) {
    handleWorkflow(
      InternalWorkflow.OnBoarding(
        origin,
        onBoardingContext, didFinish
      )
    )
  }

  override
  fun showDrabeBexForOffer(forContext: DrabeBexDetailsFactoryContext, drabeBexUserCase: OnboardingCallback) {
    val dialog = DialogController(context)
    // The detail screen gets this coordinator and the given callback. This method adds no dismiss
    // or close handling and attaches no child.
    val detailScreen =
      DetailScreenFactory.createScreen(context, forContext, drabeBexUserCase, this, tracker)
    val controller = FlowController()
    controller.replaceWith(FragmentWrappers.wrapFragment(detailScreen))
    dialog.setDialogType(DialogController.DialogType.NavigationType(controller.navigationController))
    router.present(dialog)
  }

  override fun showQuote(quote: SubscriptionQuote) {
    handleWorkflow(InternalWorkflow.Subscription(quote))
  }

  override
  /**
   * document is wrapped as a source to resolve, and title is a string resource id read through
   * context. The viewer is placed in the dialog's controller before the dialog is presented.
   */
  fun showDocument(document: String, title: Int, from: ClaimsView) {
    val controller = FlowController()
    val dialog = DialogController(context)
    dialog.setDialogType(
      DialogController.DialogType.NavigationType(
        controller.navigationController
      )
    )
    val viewer = DocumentViewerInjector().createScreen(
      DocumentSource.Resolve(document),
      ToolbarData(context.getString(title), false, true),
      object : ReusableFileListener {
        // Selecting a source and removing one both just re-enable back navigation.
        override fun onSourceSelected(from: DocumentPresenter) {
          router.setBackEnabled(true)
        }

        override fun onSourceRemoved(from: DocumentPresenter) {
          router.setBackEnabled(true)
        }
      },
      null
    )
    controller.present(FragmentWrappers.wrapFragment(viewer), false)
    router.present(dialog)
  }

  override
  fun navigateToVehicle(from: ClaimsView) {
    // Vehicle navigation clears the whole stack, while navigateToHome keeps the root screen.
    router.popAll()
  }

  override fun navigateToDriver(from: ClaimsView) {
    val controller = FlowController()
    val dialog = DialogController(context)
    dialog.setDialogType(
      DialogController.DialogType.NavigationType(
        controller.navigationController
      )
    )
    // Opens the privacy-policy web view in its own dialog. Dismissing it re-enables back
    // navigation, and completion keeps the interface's default behaviour.
    val options = WebViewFragment.NavigationOptions(
      true, false
    )
    val listener = object : NavigationListener {
      override fun onFromCompleted(fragment: WebViewFragment) {
        super.onFromCompleted(fragment)
      }

      override fun onFromDismissed(from: WebViewFragment) {
        router.setBackEnabled(true)
      }
    }
    val webView =
      WebViewFragment.create(LegalLink.PrivacyPolicy, listener, tracker, options)
    controller.present(FragmentWrappers.wrapFragment(webView), false)
    router.present(dialog)
  }

  override
  fun navigateToPayment(from: ClaimsView) {
    val controller = FlowController()
    val dialog = DialogController(context)
    dialog.setDialogType(
      DialogController.DialogType.NavigationType(
        controller.navigationController
      )
    )
    // Uses FAQ navigation options for the navigator screen. Leaving it re-enables back navigation
    // and runs the Dismiss workflow, while returning is ignored.
    val options = FaqFragment.NavigationOptions(
      true, false
    )
    val navigatorScreen = FragmentWrappers.wrapFragment(
      NavigationFactory.createNavigator(
        object : ListenerNavigationListener {
          override fun onDeparted(from: SetupStateSource) {
            router.setBackEnabled(true)
          }

          override fun onReturned(from: SetupStateSource) {}

          override fun onExited(from: SetupStateSource) {
            router.setBackEnabled(true)
            handleWorkflow(InternalWorkflow.Dismiss)
          }
        },
        tracker, options
      )
    )
    // Presented with true, unlike the document and driver dialogs, which pass false.
    controller.present(navigatorScreen, true)
    router.present(dialog)
  }

  override
  fun navigateToHome(from: ClaimsView) {
    router.popToRoot()
  }

  override
  fun navigateToSummary(from: ClaimsView) {
    handleWorkflow(InternalWorkflow.Dismiss)
  }

  override fun showRetry() {
    // The privacy-policy web view is pushed straight onto the router rather than into a dialog,
    // and dismissing it pops to the root.
    val options = WebViewFragment.NavigationOptions(
      true, false
    )
    val listener = object : NavigationListener {
      override fun onFromCompleted(fragment: WebViewFragment) {
        super.onFromCompleted(fragment)
      }

      override fun onFromDismissed(from: WebViewFragment) {
        router.popToRoot()
      }
    }
    val webView =
      WebViewFragment.create(LegalLink.PrivacyPolicy, listener, tracker, options)
    router.push(webView)
  }

  override fun showOfferHelp(
    offerHelpContext: VariabilityContext,
    variabilities: List<Variability>
  ) {
    val dialog = DialogController(context)
    // The help flow follows the same order as the other child flows: attach, start, show, then
    // detach on close. A variability change only re-enables back navigation.
    val variabilityCoordinator = VariabilityCoordinator(
      FlowController(), offerHelpContext, variabilities,
      object : VariabilityCoordinator.Listener {
        override fun onVariabilityChanged(from: VariabilityCoordinator) {
          router.setBackEnabled(true)
        }
      },
      tracker
    )
    dialog.setDialogType(
      DialogController.DialogType.NavigationType(
        variabilityCoordinator
      )
    )
    attachCoordinator(variabilityCoordinator)
    variabilityCoordinator.start()
    router.showDialog(dialog) {
      detachCoordinator(variabilityCoordinator)
    }
  }

  override fun showOfferDetail(
    offerDetailContext: OfferDetailItem,
    selectedOffer: String
  ) {
    // Same dispatch as navigateToOfferDetail, for callers that have no ClaimsView.
    handleWorkflow(
      InternalWorkflow.OfferDetails(
        offerDetailContext,
        selectedOffer
      )
    )
  }

}
