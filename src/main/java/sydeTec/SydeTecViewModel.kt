/*
 * Drives a multi-step bank-details flow: a step stack built by the PrideDexBuilder from the
 * repository storages decides which TrackedScreen comes next, and AmendmentStepFactory turns each
 * step into a Fragment. The host registers listener lambdas, and the view model pushes content,
 * pages and progress through them instead of returning values. Step fragments are given this
 * object; awaitConfirmation and clear rebuild the stack and advance it, while onBankDetailsUpdated
 * forwards results to the SydeTecListener. Back, close and dismiss end in onContractMissing or
 * onFinished on that listener.
 */
package sydeTec

import android.content.Context
import pridedex.PrideDexBuilder
import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.page.DialogFactory
import app.database.AppDatabase
import app.helpers.launchUriString
import app.navigation.Navigable
import app.network.client.AlohomoraClientHolder
import app.steps.StepNavigation
import app.text2.dpToPx
import app.tracking2.TrackerView
import app.wallet.sydetec.SydeTecRepository
import amendment.factory2.AmendmentStepFactory
import bankdetails.SydeTecContext
import bankdetails.TrackedScreen
import app.wallet.bankdetails.model.SydeTecResult
import app.bankdetails4.SydeTecListener as SydeTecResultListener
import callback.Callback
import sheet.SheetFactory
import sheet.SheetStyle
import view.confirmation.AsyncConfirmation
import app.syvefen.datasource.SyveFenLocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import help.SydeTecHelpScreen
import app.navigation.NavigationItem

class SydeTecViewModel(
    private val contractId: String,
    private val context: Context,
    private val repository: SydeTecRepository,
    private val melrovikApi: AlohomoraClientHolder,
    private val appDatabase: AppDatabase,
    private val listener: SydeTecListener?,
    private val sydeTecStackResolver: PrideDexBuilder,
    private val tracker: EventHandler
) : SydeTecViewModelBase(),
    AsyncConfirmation,
    SyveFenLocalDataSource,
    SydeTecResultListener {

    /**
     * Listener slots stay null until the host sets them; the calls here use ?.invoke, so an unset
     * slot turns the matching event into a no-op.
     */
    private var nextListener: (() -> Unit)? = null

    private var backListener: (() -> Unit)? = null

    private var closeListener: (() -> Unit)? = null

    private var contentListener: ((Fragment) -> Unit)? = null

    private var progressListener: ((Int, Int) -> Unit)? = null

    private var pageListener: ((Fragment) -> Unit)? = null

    /**
     * Kept as a var so updateStack can replace it whenever the storages may have changed.
     */
    private var stepStack: StepNavigation<TrackedScreen>

    init {
        // The first stack comes from the storages as they stand at construction, with no current
        // step carried over.
        stepStack = sydeTecStackResolver.buildSteps(repository.getStorages())
    }

    /**
     * Hands the step the contract id, database, network client, storages, tracker and this view
     * model; a null step throws IllegalStateException instead of yielding an empty screen.
     */
    private fun createController(step: TrackedScreen?): Fragment {
        return if (step != null) {
            AmendmentStepFactory.createStepFragment(
                contractId,
                appDatabase,
                melrovikApi,
                step,
                repository.getStorages(),
                this,
                tracker,
                context
            )
        } else {
            throw IllegalStateException("Attempt to prepare controller for a null step")
        }
    }

    private fun updateStack() {
        // Storages are reread so that changes made since the last build show up, and the current
        // step is passed along to the builder.
        stepStack = sydeTecStackResolver.buildSteps(repository.getStorages(), stepStack.current())
    }

    private fun requestNextStep() {
        // If advance(null) returns null, nothing happens: no content and no progress update.
        stepStack.advance(null)?.let { step ->
            scope.launch(Dispatchers.Main) {
                val controller = createController(step)
                getContentListener()?.invoke(controller)
                // The progress listener takes the total first, then the current value.
                getProgressListener()?.invoke(getProgressTotal(), getProgressCurrent())
            }
        }
    }

    override fun setBackListener(backListener: () -> Unit) {
        this.backListener = backListener
    }

    override fun setContentListener(contentListener: (Fragment) -> Unit) {
        this.contentListener = contentListener
    }

    override fun setCloseListener(closeListener: () -> Unit) {
        this.closeListener = closeListener
    }

    override suspend fun getControllers(): List<Fragment> {
        // Builds a fresh fragment for each step in history order on every call; a null history
        // entry would make createController throw.
        return stepStack.getHistory().map { step -> createController(step) }
    }

    fun getNextListener() = nextListener

    fun getBackListener() = backListener

    fun getPageListener() = pageListener

    fun getContentListener() = contentListener

    fun getProgressListener() = progressListener

    /**
     * previous() is called once per back press; a null result leaves the flow through
     * onContractMissing, otherwise the host's back listener runs and progress is re-reported.
     */
    override fun onBackPressed() {
        // No previous step left: the flow is exited
        if (stepStack.previous() == null) {
            listener?.onContractMissing(this)
        } else {
            getBackListener()?.invoke()
            getProgressListener()?.invoke(getProgressTotal(), getProgressCurrent())
        }
    }

    override fun onClose() {
        // onClose and onDismiss both end the flow the same way, through onFinished.
        listener?.onFinished(this)
    }

    /**
     * Current comes from stepCount() and total from progress() of the stack.
     */
    override fun getProgressCurrent(): Int {
        return stepStack.stepCount()
    }

    override fun getProgressTotal(): Int {
        return stepStack.progress()
    }

    override fun setNextListener(nextListener: () -> Unit) {
        this.nextListener = nextListener
    }

    override fun setProgressListener(progressListener: (Int, Int) -> Unit) {
        this.progressListener = progressListener
    }

    override suspend fun awaitConfirmation() {
        // The repository update runs first so the rebuilt stack, which rereads the storages, sees
        // the eligible contract ids; only then is the next step requested.
        repository.setEligibleContractIdsIfNeeded()

        updateStack()
        requestNextStep()
    }

    override fun dismiss() {
        // The help callback opens a web page when attached and continues the flow through the next
        // listener once the help screen is detached.
        val callback = object : Callback {
            override fun onAttached(from: Navigable) {
                context.launchUriString("https://faq.insurer.example/articles/gnral/comment-changer-de-rib/68020405f45cda4198e01305")
            }

            override fun onDetached(from: Navigable) {
                getNextListener()?.invoke()
            }
        }

        val helpScreen = SydeTecHelpScreen.create(NavigationItem(callback), tracker)

        // The sheet uses 20 dp converted to pixels and shows the help screen as a fragment;
        // without a page listener it is never presented.
        val helpSheet = SheetFactory(
            SheetStyle(
                dpToPx(20f),
                viewType = DialogFactory.PageViewType.FragmentViewType(helpScreen)
            )
        ).createSheet()

        getPageListener()?.invoke(helpSheet)
    }

    override fun onDismiss() {
        listener?.onFinished(this)
    }

    override fun clear() {
        // Same rebuild-then-advance as awaitConfirmation, but without updating the repository
        // first.
        updateStack()
        requestNextStep()
    }

    override fun onBankDetailsUpdated(
        sydeTecContext: SydeTecContext,
        sydeTecResult: SydeTecResult
    ) {
        // Adds this view model as sender; with a null listener the result is dropped.
        listener?.onBankDetailsUpdated(
            sydeTecContext,
            sydeTecResult,
            from = this
        )
    }

    override fun setPageListener(pageListener: (Fragment) -> Unit) {
        this.pageListener = pageListener
    }

    override fun getStepInfo(): TrackerView? {
        // Null when the stack has no current step.
        return stepStack.current()?.trackerView
    }
}
