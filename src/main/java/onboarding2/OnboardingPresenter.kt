/*
 * Runs a short onboarding flow over a Router, picking the first screen from the Origin and
 * relaying user actions to an optional Listener. On the termination screen, the user's choice is
 * recorded and the signup explanation screen is pushed; moving forward there reports that Choice.
 * showQuote pushes an email-sent screen whose subscribe and chat actions end the flow. Button
 * clicks and closing are also sent to the QuoteIdTracker.
 */
package onboarding2

import android.content.Context
import androidx.fragment.app.Fragment
import app.authent.login.AuthentUseCase
import app.dialog2.DialogController
import app.logging.Logger
import app.offers.onboarding.OnBoardingContext
import app.onboarding.termination.OBQuoteTerminationFragment
import app.quote.steps2.StepListener
import app.signup.SignupExplanationFragment
import app.signup.di.SignupFlowFactory
import app.signup.explanation.SignupExplanationBaseViewModel
import signup.explanation.SignupExplanationContext
import app.tracking2.ClickEvent
import app.tracking3.QuoteIdTracker
import app.ui.extensions.registerFragment
import app.flow.NordaZa
import app.fragment.nav.wrapFragment
import coordinator.ListItem
import fr.melrovik.app.App
import javax.inject.Inject
import navigation.Router
import quotes.SubscriptionQuote
import subscription.EmailSentFragment

class OnboardingPresenter(
    private val origin: Origin,
    private val onBoardingContext: OnBoardingContext,
    override var router: Router,
    private val container: DialogController?,
    private val tracker: QuoteIdTracker,
    private val listener: Listener?
) : NordaZa,
    OBQuoteTerminationFragment.TerminationListener,
    EmailSentFragment.Listener,
    StepListener {

    @Inject
    lateinit var
    context: Context

    /**
     * Both lateinit fields are filled by the inject call in init; firstScreen reads
     * authentUseCase, and its lazy creation keeps that read after injection.
     */
    @Inject
    lateinit var
    authentUseCase: AuthentUseCase

    /**
     * Emptied by the close listener set in start; getItems returns this same list, not a copy.
     */
    private val items: MutableList<ListItem> = mutableListOf()

    /**
     * Built on first access and then reused, so every navigation to the signup explanation screen
     * shows the same fragment instance.
     */
    private val firstScreen: Lazy<SignupExplanationFragment> = lazy {
        SignupFlowFactory.create(
            authentUseCase,
            this,
            SignupExplanationContext(
                onBoardingContext.offerCode,
                onBoardingContext.productType,
                onBoardingContext.isStudent,
            ),
            tracker
        )
    }
    private val secondScreen: Lazy<OBQuoteTerminationFragment> = lazy {
        OBQuoteTerminationFragment.newInstance(this, tracker)
    }

    /**
     * Stays None until the termination screen or a SaveQuote start sets it; onNavigateForward
     * reports whatever value it holds then.
     */
    private var choice = Choice.None

    enum class Origin {
        SaveQuote,
        Subscribe,
    }

    init {
        App.component().inject(this)
    }


    private fun createQuoteFragment(subscriptionQuote: SubscriptionQuote): EmailSentFragment =
        EmailSentFragment.create(subscriptionQuote, this, tracker)


    /**
     * Without a dialog container, the given fragment, if any, goes to registerFragment; with one,
     * the dialog is hidden and from is ignored.
     */
    fun closeFragment(from: Fragment? = null) {
        if (container == null) {
            if (from != null) {
                registerFragment(from)
            }
        } else {
            container.hideDialog()
        }
    }

    private fun showFirstScreen() {
        router.navigateTo(
            wrapFragment(firstScreen.value)
        )
    }

    /**
     * After reset, a forward navigation reports Choice.None unless a new choice is made first.
     */
    fun reset() {
        choice = Choice.None
    }

    fun showQuote(subscriptionQuote: SubscriptionQuote) {
        router.navigateTo(wrapFragment(createQuoteFragment(subscriptionQuote)))
    }

    fun getItems(): List<ListItem> = items
    override fun getFragment(): Fragment = router.fragment
    override fun onNavigateForward(from: SignupExplanationBaseViewModel) {
        listener?.onChoiceMade(choice, this)
    }

    override fun onNavigateBack(from: SignupExplanationBaseViewModel) {
        listener?.onFinished(false, this)
    }

    override fun onSubscribeClicked(from: OBQuoteTerminationFragment) {
        choice = Choice.Subscription
        showFirstScreen()
        tracker.track(ClickEvent.terminationSubscribeClicked().withValue(tracker.simulationId))
    }

    /**
     * The listener hears onFinished(false) before onQuoteSubscribed; onChat keeps the same order.
     */
    override fun onSubscribe(subscriptionQuote: SubscriptionQuote, from: EmailSentFragment) {
        tracker.track(ClickEvent.emailSentSubscribeClicked())
        listener?.onFinished(false, this)
        listener?.onQuoteSubscribed(subscriptionQuote, this)
    }

    override fun onChat(from: EmailSentFragment) {
        tracker.track(ClickEvent.emailSentChatClicked())
        listener?.onFinished(false, this)
        listener?.onChatRequested(this)
    }

    override fun onSendEmailClicked(from: OBQuoteTerminationFragment) {
        choice = Choice.Email
        showFirstScreen()
        tracker.track(ClickEvent.terminationSendEmailClicked().withValue(tracker.simulationId))
    }


    enum class Choice {
        Email,
        Subscription,
        None
    }

    override fun start() {
        // replaceWith makes the chosen screen the root: SaveQuote skips the termination screen and
        // goes straight to signup with choice preset to Email, while Subscribe shows the
        // termination screen with choice still None.
        when (origin) {
            Origin.SaveQuote -> {
                choice = Choice.Email
                router.replaceWith(wrapFragment(firstScreen.value))
            }
            Origin.Subscribe -> {
                router.replaceWith(wrapFragment(secondScreen.value))
            }
        }
        router.setOnCloseListener {
            Logger.logVerbose(logTag, "onNavigationClosedPressed")
            items.clear()
            // hasFinished is true only when an EmailSentFragment is among the navigation
            // controller's view controllers at close time.
            listener?.onFinished(router.navigationController.getViewControllers().any { it is EmailSentFragment }, this)
            tracker.track(ClickEvent.onboardingClosed())
        }

    }


    interface Listener {
        fun onChatRequested(from: OnboardingPresenter)
        fun onQuoteSubscribed(subscriptionQuote: SubscriptionQuote, from: OnboardingPresenter)
        fun onFinished(hasFinished: Boolean, from: OnboardingPresenter)
        fun onChoiceMade(choice: Choice, from: OnboardingPresenter)
    }


    companion object {
        private val logTag = OnboardingPresenter::class.java.simpleName
    }

}
