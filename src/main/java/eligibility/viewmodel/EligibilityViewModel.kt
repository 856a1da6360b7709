/*
 * Drives the eligibility step: user actions enter through onAction, which branches on the current
 * button state (Testing or Interested) to run the eligibility check, fetch a new amount, or move
 * on through the navigator. Amounts from the UserFlags amountFlow become an Interested button
 * state plus action states. Every change goes through postState, which caches the state and pushes
 * it into a single LiveData. Until something is posted, getState falls back to a state built from
 * the repository's consent state. Subscriptions are added to disposables, and navigation
 * coroutines are launched in scope.
 */
package eligibility.viewmodel

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.helpers.addTo
import app.logging.Logger
import app.quote.eligibility.EligibilityState
import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import app.quote.eligibility.QTelreRixViewData.ButtonState
import app.quote.eligibility.QTelreRixViewState as EligibilityViewState
import app.userflags.UserFlags
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.steps.telreRix.views.QTelreRixView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import search2.SearchNavigator
import search2.completeDefaults

/**
 * ViewModel to handle request logic. Wraps [EligibilityViewState] to filter on what the View needs to render
 */
class EligibilityViewModel(
  private val context: Context,
  private val repository: UserFlags,
  private val navigation: SearchNavigator?
) : EligibilityBaseViewModel() {

  companion object {
    private val TAG = EligibilityViewModel::class.java.simpleName
  }

  /**
   * Last state passed to postState; null until the first post, and set to null again if null is
   * posted, although LiveData only ever receives non-null states.
   */
  private var state: EligibilityViewState? = null
  private val stateLiveData = MutableLiveData<EligibilityViewState>()

  sealed class EligibilityException : Exception() {
    object UnexpectedFailure : EligibilityException()
  }

  enum class EligibilityAction {
    Next, Update
  }

  /**
   * Rebuilds the view state with only the button state replaced, keeping the current uiState's
   * other fields and the current actionState, then posts it.
   */
  private fun updateStep(buttonState: EligibilityViewData.ButtonState) {
    with(getState() ?: return) {
      postState(
        EligibilityViewState(
          uiState = uiState.copy(state = buttonState),
          actionState = actionState
        )
      )
    }
  }

  /**
   * Subscribes on the io scheduler and handles results on the main thread. On success, marks the
   * mobile as tested in both the uiState and the repository, and switches to an Interested button
   * carrying the amount and the action that triggered the fetch. On error, posts StopLoading with
   * Error, then the Error itself.
   */
  private fun submitRequest(requestAction: EligibilityViewModel.EligibilityAction) {

      repository.amountFlow
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              { tmpAmount ->

                  /* If success */
                  getState()?.uiState?.mobileIsAlreadyTested = true
                  repository.setMobileTested(true)
                  val newState = ButtonState.Interested(tmpAmount, requestAction)
                  // Posted after updateStep, so StopLoading reaches the view once, with the new
                  // Interested button.
                  updateStep(newState)
                  // The success text is resolved from the string resource id in rightButtonText,
                  // or is null when the button has none.
                  postAction(EligibilityState.StopLoading(QTelreRixView.State.Success, newState.rightButtonText?.let {
                      context.getString(it)
                  }))

              }, { exception ->
                  /* If error */
                  postAction(EligibilityState.StopLoading(QTelreRixView.State.Error))
                  // Both are delivered in order on the main thread, so the view sees StopLoading
                  // before the Error.
                  postAction(EligibilityState.Error(exception))
              }
          )
          .addTo(disposables)
  }

  /**
   * Records interest in the repository, then completes navigation defaults in a coroutine; with no
   * navigator, only the flag is written.
   */
  private fun requestNextStateFromInterested() {
      repository.setInterested(true)
      scope.launch {
          navigation?.completeDefaults()
      }
  }

  /**
   * Idle is posted first to clear any previous action state. Not eligible reports
   * UnexpectedFailure without fetching, eligible fetches the amount, and an unknown eligibility
   * (null) stops after Idle.
   */
  private fun handleNextAction(requestAction: EligibilityAction) {
    postAction(EligibilityState.Idle)
    with(getState()) {
      when (this?.uiState?.isEligible) {
        false -> {
          getState()?.uiState?.mobileIsAlreadyTested = true
          repository.setMobileTested(true)
          postAction(EligibilityState.StopLoading(QTelreRixView.State.Error))
          postAction(EligibilityState.Error(EligibilityException.UnexpectedFailure))
        }

        true -> submitRequest(requestAction = requestAction)
        null -> { }
      }
    }
  }

  /**
   * The state is stored even when null, but only a non-null state is published.
   */
  private fun postState(state: EligibilityViewState?) {
    this.state = state
    if (state != null) {
      // LiveData value can only be set on the main thread; from other threads, postValue schedules
      // delivery there instead.
      if (Looper.myLooper() == Looper.getMainLooper()) {
        getStateLiveData().value = state
      } else {
        getStateLiveData().postValue(state)
      }
    }
  }

  /**
   * Keeps the current uiState and swaps in the given action state; if no uiState is available,
   * nothing is posted and only a log line is written.
   */
  override fun postAction(actionState: EligibilityState?) {
    with(getState()) {
      val uiStateNotNull = this?.uiState
      if (uiStateNotNull == null) {
        Logger.logInfo(TAG, "First of all, render an UIAction before an ActionState ")
      } else {
        postState(
            EligibilityViewState(
              uiState = uiStateNotNull,
              actionState = actionState
            )
        )
      }
    }
  }

  /**
   * The fallback is built on each call and not stored, so it only persists once something passes
   * it to postState.
   */
  override fun getState(): EligibilityViewState? = state ?: EligibilityViewState(repository.consentState)

  override fun getStateLiveData(): MutableLiveData<EligibilityViewState> = stateLiveData

  /** Main method to HANDLE OUR VIEWMODEL LOGIC (actions etc) */
  override fun onAction(action: EligibilityAction) {
      // With no uiState, every action is ignored. Update refetches only while Interested and does
      // nothing during Testing; Next checks eligibility while Testing and moves on while
      // Interested.
      with(getState()) {
          this?.uiState?.let { d ->
              when (action) {
                  /* When "update" is pressed on Interested:
             * Create the request for a new amount*/
                  EligibilityAction.Update -> {
                      when (d.state) {
                          is ButtonState.Testing -> { }
                          is ButtonState.Interested -> {
                              postAction(EligibilityState.Idle)
                              submitRequest(requestAction = action)
                          }
                      }
                  }
                  /* Handle "next" press button */
                  EligibilityAction.Next -> when (d.state) {
                      is ButtonState.Testing -> handleNextAction(action)
                      is ButtonState.Interested -> requestNextStateFromInterested()
                  }
              }
          }
      }
  }

  /**
   * Follows the same path as requestNextStateFromInterested, but records the user as not
   * interested.
   */
  override fun requestPass() {
      repository.setInterested(false)
      scope.launch {
          navigation?.completeDefaults()
      }
  }
}
