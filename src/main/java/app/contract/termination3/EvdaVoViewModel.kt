/*
 * Drives a contract termination flow one step at a time. A step plan, built from the stored
 * termination answers, decides which step screen comes next. Each step reports back through the
 * navigation overrides at the end of the class, which rebuild the plan and then advance, hand an
 * exclusion to the listener, or build a confirmation context once no step is left. Lifecycle
 * events and document requests are forwarded to the optional listener. The host must set the
 * callback properties before steps run, because results sent to unset callbacks are dropped.
 */
package app.contract.termination3

import analytics.EventHandler
import android.content.Context
import app.contract.steps.StepPlanner
import app.database.AppDatabase
import app.factory2.ServicesAvailabilityUseCase
import app.filepicker.ImagePickerResult
import app.network.client.AlohomoraClientHolder
import app.repository.ServicesAvailabilityRepository
import app.steps.StepNavigation
import app.text2.dpToPx
import app.tracking2.TrackerView
import app.upload.FileUploadRepository
import app.contract.callback.BellaNia
import app.screen.Screen
import androidx.fragment.app.Fragment
import contract.attachment.AttachmentType
import contract.termination.EvdaVoCoordinator
import contract.termination.confirmation.CTConfirmationContext
import termination2.TerminationStepFactory
import help2.HelpPanelFactory
import contract.termination2.EvdaVoContext
import contract.termination2.TerminationOutcome
import contract.termination2.TerminationState
import contract.termination2.TrackerViewState
import contract.termination2.TransferDateCalculator
import contract.termination3.TerminationStorageSource
import app.page.DialogFactory
import documentupload.DocumentUploadCoordinator
import navigation.DocumentNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.cleanup.Cleanable
import local2.ContractLocalDataSource
import sheet.SheetFactory
import sheet.SheetStyle
import java.time.LocalDate

class EvdaVoViewModel (
    private val evdaVoContext: EvdaVoContext,
    private val origin: EvdaVoCoordinator.TerminationOrigin,
    private val repository: TerminationStorageSource,
    private val servicesAvailabilityRepository: ServicesAvailabilityRepository,
    private val appDatabase: AppDatabase,
    private val servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val listener: EvdaVoListener?,
    private val tracker: EventHandler,
    private val context: Context,
    private val evdaVoStackResolver: StepPlanner,
    private val attachmentUploadRepository: FileUploadRepository,
    private val melrovikApi: AlohomoraClientHolder,
) : EvdaVoPresenter(), DocumentNavigator, Cleanable {

    override var onFragmentCreated: ((Fragment) -> Unit)? = null
    override var onPreviewFragment: ((Fragment) -> Unit)? = null
    override var onError: ((TerminationState) -> Unit)? = null

    /**
     * The first plan is built with no current step. refreshStack replaces it after each completed
     * step, so totalSteps, currentStepIndex and stepContent always read the newest plan.
     */
    private var stack: StepNavigation<TrackerViewState> = evdaVoStackResolver.planSteps(
        repository.terminationStorages, null
    )

    override var onBackListener: (() -> Unit)? = null
    override val totalSteps: Int get() = stack.stepCount()
    override val currentStepIndex: Int get() = stack.progress()
    override val stepContent: TrackerView? get() = stack.current()?.trackerView

    override fun onStart() {
        listener?.onStart(this)
    }

    override fun onStepError(error: TerminationState) {
        onError?.invoke(error)
    }

    /**
     * Replans first, so the next step reflects answers the finished step just saved. An exclusion
     * stops normal progress and goes to the listener, and no next step is requested.
     */
    override fun onStepCompleted(exclusion: TerminationOutcome?) {
        refreshStack()
        if (exclusion != null) {
            listener?.onExclusionRequested(exclusion, this)
        } else {
            requestNextStep(null)
        }
    }

    override fun onAttachmentSelected(
        filePath: String,
        attachmentType: AttachmentType,
    ) {
        listener?.onAttachmentSelected(filePath, attachmentType)
    }

    /**
     * Builds one fresh fragment per step in the history, in history order; a null entry makes
     * createController throw.
     */
    override suspend fun getFragments(): List<Fragment> {
        return stack.getHistory().map { createController(it) }
    }

    override fun onImagePicked(
        imagePickerResult: ImagePickerResult,
        attachment: AttachmentType,
        onCompleted: (imagePickerResult: ImagePickerResult, attachmentType: AttachmentType) -> Unit
    ) {
        // Wraps the already picked image in an AlreadyPicked workflow state; onCompleted goes to
        // the listener untouched.
        listener?.onUploadRequested(
            DocumentUploadCoordinator.WorkflowState.AlreadyPicked(
                imagePickerResult,
                attachment
            ),
            onCompleted
        )
    }

    override fun onStop() {
        listener?.onStop(this)
    }

    override fun onResume() {
        listener?.onResume(this)
    }

    /**
     * A null from previous() means there is no earlier step, so the listener ends the flow.
     * Otherwise the host pops its screen, and progress is reported again with the updated index.
     */
    override fun onNavigateBack() {
        if (stack.previous() == null) {
            listener?.onNoStepsLeft(this)
        } else {
            onBackListener?.invoke()
            onStepProgress?.invoke(currentStepIndex, totalSteps)
        }
    }

    /**
     * Cleanup acts as a completion without exclusion: it replans and advances, and it may reach
     * confirmation.
     */
    override fun cleanup() {
        onStepCompleted(null)
    }

    private fun requestConfirmation() {
        val transferDate = repository.terminationStorages.transferDate.transferDate
        // Falls back to today when there is no transfer date or it cannot be adjusted
        val finalTransferDate = transferDate?.let {
            TransferDateCalculator.adjustTransferDate(it, evdaVoContext.contractType)
        } ?: LocalDate.now()
        // The stored reason type becomes the reason carried in the confirmation context.
        val exclusionReason = repository.terminationStorages.reasonType.getType()
        val confirmationContext = CTConfirmationContext(
            transferDate = finalTransferDate,
            contractType = evdaVoContext.contractType,
            reason = exclusionReason,
        )
        listener?.requestConfirmation(confirmationContext, this)
    }

    override fun onDestroy() {
        listener?.onClose(this)
    }

    override fun onDismiss() {
        listener?.onDismiss(this)
    }

    /**
     * Every fragment gets this view model as its navigation, so each step's actions come back
     * through the overrides below.
     */
    private fun createController(step: TrackerViewState?): Fragment {
        if (step == null) {
            throw IllegalStateException("Attempt to prepare controller for a null step")
        }
        return TerminationStepFactory.createStepFragment(
            evdaVoContext = evdaVoContext,
            origin = origin,
            appDatabase = appDatabase,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            melrovikApi = melrovikApi,
            step = step,
            repository = repository,
            contractLocalDataSource = contractLocalDataSource,
            servicesAvailabilityRepository = servicesAvailabilityRepository,
            navigation = this,
            attachmentUploadRepository = attachmentUploadRepository,
            tracker = tracker,
            context = context,
        )
    }

    private fun refreshStack() {
        stack = evdaVoStackResolver.planSteps(repository.terminationStorages, stack.current())
    }

    /**
     * Passing null advances from the current step. A null result means the plan has no step left.
     */
    private fun requestNextStep(step: TrackerViewState?) {
        val next = stack.advance(step)
        if (next == null) {
            // No step left: the termination is ready to be confirmed
            requestConfirmation()
        } else {
            // Runs on the main dispatcher in the view model's scope, so the host receives the
            // fragment and the progress on the main thread.
            scope.launch(Dispatchers.Main) {
                val fragment = createController(next)
                onFragmentCreated?.invoke(fragment)
                onStepProgress?.invoke(currentStepIndex, totalSteps)
            }
        }
    }

    /**
     * Pausing reports a dismiss to the listener, the same call that home() and onDismiss() make.
     */
    override fun onPause() {
        listener?.onDismiss(this)
    }

    override var onStepProgress: ((Int, Int) -> Unit)? = null

    override var onCloseListener: (() -> Unit)? = null

    /**
     * Does nothing when there is no current step. Otherwise it wraps the step's help fragment in a
     * sheet with a 20 dp corner radius and hands the sheet to the host through onPreviewFragment.
     */
    override fun showHelp() {
        val step = stack.current()
        if (step != null) {
            val fragment = HelpPanelFactory.createHelpFragment(step,
                object : BellaNia {
                    // A screen change in the help panel fires onCloseListener; the Elvis keeps the
                    // result Unit when no listener is set.
                    override fun onChanged(from: Screen) = onCloseListener?.invoke() ?: Unit
                },
                tracker
            )
            val config = SheetStyle(
                radiusPx = dpToPx(20f),
                viewType = DialogFactory.PageViewType.FragmentViewType(fragment)
            )
            val factory = SheetFactory(config)
            val sheetFragment = factory.createSheet()
            onPreviewFragment?.invoke(sheetFragment)
        }
    }

    // The steps' screens report through TerminationNavigation and DocumentNavigator; each call is
    // the step action it stands for.
    override fun navigateToExclusion(exclusion: TerminationOutcome?) = onStepCompleted(exclusion)

    override fun onTerminationConfirmed() = onStepCompleted(null)

    override fun showTerminationState(state: TerminationState) = onStepError(state)

    /**
     * The attachment type arrives under the name contractType and reaches the listener inside the
     * AlreadyPicked upload state.
     */
    override fun showConfirmation(
        imagePickerResult: ImagePickerResult,
        contractType: AttachmentType,
        onUploadConfirmed: (ImagePickerResult, AttachmentType) -> Unit
    ) = onImagePicked(imagePickerResult, contractType, onUploadConfirmed)

    /**
     * The document url is passed on as the file path of onAttachmentSelected.
     */
    override fun viewDocument(url: String, attachmentType: AttachmentType) = onAttachmentSelected(url, attachmentType)

    override fun back() = onNavigateBack()

    override fun home() = onDismiss()
}
