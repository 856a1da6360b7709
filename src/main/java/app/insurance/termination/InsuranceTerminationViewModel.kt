package app.insurance.termination

import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.choosePayment
import app.common.viewmodel.LifecycleAwareBase

class InsuranceTerminationViewModel(
    private val storage: CancellationStorageAccess,
    private val navigation: ReasonNavigation?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {

    /**
     * Lazy, so the first state is read from storage on first access rather than at construction.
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
        return storage.reason == ClaimReason.OutstandingPayment
    }

    private fun isAllianzPaymentDue(): Boolean {
        val outstanding = storage.reason == ClaimReason.OutstandingPayment
        val allianz = storage.insurer == InsurerName.Allianz
        return outstanding && allianz
    }

    /**
     * Null hides the insurer question; a non-null state with a null value shows it unanswered.
     */
    private fun buildInsurer(): InsurerViewState? {
        if (!isOutstandingPayment()) return null
        val choice = when (storage.insurer) {
            InsurerName.Allianz -> InsurerChoice.Allianz
            InsurerName.Groupama -> InsurerChoice.Groupama
            InsurerName.Macif -> InsurerChoice.Macif
            InsurerName.Other -> InsurerChoice.LorlaVia
            null -> null
        }
        return InsurerViewState(value = choice)
    }

    // A reason is required; an outstanding payment also needs the insurer, and Allianz the unpaid answer.
    private fun isNextAllowed(): Boolean {
        val hasReason = storage.reason != null
        val hasInsurer = !(isOutstandingPayment() && storage.insurer == null)
        val hasUnpaid = !(isAllianzPaymentDue() && storage.unpaid == null)
        return hasReason && hasInsurer && hasUnpaid
    }

    private fun getReason(): ClaimReason? {
        return storage.reason
    }

    private fun buildUnpaid(): UnpaidViewState? {
        if (!isAllianzPaymentDue()) return null
        return UnpaidViewState(unpaid = storage.unpaid)
    }

    fun reset() {
        mutableState.update { it.copy(technicalError = false) }
    }

    fun selectInsurer(value: InsurerChoice) {
        // Ignored while the insurer question is hidden; reselecting the same insurer keeps the
        // unpaid answer.
        if (mutableState.value.insurer == null) return
        if (mutableState.value.insurer?.value == value) return

        storage.insurer =
            when (value) {
                InsurerChoice.Allianz -> InsurerName.Allianz
                InsurerChoice.Groupama -> InsurerName.Groupama
                InsurerChoice.Macif -> InsurerName.Macif
                InsurerChoice.LorlaVia -> InsurerName.Other
            }
        // The unpaid answer belongs to the previous insurer, so it is cleared and asked again only
        // for Allianz.
        storage.unpaid = null
        refreshState()
    }

    fun selectReason(onCompletion: (ClaimReason) -> Unit) {
        val n = navigation
        // Nothing happens when navigation is null. Picking the same reason keeps the answers;
        // onCompletion runs before storage changes, so it still sees the old stored reason.
        n?.preselectReason(storage.reason) { newValue ->
            if (newValue != mutableState.value.reason) {
                onCompletion(newValue)
                storage.reason = newValue
                storage.insurer = null
                storage.unpaid = null
                refreshState()
            }
        }
    }

    /**
     * Rebuilds the storage-derived fields; loading and technicalError keep their values.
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
        // Ignored while the unpaid question is hidden or the answer is unchanged.
        if (mutableState.value.unpaid == null) return
        if (mutableState.value.unpaid?.unpaid == value) return
        storage.unpaid = value
        refreshState()
    }

    // Shows loading while the next step runs; a failed result flags a technical error.
    fun requestNext() {
        // Loading is set before the launch and cleared only in onCompletion.
        mutableState.update { it.copy(loading = true) }
        getScope().launch(coroutineContextProvider.provide()) {
            val n = navigation
            if (n != null) {
                n.choosePayment(
                    onError = { result ->
                        mutableState.update { it.copy(technicalError = result.isFailure) }
                    },
                    onCompletion = {
                        mutableState.update { it.copy(loading = false) }
                    }
                )
            }
        }
    }
}
