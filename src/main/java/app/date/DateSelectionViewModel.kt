/*
 * Holds the state for picking a date within the repository's minimum and maximum bounds. The
 * chosen date is saved back to the repository, and navigation is then reset.
 */
package app.date

import app.effectdate2.EffectDateRepository
import app.search5.SearchViewCallbacks
import effectdate2.SEffectDateViewState as EffectDateViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.time.LocalDate

class DateSelectionViewModel(
    private val navigation: SearchViewCallbacks?,
    private val local: EffectDateRepository,
) : DateSelectionBase() {


    /**
     * The state is built lazily, so the repository is read on first access rather than at
     * construction time.
     */
    private val _dateState by lazy {
        MutableStateFlow(
            EffectDateViewState(
                isHousing = local.data.isHousing,
                date = local.getNextDate(),
                minDate = local.data.minDate,
                maxDate = local.data.maxDate,
                hamonStepPassed = local.data.hamonStepPassed
            )
        )
    }

    override val state by lazy { _dateState }

    override fun setDate(date: LocalDate) {
        // coerceIn clamps the date, so a date after maxDate is stored as maxDate. If minDate is
        // later than maxDate, coerceIn throws IllegalArgumentException.
        _dateState.update { it.copy(date = date.coerceIn(local.data.minDate, local.data.maxDate)) }

    }

    override fun saveAndNavigateBack() {
        // The date is saved before navigation is reset. When navigation is null, only the save
        // happens.
        local.saveDate(_dateState.value.date)
        navigation?.reset()
    }
}
