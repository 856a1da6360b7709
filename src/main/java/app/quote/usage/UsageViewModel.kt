/*
 * Drives the usage screen from one state flow holding the three usage types and a flag that asks
 * whether business use is for public transport of goods or people. Picking a non-business type
 * records it and completes defaults. Picking Business only raises the flag; continuing then
 * records Business, while declining records nothing and goes to a default-usage exclusion.
 */
package app.quote.usage

import app.usage5.UsageSink
import insurance.exclusion.ExclusionDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.SearchNavigator
import search2.completeDefaults
import search2.searchDefaults
import usage5.UsageType
import usage5.MQUsageViewState as UsageViewState
import app.usage.UsageRule

class UsageViewModel(
    private val navigation: SearchNavigator?,
    private val repository: UsageSink
) : UsageBaseViewModel() {

    private val initialState by lazy { createInitialState() }

    private fun createInitialState(): MutableStateFlow<UsageViewState> {
        return MutableStateFlow(
            UsageViewState(
                values = listOf(
                    UsageType.Leisure,
                    UsageType.LeisureAndBusiness,
                    UsageType.Business,
                ),
                askIfForPublicTransportOfGoodsOrPeople = false,
            )
        )
    }

    /**
     * Assigning state here forces the lazy initialState during construction, so both names refer
     * to one flow and updates made through initialState reach observers of state.
     */
    override val state: StateFlow<UsageViewState> = initialState

    private fun requestNext(usageType: UsageType) {
        // The usage is recorded before navigation is launched; with a null navigator the usage is
        // still recorded, but completeDefaults never runs.
        repository.recordUsage(usageType)

        scope.launch {
            navigation?.completeDefaults()
        }
    }

    override fun onContinue() {
        clearError()
        // Continue answers the business prompt, so Business is recorded whatever was shown before.
        requestNext(UsageType.Business)
    }

    override fun clearError() {
        initialState.update {
            it.copy(
                askIfForPublicTransportOfGoodsOrPeople = false,
            )
        }
    }

    override fun onNotConfirmed() {
        clearError()

        // Declining records no usage and sends the default-usage rule as an exclusion to
        // searchDefaults, instead of completing defaults.
        val usage = ExclusionDetail.Usage(UsageRule.DefaultUsage)

        scope.launch {
            navigation?.searchDefaults(usage) { }
        }
    }

    // Business use needs a confirmation before going on.
    override fun onUsageSelected(usageType: UsageType) {
        if (usageType == UsageType.Business) {
            initialState.update {
                it.copy(
                    askIfForPublicTransportOfGoodsOrPeople = true,
                )
            }

            return
        }

        requestNext(usageType)
    }
}
