/*
 * Drives the bank-details reuse screen. State starts from the mapped bank details and is then
 * enriched in the background with locally stored contracts. Validation calls the repository and
 * refreshes the contract, then either navigates onward or stores the error. Every action except
 * clearing the error is ignored while loading is true, so navigation cannot start during a pending
 * request.
 */
package zalmero.verification.viewmodel

import coroutines.CoroutineContextProvider
import app.contract.usecase.ContractUseCase
import app.iban.ZalmeRoVerificationViewData
import app.zalmero.ZalmeRoRepository
import banking.mapping.ReusableIbanMapper
import bankdetails3.BankDetails
import zalmero.verification.navigation.ZalmeRoNavigation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import local2.ContractLocalDataSource

@Suppress("OPT_IN_USAGE")
class ZalmeRoVerificationViewModel(
    private val reusableIban: BankDetails,
    private val currentContractId: String,

    private val repository: ZalmeRoRepository,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val contractUseCase: ContractUseCase,

    private val navigation: ZalmeRoNavigation?,

    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : BaseZalmeRoViewModel() {

    companion object {
        private val TAG = ZalmeRoVerificationViewModel::class.java.simpleName
    }

    /**
     * Built from the bank details alone, without contracts, and first read when mutableState is
     * created.
     */
    private val initialState = lazy { createInitialState() }
    /**
     * Must stay declared after initialState because property initializers run in order and this
     * one reads it.
     */
    private val mutableState = MutableStateFlow(getInitialState())

    override val state: MutableStateFlow<ZalmeRoVerificationViewData> = mutableState

    /**
     * Runs after the properties, so the state flow exists before the background update writes to
     * it.
     */
    init {
        prepareIbanDetails()
    }

    private fun createInitialState(): ZalmeRoVerificationViewData {
        return ZalmeRoVerificationViewData(
            reusableIban = ReusableIbanMapper.toReusableIban(reusableIban)
        )
    }

    private fun getInitialState(): ZalmeRoVerificationViewData {
        return initialState.value
    }

    private fun prepareIbanDetails() {
        scope.launch(coroutineDispatcher.io) {
            val contracts = contractLocalDataSource.fetchContracts()

            // Only reusableIban is replaced, keeping any loading or error already set.
            mutableState.update {
                it.copy(
                    reusableIban = ReusableIbanMapper.toReusableIban(
                        reusableIban,
                        contracts
                    )
                )
            }
        }
    }

    override fun onBackPressed() {
        if (state.value.loading)
            return

        navigation?.onSelectionCancelled(this)
    }

    override fun onDismiss() {
        if (state.value.loading)
            return

        navigation?.onSelectionDismissed(this)
    }

    override fun onContinue() {
        if (state.value.loading)
            return

        navigation?.onContractSelected(this, false)
    }

    override fun clearError() {
        state.update {
            it.copy(error = null)
        }
    }

    /**
     * Sets loading first, so repeated taps during the request return early.
     */
    override fun onValidate() {
        if (state.value.loading)
            return

        state.update {
            it.copy(loading = true)
        }

        scope.launch(coroutineDispatcher.io) {
            // Fixed one-second wait while loading is already shown.
            delay(1000L)

            val result = repository.reuse(reusableIban, currentContractId)

            // The contract is refetched whether the request succeeded or failed.
            contractUseCase.fetchContract(currentContractId)

            // Success only
            if (result.isSuccess) {
                state.update {
                    it.copy(loading = false)
                }

                // Navigation runs on the main dispatcher and passes true, unlike onContinue, which
                // passes false.
                scope.launch(coroutineDispatcher.main) {
                    navigation?.onContractSelected(this@ZalmeRoVerificationViewModel, true)
                }
            }

            // On failure, loading is cleared and the exception is kept until clearError sets it to
            // null.
            result.exceptionOrNull()?.let { e ->
                state.update {
                    it.copy(loading = false, error = e)
                }
            }
        }
    }

}
