/*
 * Holds the editable effect date of an amendment as a state flow, seeded by EffectDateFactory from
 * the amendment context, the given date, a context-dependent start date and the date one year from
 * now. Edits go through updateEffectDate or resetToToday, and onConfirm reads the current state to
 * show a dialog, close the screen or hand the date to navigation.
 */
package amendment.effectdate

import app.amendment5.AmendmentTitles
import app.amendment5.EffectDateFactory
import app.amendment5.AMDTEffectDateEditionViewData as EffectDateViewData
import app.amendment3.AmendmentPresenter.AmendmentContext
import app.amendment.navigation.AmendmentNavigation
import app.contract.date3.ContractDateSource
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class EffectDateViewModel(
    private val effectDate: LocalDate,
    private val amendmentContext: AmendmentContext,
    private val repository: ContractDateSource,
    private val navigation: AmendmentNavigation,
) : EffectDateViewModelBase() {
    private val initialState =
        EffectDateFactory.create(
            amendmentContext,
            effectDate,
            resolveInitialDate(),
            LocalDate.now().plusYears(1),
        )
    private val mutableState = MutableStateFlow(initialState)
    private val state: StateFlow<EffectDateViewData> = mutableState

    /**
     * A GaltaLia context reads the contract's start date from the repository, and a Standard one
     * uses today. This runs once, while initialState is built.
     */
    private fun resolveInitialDate(): LocalDate =
        when (val context = amendmentContext) {
            is AmendmentContext.GaltaLia -> repository.getStartDate(context.contractId)
            AmendmentContext.Standard -> LocalDate.now()
        }

    /**
     * Setting dialog back to null also dismisses any dialog raised by onConfirm.
     */
    override fun resetToToday() =
        mutableState.update {
            it.copy(
                effectDate = LocalDate.now(),
                dialog = null,
            )
        }

    /**
     * coerceIn keeps the date within the state's own minDate..maxDate, so a date before minDate is
     * stored as minDate. It throws if minDate is after maxDate.
     */
    override fun updateEffectDate(newDate: LocalDate) {
        mutableState.update {
            it.copy(
                effectDate =
                    newDate.coerceIn(
                        minimumValue = it.minDate,
                        maximumValue = it.maxDate,
                    ),
            )
        }
    }

    override fun getState(): StateFlow<EffectDateViewData> = state

    override fun onBack() = navigation.close(this)

    /**
     * Branch order matters. A past date in a GaltaLia context only shows the dialog and does not
     * navigate, and today's date just closes the screen. Any other date, including a past one in a
     * Standard context, goes to confirmDate.
     */
    override fun onConfirm() {
        val effectDate = getState().value.effectDate
        val pastDate = effectDate < LocalDate.now()

        when {
            pastDate && amendmentContext is AmendmentContext.GaltaLia ->
                mutableState.update {
                    it.copy(dialog = AmendmentTitles.Standard)
                }
            effectDate == LocalDate.now() -> navigation.close(this)
            else -> navigation.confirmDate(effectDate, this)
        }
    }

    companion object {
        private val TAG = EffectDateViewModel::class.java.simpleName
    }
}
