/*
 * Drives a fallback screen chosen from an assistance lookup result. On creation a coroutine
 * resolves the fallback type and tracking events, asking the repository whether an update exists
 * when needed, then publishes them and leaves the loading state. Clicks are forwarded to the
 * navigation listener with this view model as argument. dispatchAction depends on the resolved
 * type, so it must only run after loading ends.
 */
package app.assistance10

import app.assistance.ui3.ValroVanViewState
import app.assistance.ui3.FallbackType
import app.assistance11.AssistanceLookupResult
import app.data.assistance.AssistanceRepository
import app.events2.EventListener
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ValroVanViewModel(
    private val assistanceStatus: AssistanceLookupResult,
    private val repository: AssistanceRepository,
    private val navigation: EventListener,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : BaseFallbackViewModel() {

    companion object {
        private val TAG = ValroVanViewModel::class.java.simpleName
    }

    /**
     * Starts in loading with no fallback type, which dispatchAction treats as an error.
     */
    private val initialState =
        ValroVanViewState(isLoading = true, fallbackType = null, trackerView = null)
    private val mutableState: MutableStateFlow<ValroVanViewState> =
        MutableStateFlow(initialState)
    /**
     * Exposed read-only, so only this class can change the state.
     */
    override val state: StateFlow<ValroVanViewState> = mutableState

    init {
        scope.launch {
            // Assigned exactly once in every non-throwing branch, so a new lookup result case must
            // set all three or throw.
            val fallbackType: FallbackType
            val trackerView: TrackerView
            val trackerClick: ClickEvent?
            when (assistanceStatus) {
                is AssistanceLookupResult.Found -> throw IllegalStateException(
                    "should not arrive on this view with $assistanceStatus"
                )

                is AssistanceLookupResult.MultipleMatches -> throw IllegalStateException(
                    "should not arrive on this view with $assistanceStatus"
                )

                AssistanceLookupResult.NotSupported -> {
                    // A failed update check falls back to false, giving UnsupportedAssistance
                    // rather than AppOutOfDate.
                    val isUpdateAvailable = repository.isUpdateAvailable().getOrDefault(false)
                    if (isUpdateAvailable) {
                        fallbackType = FallbackType.AppOutOfDate
                        trackerView = TrackerView.FACTORY.appOutOfDate()
                        trackerClick = ClickEvent.appOutOfDate()
                    } else {
                        fallbackType = FallbackType.UnsupportedAssistance
                        trackerView = TrackerView.FACTORY.unsupportedAssistance()
                        trackerClick = ClickEvent.unsupportedAssistance()
                    }
                }

                AssistanceLookupResult.NoMatch -> {
                    fallbackType = FallbackType.NoAssistanceGuaranty
                    trackerView = TrackerView.FACTORY.noAssistanceGuaranty()
                    // This screen has no tracked click, which matches dispatchAction rejecting
                    // this type.
                    trackerClick = null
                }
            }
            // A single update clears loading and publishes all derived values together.
            mutableState.update {
                it.copy(
                    isLoading = false,
                    fallbackType = fallbackType,
                    trackerView = trackerView,
                    trackerClick = trackerClick
                )
            }
        }
    }

    override fun dispatchAction() {
        // Each actionable type maps to one listener callback. Calling this before loading finishes
        // (type null) or for NoAssistanceGuaranty throws.
        when (state.value.fallbackType) {
            FallbackType.AppOutOfDate -> {
                navigation.onFinished(this)
            }

            FallbackType.UnsupportedAssistance -> {
                navigation.onSaved(this)
            }

            FallbackType.NoAssistanceGuaranty,
            null -> throw IllegalStateException(
                "no action can be triggered from this fallbacktype ${state.value.fallbackType}"
            )
        }
    }

    /**
     * This and the click handlers below forward to the listener regardless of loading state.
     */
    override fun onUpdateClick() {
        navigation.onCreated(this)
    }

    override fun onContactSupport() {
        navigation.onOpened(this)
    }

    override fun onBackClick() {
        navigation.onWarned(this)
    }

}
