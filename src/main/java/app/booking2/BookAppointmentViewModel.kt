package app.booking2

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.booking.storage.BookingStorage
import app.claim.remote.ClaimRemoteDataSource
import app.claims.data.ClaimRepository
import app.contract.factory3.ContractStepFactory
import app.contract.usecase.ContractsUseCase
import app.dialog2.DialogController
import app.schedule.viewmodel.AppointmentScheduleViewModel
import appointment3.AppointmentError
import appointment3.FlowStep
import appointment3.StepNavigator
import appointment3.StepNavigatorFactory
import documents.legal.LegalLink
import navigation.FlowController
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import local2.ContractLocalDataSource
import navigation.callbacks2.NavigationListener
import webview2.WebViewFragment
import kotlinx.coroutines.Dispatchers

/**
 * Drives the booking flow through a StepNavigator built from repository.storages, handing each
 * page to the host through the callbacks below.
 */
class BookAppointmentViewModel(
    private val repository: BookingStorage,
    private val listener: BookingFlowListener?,
    private val tracker: EventHandler,
    private val context: Context,
    private val contractsUseCase: ContractsUseCase,
    private val bookAppointmentStackResolver: StepNavigatorFactory,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val claimLocalDataSource: ClaimRepository,
    private val claimRemoteDataSource: ClaimRemoteDataSource,
) : BookAppointmentBaseViewModel() {

    // Callbacks
    override var progressCallback: ((stepCount: Int, progress: Int) -> Unit)? = null
    override var pageCallback: ((Fragment) -> Unit)? = null
    override var resultCallback: ((Fragment) -> Unit)? = null
    override var errorCallback: ((AppointmentError) -> Unit)? = null
    override var dismissCallback: (() -> Unit)? = null
    override var completeCallback: (() -> Unit)? = null

    // Current step navigator state.
    private var stackState: StepNavigator = bookAppointmentStackResolver.createNavigator(repository.storages)

    // Private Methods
    private fun notifyRouteDeclared() {
        // Without a stored document the listener is not told, and no page or error is emitted.
        val route = repository.getDocument() ?: return
        listener?.onStepDeclared(this@BookAppointmentViewModel, route)
    }

    /** Creates the fragment for the given step. */
    private fun createController(step: FlowStep?): Fragment {
        // Throws IllegalStateException for a null step, so a path containing null makes loadPages
        // fail.
        checkNotNull(step) { "Attempt to prepare controller for a null step" }

        return ContractStepFactory.createStepFragment(
            step = step,
            repository = repository,
            navigation = this,
            tracker = tracker,
            context = context,
            contractsUseCase = contractsUseCase,
            contractLocalDataSource = contractLocalDataSource,
            claimLocalDataSource = claimLocalDataSource,
            claimRemoteDataSource = claimRemoteDataSource,
        )
    }

    // region Next Step Resolution

    /** Rebuilds the step navigator from the repository, keeping the current step. */
    private fun refreshStack() {
        // Passing the current step keeps the position while picking up whatever the storages now
        // hold.
        stackState = bookAppointmentStackResolver.createNavigator(repository.storages, stackState.getCurrentStep())
    }

    /** Resolves and loads the next step. */
    private fun requestNextStep(step: FlowStep?) {
        // A null result means no step is left; the flow then reports the repository's declaration
        // instead of a page.
        val resolvedNext = stackState.goNext(step)
        if (resolvedNext == null) {
            notifyRouteDeclared()
        } else {
            scope.launch(Dispatchers.Main) {
                val controller = createController(resolvedNext)
                pageCallback?.invoke(controller)
                // Progress is reported after the page is handed over, so the host already shows
                // the new page.
                progressCallback?.invoke(stepCount, currentIndex)
            }
        }
    }
    // endregion

    // region BookAppointmentBaseViewModel
    override fun canGoBack(): Boolean = stackState.getProgress() > 1


    /**
     * Creates a new fragment for every step on each call; none are reused.
     */
    override suspend fun loadPages(): List<Fragment> =
        stackState.getPath().map { step ->
            createController(step)
        }

    // endregion

    // region BookingFlowCallbacks
    /**
     * Forwards an error to [errorCallback], falling back to [AppointmentError.Generic].
     */
    override fun onError(error: AppointmentError?) {
        // A null error is replaced by Generic, so errorCallback never receives null.
        errorCallback?.invoke(error ?: AppointmentError.Generic)
    }

    /** Event when a slot is selected in the time slot picker. This event restarts the flow. */
    override fun onSlotSelected(
        slot: LocalDateTime,
        from: AppointmentScheduleViewModel,
    ) {
        // Any selected slot restarts the flow so the navigator is rebuilt from the updated
        // storages.
        this.restart()
    }

    /**
     * Clears the current step so the flow can return to the previous view
     */
    override fun onBackPressed() {
        val previous = stackState.goBack()

        // A null result means there is no earlier step; the listener then handles the back press.
        if (previous == null) {
            listener?.onNoPreviousStep(this)
        } else {
            completeCallback?.invoke()
            progressCallback?.invoke(stepCount, currentIndex)
        }
    }

    /**
     * Rebuilds the step navigator and requests the first step again.
     */
    override fun restart() {
        refreshStack()
        // Must run after refreshStack so goNext acts on the rebuilt navigator.
        requestNextStep(null)
    }

    override fun finishFlow() {
        listener?.onFinished(this@BookAppointmentViewModel)
    }

    override val currentIndex: Int
        get() = stackState.getStepCount()

    override val stepCount: Int
        get() = stackState.getProgress()
    // endregion

    // region BookingFlowCallbacks
    /**
     * Presents a [WebViewFragment] for a legal document inside a navigation dialog and hands the
     * hosting fragment to [resultCallback].
     */
    override fun showBookingSheet() {
        val stackController = FlowController()
        DialogController(context).apply {
            setDialogType(
                DialogController.DialogType.NavigationType(stackController.navigationController))
        }

        // Create the fragment and show it
        val mouseDown = WebViewFragment.NavigationOptions(showBack = true, showClose = false)

        val navController = WebViewFragment.create(
            LegalLink.PrivacyPolicy,
            object : NavigationListener {
                override fun onFromDismissed(from: WebViewFragment) {
                    dismissCallback?.invoke()
                }
            },
            tracker,
            mouseDown
        )
        stackController.push(navController)

        // The host receives the navigation host fragment, not the WebViewFragment itself.
        resultCallback?.invoke(stackController.fragment)
    }
    // endregion
}
