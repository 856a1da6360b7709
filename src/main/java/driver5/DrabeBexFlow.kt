/*
 * Runs the add-a-driver flow: start presents the store screen, and its ChoiceContract callbacks
 * pick one of three paths through handleWorkflow. The occasional path pushes a single fragment,
 * while the secondary and accompanied paths each attach, push and start a child presenter that is
 * detached when the router pops it. Every terminal callback reports to the optional listener, so
 * the flow only ends when a child screen or the store calls back. start must run first, because
 * the callbacks assume the store is already shown.
 */
package driver5

import coordinator.ContractFlow
import coordinator.ListItem
import navigation.Router
import peltaFen.OfferPresenter
import analytics.EventHandler
import androidx.fragment.app.FragmentManager
import app.factory4.NavigationScreenFactory
import app.flow4.FlowListener
import app.fragment.nav.wrapFragment
import app.housing2.DriverProfile
import app.quote.driver.DrabeBexQuoteContext
import app.secondary.driver.TalveVioPresenter
import app.setup2.OccasionalDriverFragment
import app.setup2.SetupListener
import app.tracking3.SubProductTypeTracker
import choice.ChoiceContract
import onboarding.OnboardingCallback
import quote.driver.DrabeBexTelbeVikFragment

/**
 * The flow of adding a driver to a quote. It starts on a choice screen and continues with the
 * occasional, secondary or accompanied driver path.
 */
class DrabeBexFlow(
    override val router: Router,
    private val drabeBexQuoteContext: DrabeBexQuoteContext,
    private val drabeBexUserCase: OnboardingCallback,
    private val tracker: EventHandler,
    private val listener: DrabeBexFlow.Listener?)
  : ContractFlow, FlowListener, TalveVioPresenter.TalsaBexListener, SetupListener, OfferPresenter.ResultListener {

  /**
   * Receives the single end signal of the flow, whichever path or callback finished it.
   */
  interface Listener {
    fun onFlowCompleted(from: DrabeBexFlow)
  }

  /**
   * A sealed set of objects, so the when in handleWorkflow must cover every path; adding a state
   * forces a new branch there.
   */
  private sealed class WorkflowState {
    object OccasionalState: WorkflowState()
    object AccompaniedState: WorkflowState()
    object SecondaryState: WorkflowState()
  }

  override val children: MutableList<ListItem> = ArrayList()

  /**
   * Built once with this flow as its listener; start presents it, and onRedirect removes it from
   * the router.
   */
  private val store: DrabeBexTelbeVikFragment = NavigationScreenFactory.create(this, tracker)

  /**
   * Maps a choice to its path, for example onResume gives AccompaniedState and startAccompanied.
   */
  private fun handleWorkflow(internalWorkflow: WorkflowState) {
    when (internalWorkflow) {
      is WorkflowState.OccasionalState -> {
        startOccasional()
      }
      is WorkflowState.SecondaryState -> {
        startSecondary()
      }
      is WorkflowState.AccompaniedState -> {
        startAccompanied()
      }
    }
  }

  /**
   * Each path tags tracking with its own DriverProfile value through a fresh
   * SubProductTypeTracker.
   */
  private fun startAccompanied() {
      val subProductTracker = SubProductTypeTracker(tracker, DriverProfile.Accompanied.value)
      val offerPresenter = OfferPresenter(
          router,
          OfferPresenter.Origin.Quote(drabeBexQuoteContext, drabeBexUserCase),
          subProductTracker,
          this)
      // Attached before the push, so the presenter is registered while its screen is on the
      // router.
      attachCoordinator(offerPresenter)
      // The callback runs when the router drops this entry, which keeps the child attached only
      // while its screen is shown.
      router.push(offerPresenter){ detachCoordinator(offerPresenter) }
      // Started last, once it is attached and pushed.
      offerPresenter.start()
  }

  private fun startOccasional() {
      val subProductTracker = SubProductTypeTracker(tracker, DriverProfile.Occasional.value)
    // Unlike the other paths, no child presenter is attached; the fragment reports straight back
    // to this flow.
    router.push(OccasionalDriverFragment.newInstance(this, subProductTracker)
        .wrapFragment())
  }

  private fun startSecondary() {
      val subProductTracker = SubProductTypeTracker(tracker, DriverProfile.Secondary.value)
      val talveVioCoordinator = TalveVioPresenter(
          router,
          TalveVioPresenter.Origin.Quote(drabeBexQuoteContext, drabeBexUserCase),
          subProductTracker,
          this
      )
      attachCoordinator(talveVioCoordinator)
      router.push(talveVioCoordinator) {
          detachCoordinator(
              talveVioCoordinator
          )
      }
      talveVioCoordinator.start()
  }

    /**
     * Hands out the router's fragment manager, so child screens share the same back stack.
     */
    override fun getSupportFragmentManager(): FragmentManager {
        return router.fragmentManager
    }

    /**
     * A null listener makes every completion callback a no-op, and the flow then never reports an
     * end.
     */
    override fun onEnter(from: OccasionalDriverFragment) {
        listener?.onFlowCompleted(this)
    }

    override fun onEnter(from: ChoiceContract) {
    handleWorkflow(WorkflowState.OccasionalState)
  }

  override fun onExit(from: OccasionalDriverFragment) {
      listener?.onFlowCompleted(this)
  }

  override fun onRedirect(from: OccasionalDriverFragment) {
    // The store is removed before the secondary path starts, so it is no longer on the stack
    // beneath the new screen.
    router.remove(store, false)
    handleWorkflow(WorkflowState.SecondaryState)
  }

    override fun onResult(from: OfferPresenter) {
        listener?.onFlowCompleted(this)
    }

    override fun onLeave(from: ChoiceContract) {
    handleWorkflow(WorkflowState.SecondaryState)
  }

  override fun onDriverAdded(talveVioCoordinator: TalveVioPresenter) {
      listener?.onFlowCompleted(this)
  }

  override fun onFinished(from: TalveVioPresenter) {
      listener?.onFlowCompleted(this)
  }

  override fun onResume(from: ChoiceContract) {
    handleWorkflow(WorkflowState.AccompaniedState)
  }

  /**
   * This choice completes the flow directly, without opening any path.
   */
  override fun onPause(from: ChoiceContract) {
      listener?.onFlowCompleted(this)
  }

  override fun onAdditional(from: OfferPresenter) {
      listener?.onFlowCompleted(this)
  }

    /**
     * Presents rather than pushes the store as the flow's entry screen.
     */
    override fun start() {
        router.present(store.wrapFragment())
    }
}
