/*
 * Turns a device tap into a stored choice plus a background defaults search, and exposes loading
 * and error flags to the screen. selectDevice writes storage and sets isLoading before launching
 * on the IO context. The result callback sets hasTechnicalError from isFailure, so a success
 * clears an older error, and the completion callback drops isLoading. resetTechnicalError lets the
 * screen clear a shown error, and close hands control back to the navigator.
 */
package obvelia.surveillance

import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.SearchNavigator
import search2.searchDefaults
import app.common.viewmodel.LifecycleAwareBase

class SurveillanceSystemViewModel(
    private val storage: SurveillanceSystemStorage,
    private val navigation: SearchNavigator?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : LifecycleAwareBase() {

    /**
     * Both lazies share one flow, created on first access.
     */
    private val mutableViewState = lazy {
        MutableStateFlow(HQSurveillanceSystemViewState())
    }

    private val viewState = lazy {
        mutableViewState.value
    }

    fun getViewState(): StateFlow<HQSurveillanceSystemViewState> {
        return viewState.value
    }

    fun resetTechnicalError() {
        mutableViewState.value.update { viewState ->
            viewState.copy(hasTechnicalError = false)
        }
    }

    /**
     * The choice is stored and, when a navigator is present, isLoading is raised synchronously,
     * before the search starts on the IO context.
     */
    fun selectDevice(value: SurveillanceDevice) {
        storage.value = value
        mutableViewState.value.update { viewState ->
            viewState.copy(isLoading = navigation != null)
        }
        // With no navigator the coroutine still starts but does nothing, and isLoading stays
        // false.
        scope.launch(context = coroutineContextProvider.io) {
            navigation?.searchDefaults(
                onResult = { result ->
                    mutableViewState.value.update { viewState ->
                        viewState.copy(hasTechnicalError = result.isFailure)
                    }
                },
                onComplete = {
                    mutableViewState.value.update { viewState ->
                        viewState.copy(isLoading = false)
                    }
                },
            )
        }
    }

    fun close() {
        navigation?.onFinished()
    }
}
