/*
 * Waits 10 s after creation, then asks the repository whether the contract with contractId is
 * locked, and turns the answer into one navigation call made on the main context. The polling
 * coroutine runs on the io context in scope and returns right after its navigation call. A true
 * answer accepts, false declines, and a failed result shows the technical error and then
 * dismisses. With fakeLoader set, the repository is not called and the contract is declined after
 * the first wait. onContinue and onRetry let the screen accept or dismiss directly.
 */
package app.contract23

import app.common.viewmodel.LifecycleAwareBase
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelnovik.repository.LockedCarCertificateRepository

class LockedCarCertificateLoaderViewModel(
    private val repository: LockedCarCertificateRepository,
    private val navigation: ContractNavigator,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
    private val onTechnicalError: () -> Unit,
    private val contractId: String,
    private val fakeLoader: Boolean,
) : LifecycleAwareBase() {

    init {
        // Polls the lock status every 10 s; a second empty answer resets the lock.
        scope.launch(coroutineContextProvider.io()) {
            // Counts null answers; the first null raises it to 1, so the next null takes the reset
            // branch.
            var attempts = 0
            // The first check comes only after this wait, so even fakeLoader declines 10 s after
            // creation.
            delay(10_000)

            while (true) {
                if (fakeLoader) {
                    withContext(coroutineContextProvider.main()) {
                        navigation.onContractDeclined(this@LockedCarCertificateLoaderViewModel)
                    }
                    return@launch
                }

                val lockStatusResult = repository.isLockedById(contractId)

                // On a failed Result the error path runs and the coroutine ends; otherwise
                // isLocked is a nullable Boolean.
                val isLocked = lockStatusResult.getOrElse {
                    withContext(coroutineContextProvider.main()) {
                        onTechnicalError()
                        navigation.onContractDismissed(this@LockedCarCertificateLoaderViewModel)
                    }
                    return@launch
                }

                // Example: null then true gives one 10 s retry and then acceptance; null then null
                // resets the lock and declines.
                when (isLocked) {
                    null -> {
                        if (attempts == 1) {
                            // Runs on the io context before switching to main; its result is not
                            // checked.
                            repository.resetLock(contractId)
                            withContext(coroutineContextProvider.main()) {
                                navigation.onContractDeclined(this@LockedCarCertificateLoaderViewModel)
                            }
                            return@launch
                        }
                        attempts++
                        if (attempts >= 2) return@launch
                        delay(10_000)
                    }

                    else -> {
                        withContext(coroutineContextProvider.main()) {
                            if (isLocked) {
                                navigation.onContractAccepted(this@LockedCarCertificateLoaderViewModel)
                            } else {
                                navigation.onContractDeclined(this@LockedCarCertificateLoaderViewModel)
                            }
                        }
                        return@launch
                    }
                }
            }
        }
    }

    fun onContinue() {
        // Calls navigation directly and does not stop the polling coroutine itself.
        navigation.onContractAccepted(this)
    }

    fun onRetry() {
        navigation.onContractDismissed(this)
    }
}
