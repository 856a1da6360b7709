/*
 * Keeps the state of a cancellation form and rebuilds it from the storage object whenever an
 * answer changes. The first state is built lazily, on the first read of mutableState or stateFlow.
 * selectReason, selectInsurer and setUnpaid each write to storage, clear the answers that depend
 * on the changed one, and call refreshState. refreshState recomputes reason, insurer, unpaid and
 * nextEnabled from storage. requestNext runs the navigation's searchDefaults on the scope and sets
 * the loading and technicalError flags.
 */
package app.insurance.termination

import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.searchDefaults
import app.common.viewmodel.LifecycleAwareBase

class InsuranceTerminationViewModel(
    private val storage: CancellationStorageAccess,
    private val navigation: ReasonNavigation?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {

    /**
     * The lazy delegate delays reading storage until the state is first requested, and it builds
     * the fields the same way refreshState does.
     */
    private val mutableState: MutableStateFlow<InsuranceTerminationViewState> by lazy {
        MutableStateFlow(
            InsuranceTerminationViewState(
                reason = getReason(),
                insurer = buildInsurer(),
                unpaid = buildUnpaid(),
                nextEnabled = isNextAllowed()
            )
        )
    }

    val stateFlow: StateFlow<InsuranceTerminationViewState> by lazy { mutableState }

    private fun isOutstandingPayment(): Boolean {
        return storage.cancellationReason == ClaimReason.OutstandingPayment
    }

    private fun isAllianzPaymentDue(): Boolean {
        val outstanding = storage.cancellationReason == ClaimReason.OutstandingPayment
        val allianz = storage.cancelledCompany == InsurerName.Allianz
        return outstanding && allianz
    }

    /**
     * A null result hides the insurer question and makes selectInsurer do nothing. A wrapper whose
     * value is null means the question is shown but not answered, for example reason
     * OutstandingPayment with no company saved.
     */
    private fun buildInsurer(): InsurerViewState? {
        if (!isOutstandingPayment()) return null
        val choice = when (storage.cancelledCompany) {
            InsurerName.Allianz -> InsurerChoice.Allianz
            InsurerName.Groupama -> InsurerChoice.Groupama
            InsurerName.Macif -> InsurerChoice.Macif
            // InsurerName.Other is shown as the LorlaVia choice, and selectInsurer maps that
            // choice back to Other.
            InsurerName.Other -> InsurerChoice.LorlaVia
            null -> null
        }
        return InsurerViewState(value = choice)
    }

    // A reason is required; an outstanding payment also needs the insurer, and Allianz the unpaid answer.
    private fun isNextAllowed(): Boolean {
        val hasReason = storage.cancellationReason != null
        // With reason OutstandingPayment and cancelledCompany null, hasInsurer is false, so
        // nextEnabled stays false.
        val hasInsurer = !(isOutstandingPayment() && storage.cancelledCompany == null)
        val hasUnpaid = !(isAllianzPaymentDue() && storage.wasOutstandingBalanceSolved == null)
        return hasReason && hasInsurer && hasUnpaid
    }

    private fun getReason(): ClaimReason? {
        return storage.cancellationReason
    }

    private fun buildUnpaid(): UnpaidViewState? {
        if (!isAllianzPaymentDue()) return null
        return UnpaidViewState(value = storage.wasOutstandingBalanceSolved)
    }

    fun reset() {
        mutableState.update { it.copy(technicalError = false) }
    }

    fun selectInsurer(value: InsurerChoice) {
        // Returns early when the question is hidden or the choice is unchanged, so tapping the
        // same insurer again does not erase the unpaid answer.
        if (mutableState.value.insurer == null) return
        if (mutableState.value.insurer?.value == value) return

        storage.cancelledCompany =
            when (value) {
                InsurerChoice.Allianz -> InsurerName.Allianz
                InsurerChoice.Groupama -> InsurerName.Groupama
                InsurerChoice.Macif -> InsurerName.Macif
                InsurerChoice.LorlaVia -> InsurerName.Other
            }
        // The unpaid answer applies only to Allianz, so any change of insurer clears it.
        storage.wasOutstandingBalanceSolved = null
        refreshState()
    }

    /**
     * If navigation is null, nothing happens and onCompletion is never called. The callback runs
     * only when the reason actually changes, and it runs before storage is updated.
     */
    fun selectReason(onCompletion: (ClaimReason) -> Unit) {
        val n = navigation
        n?.preselectReason(storage.cancellationReason) { newValue ->
            if (newValue != mutableState.value.reason) {
                onCompletion(newValue)
                storage.cancellationReason = newValue
                // The insurer and unpaid answers depend on the reason, so they are cleared.
                storage.cancelledCompany = null
                storage.wasOutstandingBalanceSolved = null
                refreshState()
            }
        }
    }

    /**
     * copy keeps the current loading and technicalError values and only rebuilds the fields
     * derived from storage.
     */
    private fun refreshState() {
        mutableState.update {
            it.copy(
                reason = getReason(),
                insurer = buildInsurer(),
                unpaid = buildUnpaid(),
                nextEnabled = isNextAllowed()
            )
        }
    }

    fun setUnpaid(value: Boolean) {
        // Ignored while the unpaid question is hidden, which happens unless the reason is an
        // outstanding payment and the insurer is Allianz.
        if (mutableState.value.unpaid == null) return
        if (mutableState.value.unpaid?.value == value) return
        storage.wasOutstandingBalanceSolved = value
        refreshState()
    }

    // Shows loading while the next step runs; a failed result flags a technical error.
    fun requestNext() {
        if (navigation == null) return
        mutableState.update { it.copy(loading = true) }
        // Loading stays true until onComplete runs. Because technicalError takes result.isFailure,
        // a successful result also clears an earlier error.
        scope.launch(coroutineContextProvider.provide()) {
            val n = navigation
            if (n != null) {
                n.searchDefaults(
                    onResult = { result ->
                        mutableState.update { it.copy(technicalError = result.isFailure) }
                    },
                    onComplete = {
                        mutableState.update { it.copy(loading = false) }
                    }
                )
            }
        }
    }
}
