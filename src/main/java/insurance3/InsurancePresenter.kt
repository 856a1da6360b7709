/*
 * Keeps the insurance status screen state in one lazily created MutableStateFlow, starting with
 * the given title and insured unknown (null). setInsured updates that state, and on a negative
 * answer it refreshes the repository and resets navigation. onContinue and onSkip act only after a
 * positive answer.
 */
package insurance3

import address.navigation.AddressNavigator
import app.insurance.status.InsuranceStatusViewState as InsuranceState
import app.local2.InsuranceRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class InsurancePresenter(
    private val navigation: AddressNavigator?,
    private val repository: InsuranceRepository,
    private val title: Int) : InsuranceViewModel() {

    /**
     * Both lazies resolve to the same flow, because createState just returns getMutableState. The
     * read-only view and the writer therefore share one state.
     */
    private val stateFlow: Lazy<StateFlow<InsuranceState>> =
        lazy { createState() }

    private val mutableStateFlow: Lazy<MutableStateFlow<InsuranceState>> =
        lazy { createMutableState() }

    override fun setInsured(insured: Boolean) {
        getMutableState().update { it.copy(insured = insured) }

        if (!insured) {
            repository.refresh()
            navigation?.reset()
        }
    }

    override fun onContinue() {
        val state = getState().value
        // A null or false answer makes this a no-op, and the same holds in onSkip.
        if(state.insured == true) {
            navigation?.finish()
        }
    }

    override fun onSkip() {
        val state = getState().value
        if(state.insured == true) {
            navigation?.openCitySearch()
        }
    }

    override fun getState(): StateFlow<InsuranceState> = stateFlow.value

    private fun createState(): MutableStateFlow<InsuranceState> {
        return getMutableState()
    }

    private fun getMutableState(): MutableStateFlow<InsuranceState> {
        return mutableStateFlow.value
    }

    private fun createMutableState(): MutableStateFlow<InsuranceState> {
        return MutableStateFlow(
            InsuranceState(
                title = title,
                insured = null
            )
        )
    }

}
