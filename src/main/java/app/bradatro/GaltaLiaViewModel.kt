/*
 * Runs a multi-step flow over a StepNavigation built from the repository's storages. Advancing a
 * step either builds that step's Fragment on the main thread and passes it to onControllerReady
 * and onProgress, or, once no step is left, gathers stored answers into a ContractChange for the
 * listener. loadResults validates the visited history off the main thread and then either reports
 * an exclusion or rebuilds the stack and advances. Each handler is optional and only set through
 * its setter; when it is unset, the call is skipped.
 */
package app.bradatro

import galtalia.GaltaLiaValidationUseCase
import bradatro.GaltaLiaRepository
import android.content.Context
import androidx.fragment.app.Fragment
import analytics.EventHandler
import app.amendment.steps.ShareStepRouter
import coroutines.CoroutineContextProvider
import app.database.AppDatabase
import app.flow5.SelectionStep
import app.flow5.StepFlowFactory
import app.flow5.TrackedStep
import app.help.HelpScreenFactory
import app.network.client.AlohomoraClientHolder
import app.offer.viewdata.ContractChange
import app.steps.StepNavigation
import app.subscription.search2.SearchViewContext
import app.text2.wrapNullAsUnit
import app.tracking2.TrackerView
import app.tree.TreeView
import kotlin.Function3 as Lambda3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import region.CountryDetector

class GaltaLiaViewModel(
    private val contractId: String,
    private val repository: GaltaLiaRepository,
    private val listener: GaltaLiaListener?,
    private val tracker: EventHandler,
    private val context: Context,
    private val galtaLiaStackResolver: StepFlowFactory,
    private val helpFactory: HelpScreenFactory,
    private val validationUseCase: GaltaLiaValidationUseCase,
    private val appDatabase: AppDatabase,
    private val melrovikApi: AlohomoraClientHolder,
    private val regionProvider: CountryDetector,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : GaltaLiaViewModelBase() {

    /**
     * The first stack is built from the storages alone; reloadStack later rebuilds it with the
     * current step passed in as well.
     */
    private var galtaLiaStack: StepNavigation<TrackedStep> = galtaLiaStackResolver.createFlow(repository.storages)

    /**
     * Each required value uses error(), so a missing residence, parking address or parking type
     * throws IllegalStateException and the listener is never called.
     */
    private fun submitOffer() {
        val storages = repository.storages

        val residence = storages.residenceAddress.residenceAddress ?: error("Offer cannot be made without an residence")
        val residenceAndParkingAreEqual = storages.residenceAddress.isParkingAddressIdentical

        val parking = storages.parkingStorage.parkingAddress ?: error("Offer cannot be made without an parking")
        val parkingType = storages.parkingTypeStorage.value ?: error("Offer cannot be made without an parkingType")
        val parkingTypeClosed = storages.parkingTypeDetailStorage.isClosed
        val parkingTypeCovered = storages.parkingTypeDetailStorage.isCovered

        // With no listener, the ContractChange is built and then dropped without any signal.
        listener?.onAmendmentReady(
            this, ContractChange.GaltaLia(
                residence,
                parking,
                residenceAndParkingAreEqual,
                parkingType,
                parkingTypeClosed,
                parkingTypeCovered
            )
        )
    }

    /**
     * A null step throws. Otherwise a Fragment is built from the step, the repository and this
     * view model as its callback target, with the country detected again on each call.
     */
    private fun prepareController(
        step: TrackedStep?
    ): Fragment {
        return if (step == null) error("Attempt to prepare controller for a null step") else
            ShareStepRouter.createStepView(
                contractId,
                step,
                repository,
                this,
                tracker,
                context,
                melrovikApi,
                regionProvider.detectCountry()
            )
    }

    /**
     * Validation runs this after answers are stored, so the new flow reflects the latest storages
     * while being handed the step the old stack was on.
     */
    private fun reloadStack() {
        val storages = repository.storages
        galtaLiaStack = galtaLiaStackResolver.createFlow( storages, galtaLiaStack.current() )
    }

    /**
     * advance returns the next step, or null when the flow has no step left, which ends the flow
     * by submitting the offer.
     */
    private fun requestNextStep(step: TrackedStep?) {
        val nextStep = galtaLiaStack.advance(step)
        if (nextStep == null) {
            submitOffer()
        } else {
            // The view is built on the main thread, and both callbacks run there too.
            scope.launch(Dispatchers.Main) {
                val controller = prepareController(nextStep)
                onControllerReady?.invoke(controller)
                onProgress?.invoke(stepCount,currentIndex)
            }
        }
    }

    /**
     * on completion for steps
     */
    override fun setOnCompletion(handler: (() -> Unit)?) {
        onCompletion = handler
    }

    /**
     * Public read, private write: callers replace this only through setOnCompletion, and the other
     * handler fields follow the same pattern.
     */
    var onCompletion: (() -> Unit)? = null
        private set

    /**
     * on search
     */
    override fun setOnSearch(handler: Lambda3<String, TreeView, SearchViewContext, Unit>?) {
        onSearch = handler
    }

    var onSearch: Lambda3<String, TreeView, SearchViewContext, Unit>? = null
        private set

    override fun setOnControllerReady(handler: ((Fragment) -> Unit)?) {
        onControllerReady = handler
    }

    var onControllerReady: ((Fragment) -> Unit)? = null
        private set

    /**
     * creating the controllers for the visited steps
     */
    override suspend fun createControllers(): List<Fragment> {
        // Builds one Fragment per visited step, in history order; three visited steps give three
        // fragments. A null history entry makes prepareController throw.
        val controllers: List<Fragment> =
            galtaLiaStack.getHistory().map {
                prepareController(it)
            }
        return controllers
    }

    override fun setOnExclusion(handler: ((SelectionStep) -> Unit)?) {
        onExclusion = handler
    }

    private var onExclusion: ((t: SelectionStep) -> Unit)? = null

    var onBack: (() -> Unit)? = null
        private set

    override fun setOnControllerUpdate(handler: ((Fragment) -> Unit)?) {
        onControllerUpdate = handler
    }

    var onControllerUpdate: ((Fragment) -> Unit)? = null
        private set
    override fun onBackRequested() {
        // previous() returning null means there is no earlier step, so the request goes to the
        // listener to leave the flow. Otherwise the stack has already moved back and the handlers
        // are notified.
        if (galtaLiaStack.previous() == null) {
            listener?.onBackRequested(this)
        } else {
            onCompletion?.invoke()

            onProgress?.invoke(stepCount, currentIndex)
        }
    }

    override fun onExit() {
        listener?.onExit(this)
    }

    override val currentIndex: Int
        get() = galtaLiaStack.stepCount()
    override val stepCount: Int
        get() = galtaLiaStack.progress()
    override val currentScreen: TrackerView?
        get() = galtaLiaStack.current()?.trackerView

    /**
     * on back handler
     */
    override fun setOnBack(handler: (() -> Unit)?) {
        onBack = handler
    }

    override fun onBack(from: Fragment) {
        onBack?.invoke()
    }

    override fun onContinue(from: Fragment) {
        onBack?.invoke()
    }

    /**
     * submitting search content
     */
    override fun submitSearch(data: String, searchRepo: TreeView, searchViewContext: SearchViewContext) {
        onSearch?.invoke(data, searchRepo, searchViewContext)
    }

    /**
     * Validation of the contract and visited steps runs on the IO context; its result reaches
     * onResult on the main context before any navigation happens.
     */
    override suspend fun loadResults(onResult: (Result<Unit>) -> Unit) {
        val result = withContext(coroutineContextProvider.io()) {
            validationUseCase.execute(
                contractId,
                galtaLiaStack.getHistory()
            )
        }
        withContext( coroutineContextProvider.main() ) {
            onResult( result.wrapNullAsUnit() )
        }
        // On failure only onResult sees the error; the flow neither moves nor notifies the
        // listener.
        if (result.isSuccess) {
            val exclusion = result.getOrNull()
            // A non-null value is an exclusion, so the flow stops here and the listener decides
            // what follows.
            if (exclusion != null) {
                listener?.onExclusionSelected(
                    exclusion, this@GaltaLiaViewModel
                )
            } else {
                reloadStack()
                // The rebuilt stack is advanced with no step argument; if it returns null, the
                // offer is submitted instead of a new screen.
                requestNextStep(null)
            }
        }
    }

    /**
     * Builds a help screen for the current step and hands it to onControllerUpdate; with no
     * current step nothing happens.
     */
    override fun dismiss() {
        galtaLiaStack.current()?.also {
            val screen = helpFactory.createHelpScreen(
                it,
                this,
                tracker
            )
            onControllerUpdate?.invoke(screen)
        }
    }

    /**
     * Both call sites pass stepCount first and currentIndex second.
     */
    var onProgress: ((Int,Int) -> Unit)? = null
        private set

    override fun setOnProgress(handler: ((Int,Int) -> Unit)?) {
        onProgress = handler
    }

}
