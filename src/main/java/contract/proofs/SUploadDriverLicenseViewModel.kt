/*
 * Keeps a lazily created state flow in sync with two repository flows for one contract, sets or
 * clears a technical error flag, and passes next taps to ProofsNavigator only while buttonEnable
 * is true.
 */
package contract.proofs

import app.common.viewmodel.LifecycleAwareBase
import coroutines.CoroutineContextProvider
import driverlicense.UploadDriverLicenseRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

class UploadDriverLicenseViewModel(
    private val navigation: ProofsNavigator,
    repository: UploadDriverLicenseRepository,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
    contractId: String
) : LifecycleAwareBase() {

    private var buttonEnableCache: Boolean? = null

    private fun createInitialState() = MutableStateFlow(
        SUploadDriverLicenseViewState()
    )

    private val mutableState by lazy {
        createInitialState()
    }

    val state by lazy { mutableState }

    init {
        // combine waits until both flows have emitted; since null equals neither false nor true,
        // isLocked true or null with isReadyToCheck null disables the button, while isLocked false
        // enables it.
        combine(repository.isLockedFlow(contractId), repository.isReadyToCheckFlow(contractId)) { isLocked, isReadyToCheck ->
            buttonEnableCache = isLocked
            mutableState.update { prevState ->
                prevState.copy(
                    buttonEnable = isLocked == false || isReadyToCheck == true
                )
            }
        }
            .flowOn(coroutineContextProvider.io())
            .launchIn(scope)
    }

    fun resetState() {
        mutableState.update {
            it.copy(technicalError = false)
        }
    }

    fun onNextClicked() {
        if (mutableState.value.buttonEnable) {
            // The flag is true only when the last isLocked was false; it stays false before any
            // emission.
            navigation.navigate(this, buttonEnableCache == false)
        }
    }

    fun setTechnicalError() {
        mutableState.update { prevState ->
            prevState.copy(technicalError = true)
        }
    }
}
