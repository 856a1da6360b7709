/*
 * Backs the insurance-break question screen by building its view state lazily from the storage on
 * first read. After that, each user choice updates both the state flow and the storage. Every
 * state change goes through a compare-and-set retry loop, so concurrent updates are not lost. A
 * "no" answer, or a "yes" with a duration, lets requestNext launch the navigator's defaults search
 * and mirror its outcome in the technicalError and loading flags.
 */
package app.duration

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import coroutines.CoroutineContextProvider
import search2.SearchNavigator
import search2.searchDefaults

class CQRagInsuranceBreakHistoryViewModel(
  private val storage: InsuranceBreakHistoryStorage,
  private val navigation: SearchNavigator?,
  private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {
  private data class MonthValue(
    val intValue: Int,
    val viewStateValue: Experience.HadExperience.ExperienceDuration
  )

  /**
   * Stored month counts paired with durations, looked up both ways by firstOrNull, so an unlisted
   * stored count such as 4 reads back as a break with no duration.
   */
  private val monthValues: List<MonthValue> = listOf(
    MonthValue(1, Experience.HadExperience.ExperienceDuration.LessThan2),
    MonthValue(2, Experience.HadExperience.ExperienceDuration.From2To3),
    MonthValue(3, Experience.HadExperience.ExperienceDuration.From3To5),
    MonthValue(5, Experience.HadExperience.ExperienceDuration.MoreThan5)
  )

  /**
   * Built on first access, so the storage is read once; later storage writes do not rebuild the
   * state.
   */
  private val mutableViewStateLazy: Lazy<MutableStateFlow<CQRagInsuranceBreakHistoryViewState>> = lazy { this.computeViewState() }

  private val viewStateLazy: Lazy<StateFlow<CQRagInsuranceBreakHistoryViewState>> = lazy { this.getMutableViewStateFlow() }

  private fun getMutableViewStateFlow(): MutableStateFlow<CQRagInsuranceBreakHistoryViewState> {
    return this.mutableViewStateLazy.value
  }

  fun getViewState(): StateFlow<CQRagInsuranceBreakHistoryViewState> {
    return this.viewStateLazy.value
  }

  private fun computeViewState(): MutableStateFlow<CQRagInsuranceBreakHistoryViewState> {
    val experience: Experience? = when (val wasInsuranceRevoked: Boolean? = this.storage.wasInsuranceRevoked) {
      true -> {
        // Example: 3 stored months match From3To5, while a null or unlisted count gives a null
        // duration, which disables next.
        val matchingMonthInfo: MonthValue? = this.monthValues.firstOrNull { other -> other.intValue == this.storage.nbOfMonthsDriverNotInsured }
        Experience.HadExperience(matchingMonthInfo?.viewStateValue)
      }

      false -> Experience.NoExperience

      null -> null // null means no choice is given
    }
    return MutableStateFlow(CQRagInsuranceBreakHistoryViewState(experience, this.buildNextState(experience), false, false))
  }

  private fun buildNextState(hadInsuranceBrakeState: Experience?): NextViewState? {
    return when (hadInsuranceBrakeState) { // Only an insurance break needs a "next" state
      is Experience.HadExperience -> NextViewState(hadInsuranceBrakeState.duration != null)
      else -> null
    }
  }

  private inline fun updateState(transform: (CQRagInsuranceBreakHistoryViewState) -> CQRagInsuranceBreakHistoryViewState) {
    var oldValue: CQRagInsuranceBreakHistoryViewState
    var newValue: CQRagInsuranceBreakHistoryViewState
    val stateFlow: MutableStateFlow<CQRagInsuranceBreakHistoryViewState> = this.getMutableViewStateFlow()
    // If another update lands between the read and the set, compareAndSet fails and the transform
    // reruns on the fresh value, so transforms must be free of side effects.
    do {
      oldValue = stateFlow.value
      newValue = transform(oldValue)
    } while (!stateFlow.compareAndSet(oldValue, newValue))
  }

  private fun updateViewState(hadInsuranceBrakeState: Experience?) {
    // Replaces only the answer and the next state, keeping the error and loading flags.
    this.updateState({ viewState -> viewState.copy(hadInsuranceBrakeState, this.buildNextState(hadInsuranceBrakeState)) })
  }

  fun resetViewState() {
    this.updateState({ viewState -> viewState.copy(technicalError = false) })
  }

  fun onHadInsuranceBreakSelected(hadInsuranceBreak: Boolean) {
    this.updateViewState(if (hadInsuranceBreak) Experience.HadExperience() else Experience.NoExperience)
    this.storage.wasInsuranceRevoked = hadInsuranceBreak
    // A "no" needs no duration, so stored months are cleared and the flow advances at once,
    // without a next click.
    if (!hadInsuranceBreak) {
      this.storage.nbOfMonthsDriverNotInsured = null
      this.requestNext()
    }
  }

  fun onInsuranceBreakDurationSelected(duration: Experience.HadExperience.ExperienceDuration) {
    val currentState: Experience? = this.getMutableViewStateFlow().value.hadInsuranceBreak
    // Durations are ignored until "yes" has been chosen.
    if (currentState is Experience.HadExperience) {
      this.updateViewState(currentState.copy(duration))
      this.storage.nbOfMonthsDriverNotInsured = this.monthValues.firstOrNull { other -> other.viewStateValue == duration }?.intValue
    }
  }

  private fun setTechnicalError(result: Result<*>) {
    this.updateState({ viewState -> viewState.copy(technicalError = result.isFailure) })
  }

  private fun setLoadingFalse() {
    this.updateState({ viewState -> viewState.copy(loading = false) })
  }

  fun requestNext() {
    // Proceeds only for a "no" answer or an enabled next; a "yes" without a duration returns here.
    if (this.getMutableViewStateFlow().value.hadInsuranceBreak !is Experience.NoExperience && this.getMutableViewStateFlow().value.next?.enabled != true) {
      return
    }
    // With no navigator the launched block does nothing, so loading is never set to true.
    this.updateState({ viewState -> viewState.copy(loading = navigation != null) })
    this.scope.launch(this.coroutineContextProvider.getDispatcher()) {
      // A failed result sets technicalError and any other result clears it; onComplete ends
      // loading.
      navigation?.searchDefaults(onResult = { result -> setTechnicalError(result) }, onComplete = { setLoadingFalse() })
    }
  }
}
