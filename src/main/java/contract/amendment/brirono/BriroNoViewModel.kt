/*
 * Runs a contract amendment flow as a stack of steps chosen by contract type. onStart rebuilds the
 * stack and advances it, and each new step becomes a fragment passed to screenListener along with
 * a progress update. When no step is left, the saved formula and variability choices become a
 * ContractChange that is handed to the coordinator. Back navigation moves the stack back or, at
 * the start, asks the coordinator to exit. Every coordinator call is skipped when listener is
 * null.
 */
package contract.amendment.brirono

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.contract.factory.ContractStepFragmentFactory
import app.database.AppDatabase
import app.brirono.BriroNoSource
import app.network.client.AlohomoraClientHolder
import app.offer.viewdata.ContractChange
import app.repository.UserRepository
import app.subscription.search2.SearchViewContext
import app.tracking2.TrackerView
import app.tree.TreeView
import app.contract.proof.toContractType
import coroutines.CoroutineContextProvider
import fr.melrovik.app.commons.contract.ContractType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import local2.ContractLocalDataSource
import java.time.LocalDate
import steps.Step
import steps.StepsBuilder

class BriroNoViewModel(
    private val contractId: String,
    private val repository: BriroNoSource,
    private val listener: BriroNoCoordinator?,
    private val tracker: EventHandler,
    private val context: Context,
    private val briroNoStackResolver: StepsBuilder,
    private val appDatabase: AppDatabase,
    private val melrovikApi: AlohomoraClientHolder,
    private val profileRepository: UserRepository,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : BaseBriroNoViewModel() {

    override var backListener: (() -> Unit)? = null

    override var progressListener: ((Int, Int) -> Unit)? = null

    override var stepChangeListener: ((Fragment) -> Unit)? = null

    override var screenListener: ((Fragment) -> Unit)? = null

    override var messageListener: ((title: String, icon: TreeView, context: SearchViewContext) -> Unit)? =
        null

    override var completionListener: (() -> Unit)? = null

    /**
     * Both values are read from whichever stack is current, so they change once refreshStack
     * replaces it.
     */
    override val stepCount: Int
        get() = stepStack.stepCount()

    override val currentStep: Int
        get() = stepStack.progress()

    override val currentItem: TrackerView?
        get() = stepStack.current()?.trackerView

    /**
     * Read once at construction. It is null when the contract is not stored locally, and
     * requestBriroNo then fails with an error.
     */
    private val contractType =
        contractLocalDataSource.findContract(contractId)?.toContractType()

    private var stepStack = briroNoStackResolver.buildStepper(
        contractType = contractType
    )

    private fun requestBriroNo() {
        val storages = repository.getChangeStorages()

        val choiceStorage = storages.lanreRaStorage
        val variabilityStorage = storages.formulaVariabilityStorage

        // A missing formula throws IllegalStateException and stops the flow before any coordinator
        // call.
        val formulaCode = choiceStorage.formula ?: error("No formula found")
        val formulaChanged = choiceStorage.isFormulaUpsell ?: false
        // Null upsell flags count as no change.
        val variabilityChanged = variabilityStorage.isVariabilityUpsell() ?: false

        val upsell = formulaChanged || variabilityChanged

        // An upsell takes effect 30 days after today; a change without upsell takes effect today.
        val date = if (upsell) LocalDate.now().plusDays(30) else LocalDate.now()

        // A null contractType also falls into else, so only car and house contracts reach the
        // coordinator.
        val context = when (contractType) {
            ContractType.Car -> ContractChange.CarBriroNo(
                code = formulaCode,
                effectDate = date,
                isUpsell = upsell,
                variabilities = variabilityStorage.getVariabilities() ?: emptyMap(),
            )

            ContractType.Mrh -> ContractChange.HouseBriroNo(
                code = formulaCode,
                effectDate = date,
                isUpsell = upsell,
            )

            else -> error("Contract type incompatible with formula change")
        }

        listener?.onAmendmentRequested(briroNoViewModel = this, amendmentContext = context)
    }

    /**
     * A null step throws. Each fragment gets this view model as navigation, so step callbacks can
     * reach it.
     */
    private fun prepareController(step: Step?): Fragment {
        checkNotNull(step) { "Attempt to prepare controller for a null step" }
        return ContractStepFragmentFactory.createFragment(
            contractId = contractId,
            step = step,
            repository = repository,
            contractLocalDataSource = contractLocalDataSource,
            navigation = this,
            tracker = tracker,
            context = context,
            melrovikApi = melrovikApi,
            profileRepository = profileRepository,
        )
    }

    /**
     * Passes the step that was current to the builder, so the new stack is built around it.
     */
    private fun refreshStack() {
        val oldStep = stepStack.current()

        stepStack = briroNoStackResolver.buildStepper(oldStep, contractType)
    }

    /**
     * All callers here pass a null origin. A null result means the steps are finished, and the
     * amendment is requested instead of a new screen being shown.
     */
    private fun requestNextStep(origin: Step?) {
        val step = stepStack.advance(origin)
        if (step == null) {
            requestBriroNo()
            return
        }

        // Fragment creation and listener calls run on the main dispatcher. Progress is read after
        // advance, so it reflects the new position.
        scope.launch(Dispatchers.Main) {
            val screen = prepareController(step)

            screenListener?.invoke(screen)

            progressListener?.invoke(currentStep, stepCount)
        }
    }

    override fun openUrl(url: String, title: Int) {
        listener?.onOpenUrl(url = url, title = title, from = this)
    }

    /**
     * Builds one fragment per step in history, in history order; a null step in history throws.
     */
    override suspend fun getScreens(): List<Fragment> {
        return stepStack.getHistory().map(::prepareController)
    }

    /**
     * The stack is rebuilt before advancing, so the first request uses the refreshed stack.
     */
    override fun onStart() =
        refreshStack().also {
            requestNextStep(null)
        }

    override fun onBackPressed() {
        // A null result means there is no earlier step, so the flow is left through the
        // coordinator.
        val previousStep = stepStack.previous()

        if (previousStep == null) {
            listener?.onExit(this)
            return
        }

        completionListener?.invoke()
        progressListener?.invoke(currentStep, stepCount)
    }

    override fun onClose() {
        listener?.onClose(this)
    }

    /**
     * The formula choice step closes once its choice is saved; the flow goes on from it.
     */
    override fun dismiss() {
        requestNextStep(null)
    }

    override fun onNext() {
        requestNextStep(null)
    }
}
