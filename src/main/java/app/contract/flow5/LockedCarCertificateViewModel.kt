/*
 * Holds the locked certificate screen state and sends user actions to the navigation. At
 * construction it combines the repository's locked and ready-to-check flows for the contract into
 * the generate button's enabled flag. combine emits only after both flows have produced a value,
 * so the button stays disabled until then.
 */
package app.contract.flow5

import coroutines.CoroutineContextProvider
import app.common.viewmodel.LifecycleAwareBase
import featureflags.ServiceFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import pelnovik.repository.LockedCarCertificateRepository

class LockedCarCertificateViewModel(
    private val navigation: LockedCarCertificateNavigation,
    repository: LockedCarCertificateRepository,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
    contractId: String,
    isMemoAvailable: Boolean = ServiceFlags.isMemoEnabled,
) : LifecycleAwareBase() {

    private val stateFlow: MutableStateFlow<LockedCarCertificateViewState> by lazy {
        MutableStateFlow(LockedCarCertificateViewState(isMemoAvailable = isMemoAvailable))
    }

    val uiStateFlow: MutableStateFlow<LockedCarCertificateViewState> by lazy { stateFlow }

    /**
     * Holds the last isLocked value and stays null until the first combined emission. As a result,
     * generate passes fakeLoader true only once the contract is known to be unlocked.
     */
    private var isLoaded:Boolean? = null

    init {
        repository.run {
            isLockedFlow(contractId).combine(isReadyToCheckFlow(contractId)) { isLocked, isReadyToCheck ->
                isLoaded = isLocked
                // Enabled when not locked or when ready. For example, isLocked null with ready
                // false gives false, and isLocked true with ready true gives true.
                stateFlow.update {
                    it.copy(
                        generateButtonEnable = (isLocked == false || isReadyToCheck),
                    )
                }
            }.flowOn(coroutineContextProvider.io).launchIn(scope)
        }
    }

    fun clearErrors() = stateFlow.update { it.copy(technicalError = false) }

    fun generate() {
        // Checked again here, so a call made while the button is disabled does nothing.
        if (stateFlow.value.generateButtonEnable) {
                navigation.navigateToGenerate(this, isLoaded==false)
        }
    }

    fun showTechnicalError() = stateFlow.update { it.copy(technicalError = true) }

    fun openHelp() = navigation.navigateToHelp(this)

    fun close() = navigation.navigateBack(this)
}
