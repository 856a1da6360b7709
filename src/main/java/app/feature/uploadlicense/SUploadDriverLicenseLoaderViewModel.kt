/*
 * Shows a loader that polls whether the contract's upload is locked, then navigates away. The init
 * coroutine runs on the IO context and waits before it queries the repository. It switches to the
 * main context for every navigation or error callback. A fake loader skips the query and just goes
 * back.
 */
package app.feature.uploadlicense

import coroutines.CoroutineContextProvider
import app.common.viewmodel.LifecycleAwareBase
import app.contract23.CertificateNavigator
import driverlicense.UploadDriverLicenseRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SUploadDriverLicenseLoaderViewModel(
    private val repository: UploadDriverLicenseRepository,
    private val navigation: CertificateNavigator,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
    private val onTechnicalError: () -> Unit,
    private val contractId: String,
    private val fakeLoader: Boolean,
) : LifecycleAwareBase() {


    init {
        scope.launch(coroutineContextProvider.io()) {
            var sendRequest = 0
            // Waits before each of at most two lock checks
            while (sendRequest < 2) {
                delay(10000L)
                // With fakeLoader set, the screen goes back after the first 10-second wait and
                // never calls the repository.
                if (fakeLoader) {
                    withContext(coroutineContextProvider.main()) {
                        navigation.goBack(this@SUploadDriverLicenseLoaderViewModel)
                    }
                    return@launch
                }
                // A failed check reports a technical error, finishes the screen and stops polling.
                repository.isLocked(contractId).onFailure {
                    withContext(coroutineContextProvider.main()) {
                        onTechnicalError.invoke()
                        navigation.finish(this@SUploadDriverLicenseLoaderViewModel)
                    }
                    return@launch
                }.onSuccess {
                    // No lock state yet: only the last attempt leaves the loader
                    if (it == null && sendRequest != 1) return@onSuccess
                    withContext(coroutineContextProvider.main()) {
                        // True finishes the screen; false, or null on the second check, goes back.
                        // For example, a null result and then true finishes after about 20
                        // seconds.
                        if (it == true) {
                            navigation.finish(this@SUploadDriverLicenseLoaderViewModel)
                        } else {
                            navigation.goBack(this@SUploadDriverLicenseLoaderViewModel)
                        }
                    }
                    return@launch
                }
                sendRequest++

            }

        }
    }

    fun openNext() {
        navigation.finish(this)
    }

    fun closeLoader() {
        // Leaves the loader through goTo, not through finish or goBack.
        navigation.goTo(this)
    }

    companion object
}
