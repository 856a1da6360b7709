/*
 * Plays a queued series of Lottie animation steps while documents load in the background, then
 * navigates on. The init block builds the step queue, preloads every animation in parallel before
 * showing the first step, and starts the repository load at the same time. The view reports
 * finished iterations through onIterationFinished, which advances the queue, but the DocumentLoop
 * step is held until the load has succeeded. Each step writes into one MutableStateFlow read
 * through getState. An empty queue navigates forward and a failed load navigates back.
 */
package app.subscription.documents

import android.content.Context
import documents3.DocumentAnimation
import documents3.SGenerateDocumentsViewState as DocumentsViewState
import documents3.SGenerateDocumentsTextAnimationViewState as TextAnimationViewState
import app.helpers.LottiePreloader
import app.helpers.addTo
import app.items.ItemListener
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.Logger
import link.navigation.LinkNavigationListener
import repository.DocumentRepository
import app.statistics2.StatisticsProvider
import app.loading.trace.AppLoadingTrace
import app.common.viewmodel.LifecycleAwareBase
import java.util.LinkedList
import java.util.Queue
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class GenerateDocumentsViewModel(
    private val context: Context,
    private val repository: DocumentRepository,
    private val navigation: LinkNavigationListener,
    private val refreshStatisticsUseCase: StatisticsProvider,
    private val monitor: ItemListener,
    enableUploadDrivingLicenseAfterPayment: Boolean
) : LifecycleAwareBase() {

    /**
     * Set on the main thread only after a successful load; gates leaving the DocumentLoop step.
     */
    private var loaded = false
    /**
     * Consumed front to back by showNextStep.
     */
    private val pendingSteps: Queue<DocumentAnimation>

    private val stateLazy = lazy { MutableStateFlow(DocumentsViewState()) }
    /**
     * Caches the same flow instance that getState hands out.
     */
    private val stateFlowLazy = lazy { stateFlow }

    init {
        // When enableUploadDrivingLicenseAfterPayment is true, both signature steps become null
        // and listOfNotNull drops them, so the queue holds six steps instead of eight and the flow
        // ends after DocumentOut.
        pendingSteps = LinkedList(
            listOfNotNull(
                DocumentAnimation.PaymentIn,
                DocumentAnimation.PaymentLoop,
                DocumentAnimation.PaymentOut,
                DocumentAnimation.DocumentIn,
                DocumentAnimation.DocumentLoop,
                DocumentAnimation.DocumentOut,
                DocumentAnimation.AnnounceSignatureIn.takeIf {
                    !enableUploadDrivingLicenseAfterPayment
                },
                DocumentAnimation.AnnounceSignatureLoop.takeIf {
                    !enableUploadDrivingLicenseAfterPayment
                }
            )
        )

        // Every DocumentAnimation value is preloaded, not only the queued ones, and the first step
        // is shown only after all preloads complete.
        scope.launch {
            awaitAll(
                *DocumentAnimation.values()
                    .map { lottie ->
                        async { LottiePreloader.preload(context, lottie.resId) }
                    }
                    .toTypedArray()
            )

            showNextStep()
        }

        // Runs alongside the preloading, so the load may finish before or after the animations
        // start.
        loadRepository()
    }

    private fun loadRepository() {
        // The trace is removed only on the success path.
        monitor.onItemAdded(AppLoadingTrace.ContractDocumentsGenerationTrace)

        repository.load()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Statistics are refreshed before the flag flips; their errors are only logged
                    // and do not affect this screen.
                    refreshStatistics()
                    loaded = true
                    monitor.onItemRemoved(AppLoadingTrace.ContractDocumentsGenerationTrace)
                },
                {
                    Logger.logDebug(TAG, it)
                    // loaded stays false here, so the animation never leaves DocumentLoop.
                    navigation.onBackFrom(this)
                }
            )
            .addTo(disposables)
    }

    private val stateFlow
        get() = stateLazy.value

    /**
     * Hides the current texts while keeping their content; a null title or description stays null.
     */
    private fun updateSubtitles() {
        stateFlow.update { state ->
            state.copy(
                title = state.title?.copy(visible = false),
                description = state.description?.copy(visible = false)
            )
        }
    }

    private fun setAnimation(lottieAnimation: DocumentAnimation) {
        stateFlow.update { state ->
            state.copy(lottieAnimation = lottieAnimation)
        }
    }

    /**
     * Replaces both texts with new, visible ones.
     */
    private fun setMessages(
        title: Int,
        description: Int
    ) {
        stateFlow.update { state ->
            state.copy(
                title = TextAnimationViewState(
                    visible = true,
                    text = title
                ),
                description = TextAnimationViewState(
                    visible = true,
                    text = description
                )
            )
        }
    }

    private fun showNextStep() {
        // poll returns null once the queue is empty.
        val step = pendingSteps.poll()

        if (step != null) {
            setAnimation(step)

            // In steps set new messages, Out steps hide them, and loop steps leave the current
            // text untouched.
            when (step) {
                DocumentAnimation.PaymentIn -> {
                    setMessages(
                        title = 2131956644,
                        description = 2131956643
                    )
                }

                DocumentAnimation.PaymentOut,
                DocumentAnimation.DocumentOut -> {
                    updateSubtitles()
                }

                DocumentAnimation.DocumentIn -> {
                    setMessages(
                        title = 2131956642,
                        description = 2131956641
                    )
                }

                DocumentAnimation.AnnounceSignatureIn -> {
                    setMessages(
                        title = 2131956646,
                        description = 2131956645
                    )
                }

                DocumentAnimation.PaymentLoop,
                DocumentAnimation.DocumentLoop,
                DocumentAnimation.AnnounceSignatureLoop -> {
                }
            }
        } else {
            // Reached after the final step finishes, or immediately if the queue has been emptied.
            navigation.onForwardFrom(this)
        }
    }

    private fun refreshStatistics() {
        // Only subscribeOn is set, since neither callback touches the UI.
        refreshStatisticsUseCase.statistics()
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Logger.logDebug(TAG, it) })
            .addTo(disposables)
    }

    fun getState(): StateFlow<DocumentsViewState> {
        return stateFlowLazy.value
    }

    fun onIterationFinished(finishedIteration: Int) {
        // Ignores callbacks arriving before the first step has been set.
        val lottieAnimation = stateFlow.value.lottieAnimation ?: return
        // For DocumentLoop the iteration count is ignored: each finished iteration rechecks
        // loaded, so the loop keeps replaying until the load succeeds.
        if (lottieAnimation == DocumentAnimation.DocumentLoop) {
            // Waits till documents are generated
            if (loaded) {
                showNextStep()
            }
        } else if (finishedIteration >= lottieAnimation.iterations) {
            showNextStep()
        }
    }

    companion object {
        private val TAG = GenerateDocumentsViewModel::class.java.simpleName
    }
}
