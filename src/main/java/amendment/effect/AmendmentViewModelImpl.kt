/*
 * Builds one effect-date change state from the amendment context and the date, and exposes it
 * read-only through a StateFlow. Each user action is forwarded to the EffectDateListener, which
 * receives this view model as the source. No code here writes to the state flow after
 * construction, so observers only ever see the value built at creation.
 */
package amendment.effect

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.amd.effectdate.EffectDateChange
import app.amd.effectdate.EffectDateChangeFactory
import app.amendment3.AmendmentPresenter
import app.effectdate4.EffectDateListener
import java.time.LocalDate

class AmendmentViewModelImpl(
        private val effectDate: LocalDate,
        amendmentContext: AmendmentPresenter.AmendmentContext,
        private val navigation: EffectDateListener
) : AmendmentViewModel() {

    companion object {
        private val TAG = AmendmentViewModelImpl::class.java.simpleName
    }

    private val amendmentState: EffectDateChange =
            EffectDateChangeFactory.create(amendmentContext, effectDate)

    private val mutableState: MutableStateFlow<EffectDateChange> = MutableStateFlow(amendmentState)

    override val state: StateFlow<EffectDateChange> = mutableState

    override fun openEffectDate() {
        // The listener gets the date this view model was constructed with, since nothing here
        // changes it.
        navigation.onEffectDateChanged(effectDate, this)
    }

    override fun onBack() {
        navigation.onSkipped(this)
    }

    override fun onNext() {
        navigation.onCancelled(this)
    }

    override fun onConfirm() {
        navigation.onConfirmed(this)
    }

    override fun onDismiss() {
        navigation.onDismissed(this)
    }
}
