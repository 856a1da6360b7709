/*
 * Drives a step-by-step smartphone quote flow. It asks a StepNavigator for each next step, turns
 * that step into a Fragment through StepDestinationFactory, and passes the fragment and progress
 * to registered callbacks. When no step remains, it builds a declaration from the path and fetches
 * the offer context with RxJava. It then reports success or failure to the listener. Back presses
 * undo steps or request an exit, and close() disposes pending fetches before notifying the
 * listener.
 */
package app.quote.viewmodel

import analytics.EventHandler
import androidx.fragment.app.Fragment
import coroutines.CoroutineContextProvider
import app.helpers.addTo
import app.exclusion4.ExclusionHolder
import app.navigation.steps.StepNavigator
import steprepository.StepRepository
import app.tracker.TrackerViewHolder
import app.tracking2.TrackerView
import app.tree.TreeView
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.withContext
import offer.context.Offer
import offer.context.OfferContext
import offer.state.OfferState
import smartphone.quote.SmartphoneCallaLio
import stepflow.StepDestinationFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

public class SmartphoneQuoteViewModel public constructor(
  private val repository: StepRepository,
  private val stack: StepNavigator,
  private val tracker: EventHandler,
  private val listener: SmartphoneQuoteListener?,
  private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : SmartphoneQuoteContract {
  private var progressListener: ((Int, Int) -> Unit)? = null

  private var onFragmentReady: ((Fragment) -> Unit)? = null

  private var onFragmentChanged: ((Fragment) -> Unit)? = null

  private var onFragmentShown: ((Fragment) -> Unit)? = null

  private var onCompleted: (() -> Unit)? = null

  private var onError: (() -> Unit)? = null

  private var onStepBack: (() -> Unit)? = null

  private var onInputCommitted: ((String, TreeView, PatronumEditText) -> Unit)? = null

  /**
   * Collects the offer-fetch subscriptions so that close() can dispose any that are still pending.
   */
  private val disposables: CompositeDisposable = CompositeDisposable()

  /**
   * Starts from a null step, so the navigator picks the step that follows none.
   */
  public fun start() {
    showStep(step = null)
  }

  private fun fetchOffer() {
    // Locks on this view model, so reading the path, building the declaration and subscribing
    // happen as one unit against any other code that locks on this.
    synchronized(this) {
      val path = stack.path
      val declaration = repository.buildDeclaration(path)
      listener?.onStateChanged(OfferState.OfferStateActive(declaration))
      // Fetches on the IO scheduler and delivers on the main thread. onErrorReturn turns errors
      // into Result.failure, so the single subscriber handles both outcomes.
      val disposable = repository.fetchOfferContext(path)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .map { Result.success(it) }
          .onErrorReturn { error -> error.toResult() }
          .subscribe(
          { result ->
            this@SmartphoneQuoteViewModel.handleResult(declaration, result)
          },
        )
      disposable.addTo(disposables)
    }
  }

  private fun Throwable.toResult(): Result<OfferContext> = Result.failure(this)

  /**
   * On success, wraps the declaration as a SmartphoneOffer and passes it to the listener. On
   * failure, marks the offer closed and fires onCompleted.
   */
  private fun handleResult(declaration: SmartphoneCallaLio, result: Result<OfferContext>) {
    result.onSuccess { offerContext ->
      listener?.onDeclarationSelected(offerDeclarationContext = Offer.SmartphoneOffer(declaration), offerContext =
          offerContext)
    }
    result.onFailure {
      listener?.onStateChanged(OfferState.OfferStateClosed)
      onCompleted?.invoke()
    }
  }

  private fun prepareController(step: TrackerViewHolder?): Fragment {
    // Passing a null step here is a programming error, so it fails fast rather than building a
    // fragment.
    if(step == null) throw IllegalStateException(
        "Attempt to prepare controller for a null step")
    return StepDestinationFactory.create(step=step, allCurrentSteps=stack.path, repository=this.repository,
        navigation=this, tracker=this.tracker)
  }

  private fun showStep(step: TrackerViewHolder?) {
    // A null next step means the flow is finished, so the offer is fetched instead of showing
    // another fragment.
    val next = stack.next(step)
    if(next == null) {
      this.fetchOffer()
    } else {
      val prepareController = this.prepareController(step=next)
      onFragmentReady?.invoke(prepareController)
      // Sends stack.progress first and stack.stepCount second, through getTotal() and
      // getCurrent().
      progressListener?.invoke(this.getTotal(), this.getCurrent())
    }
  }

  public override fun setOnStepBack(callback: () -> Unit) {
    onStepBack = callback
  }

  public override fun setOnInputCommitted(callback: (String, TreeView, PatronumEditText) -> Unit) {
    onInputCommitted = callback
  }

  public override fun setOnFragmentShown(callback: (Fragment) -> Unit) {
    onFragmentShown = callback
  }

  public override fun setOnFragmentReady(callback: (Fragment) -> Unit) {
    onFragmentReady = callback
  }

  public override fun setOnCompleted(callback: () -> Unit) {
    onCompleted = callback
  }

  public override fun onBackPressed() {
    // A null undo means there is no earlier step, so the listener is asked to exit. Otherwise the
    // view steps back and progress is reported again.
    val undo = stack.undo()
    if (undo == null) listener?.onExitRequested(this) else {
      onStepBack?.invoke()
      progressListener?.invoke(this.getTotal(), this.getCurrent())
    }
  }

  public override fun close() {
    // Disposing first means an offer fetch still in flight no longer reaches handleResult after
    // close.
    disposables.clear()
    listener?.onClosed(this)
  }

  public override fun getCurrent(): Int = stack.stepCount

  public override fun getTotal(): Int = stack.progress

  public override fun setOnError(callback: () -> Unit) {
    onError = callback
  }

  public override suspend fun requestNext(
    localExclusion: ExclusionHolder?,
    remoteResult: (Result<ExclusionHolder?>) -> Unit,
    completion: () -> Unit,
  ) {
    // Runs on the main context: calls completion first, then start(), so the navigator is asked
    // again from a null step.
    withContext(this.coroutineContextProvider.main) {
      completion.invoke()
      start()
    }
  }

  public override fun onFinished() {
  }

  public override fun getControllers(): List<Fragment> {
    val path = stack.path
    // Builds a fragment for each step on the current path, in path order.
    return path.map { prepareController(it) }
  }

  public override fun setOnProgressChanged(callback: (Int, Int) -> Unit) {
    progressListener = callback
  }

  public override fun getCurrentNavigation(): TrackerView? {
    // Returns null when the navigator has no current step.
    return stack.currentStep?.trackerView
  }

  public override fun setOnFragmentChanged(callback: (Fragment) -> Unit) {
    onFragmentChanged = callback
  }
}
