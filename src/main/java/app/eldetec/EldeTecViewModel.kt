/*
 * Drives the flow in a loop. start replans the step stack and advances it. Once an answer is
 * stored, close runs requestRemote for validation, and a clean result replans and advances again.
 * Step fragments reach the host only through fragmentCallback and progress through stepCallback,
 * while submission, exclusion, exit and backing out go to the listener. The step stack is the
 * shared state: loadStack replaces it, and the navigation and progress members read it.
 */
package app.eldetec

import amenities2.AmenityType
import android.content.Context
import androidx.fragment.app.Fragment
import eldetec.EldeTecRepository
import amendment.validation.EldeTecValidationUseCase
import app.text2.wrapNullAsUnit as toUnitResult
import app.contract6.ContractFragmentFactory
import app.database.AppDatabase
import app.helpers.toParisLocalDateTime
import app.housing.quote.EldeTecStepEvent
import housing.quote.QuoteStep
import housing.quote.QuoteStepPlanner
import region.CountryDetector
import app.network.client.AlohomoraClientHolder
import app.offer.viewdata.ContractChange
import app.repository.UserRepository
import coroutines.CoroutineContextProvider
import app.steps.StepNavigation
import app.subscription.search2.SearchViewContext
import analytics.EventHandler
import app.tracking2.TrackerView
import app.tree.TreeView
import obvelia.surveillance.SurveillanceDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import local2.ContractLocalDataSource
import java.time.LocalDateTime

/**
 * Runs the address move flow as a stack of quote steps planned from the answers in the repository
 * storages. Each step becomes a Fragment through ContractFragmentFactory. When no step is left, the
 * answers go to the listener as a ContractChange.EldeTec.
 */
class EldeTecViewModel(
    private val contractId: String,
    private val repository: EldeTecRepository,
    private val listener: EldeTecListener?,
    private val tracker: EventHandler,
    private val context: Context,
    private val eldeTecStackResolver: QuoteStepPlanner,
    private val validationUseCase: EldeTecValidationUseCase,
    private val appDatabase: AppDatabase,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val profileRepository: UserRepository,
    private val melrovikApi: AlohomoraClientHolder,
    private val regionProvider: CountryDetector,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : EldeTecBaseViewModel() {
    /**
     * Each callback is null until its setter runs and is invoked with ?., so an unset callback is
     * skipped without error.
     */
    var searchCallback: (
        (householdId: String, page: TreeView, searchViewContext: SearchViewContext) -> Unit
    )? =
        null
        private set
    var stepCallback: ((index: Int, count: Int) -> Unit)? = null
        private set
    var fragmentCallback: ((Fragment) -> Unit)? = null
        private set
    var secondaryFragmentCallback: ((Fragment) -> Unit)? = null
        private set
    var eventCallback: ((EldeTecStepEvent) -> Unit)? = null
        private set
    var onCancel: (() -> Unit)? = null
        private set
    var onBack: (() -> Unit)? = null
        private set
    /**
     * Planned once from the storages at construction. loadStack replaces it, and it supplies
     * history, current step, progress and count to the other members.
     */
    private var stepStack: StepNavigation<QuoteStep> =
        eldeTecStackResolver.plan(repository.getStorages())

    /**
     * Missing required answers throw IllegalStateException, which requestNextStep turns into a
     * Failed event. floor, lorladex and norleRel may be null.
     */
    private fun submitEldeTec() {
        val storages = repository.getStorages()
        // Example: a stored date earlier than now, or no date at all, gives now, while a later
        // date is kept as toParisLocalDateTime returns it.
        val moveInDate = storages.moveInDate.moveInDate
        // The move can't start in the past.
        val startDate = (moveInDate?.toParisLocalDateTime() ?: LocalDateTime.now())
            .coerceAtLeast(LocalDateTime.now())
        val norleRel = storages.norleRel.getNorleRel()
        val newAddress = storages.newAddress.newAddress
            ?: throw IllegalStateException("no new address provided")
        // When the flag is set, the billing storage is not read, so a missing billing address only
        // fails when the two addresses differ.
        val billingAddress =
            if (storages.newAddress.isBillingAddressIdentical) {
                newAddress
            } else {
                storages.billingAddress.billingAddress
                    ?: throw IllegalStateException("no billing provided")
            }
        val housingType = storages.type.type
            ?: throw IllegalStateException("No housing type provided")
        val floor = storages.floor.floor
        val acquisitionType = storages.acquisitionType.acquisitionType
            ?: throw IllegalStateException("No acquisitionType provided")
        val roomCount = storages.roomCount.numberOfRooms
            ?: throw IllegalStateException("No roomCount provided")
        val largeRooms = storages.roomCount.largeNumberOfRooms
            ?: throw IllegalStateException("No largeRooms provided")
        val lorladex = storages.lorladex.lorladex
        val amenities =
            storages.amenities.types
                ?: throw IllegalStateException("No amenities provided")
        // certifiedWoodHeating and surveillanceSystem are required only when the matching amenity
        // is chosen. Example: amenities without WoodHeating give isWoodHeatingCertified = null
        // even if a certification answer is stored.
        var certifiedWoodHeating: Boolean? = null
        if (amenities.contains(AmenityType.WoodHeating)) {
            certifiedWoodHeating = storages.certifiedWoodHeating.isCertified
                ?: throw IllegalStateException("No certifiedWoodHeating provided")
        }
        var surveillanceSystem: SurveillanceDevice? = null
        if (amenities.contains(AmenityType.SurveillanceSystem)) {
            surveillanceSystem = storages.surveillanceSystem.value
                ?: throw IllegalStateException("No surveillanceSystem provided")
        }
        val constructionDate = storages.constructionDate.value
            ?: throw IllegalStateException("No constructionDate provided")

        // With a null listener the change is built and then dropped, and no event is emitted.
        listener?.onSubmit(
            this,
            ContractChange.EldeTec(
                moveInDateTime = startDate,
                norleRel = norleRel,
                newAddress = newAddress,
                billingAddress = billingAddress,
                type = housingType,
                floor = floor,
                acquisitionType = acquisitionType,
                roomCount = roomCount,
                largeRooms = largeRooms,
                lorladex = lorladex,
                constructionDate = constructionDate,
                amenities = amenities,
                isWoodHeatingCertified = certifiedWoodHeating,
                surveillanceSystem = surveillanceSystem
            )
        )
    }

    private fun buildController(step: QuoteStep?): Fragment {
        // Throws IllegalStateException for a null step; requestNextStep only calls this with a
        // non-null step.
        checkNotNull(step) { "Attempt to prepare controller for a null step" }

        return ContractFragmentFactory.createFragment(
            contractId = contractId,
            context = context,
            step = step,
            quoteRepository = repository,
            profileRepository = profileRepository,
            viewModel = this,
            contractLocalDataSource = contractLocalDataSource,
            country = regionProvider.detectCountry(),
            melrovikApi = melrovikApi,
            tracker = tracker
        )
    }

    private fun loadStack() {
        // Replans from the answers stored at this moment and hands the planner the current step.
        stepStack =
            eldeTecStackResolver.plan(repository.getStorages(), stepStack.current())
    }

    private fun requestNextStep(step: QuoteStep?) {
        // A null from advance means no step is left and the answers are submitted. start and a
        // clean validation both pass null as the step.
        val nextStep = stepStack.advance(step)

        if (nextStep != null) {
            // The fragment is built and handed over on the main dispatcher, and then progress is
            // reported with the updated index and count.
            scope.launch(Dispatchers.Main) {
                val nextController = buildController(nextStep)

                fragmentCallback?.invoke(nextController)
                stepCallback?.invoke(stepIndex, stepCount)
            }
        } else {
            try {
                submitEldeTec()
            } catch (e: Exception) {
                tracker.onError(e)

                emitFinish()
            }
        }
    }

    override fun setOnBack(onBack: (() -> Unit)?) {
        this.onBack = onBack
    }

    override fun setSearchCallback(
        searchCallback: ((householdId: String, page: TreeView, searchViewContext: SearchViewContext) -> Unit)?
    ) {
        this.searchCallback = searchCallback
    }

    override fun setFragmentCallback(fragmentCallback: ((Fragment) -> Unit)?) {
        this.fragmentCallback = fragmentCallback
    }

    override suspend fun getControllers(): List<Fragment> {
        // Builds a new Fragment for every step in the stack history, in history order.
        return stepStack.getHistory().map { buildController(it) }
    }

    override fun setEventCallback(eventCallback: ((EldeTecStepEvent) -> Unit)?) {
        this.eventCallback = eventCallback
    }

    /**
     * Sends EldeTecStepEvent.Failed to the event callback; requestNextStep calls it when
     * submission throws.
     */
    fun emitFinish() {
        eventCallback?.invoke(EldeTecStepEvent.Failed)
    }

    override fun goBack() {
        // With no previous step, the listener is told the user backed out of the flow. Otherwise
        // the host's onBack runs and progress is reported again from the stack.
        if (stepStack.previous() == null) {
            listener?.onBackOut(this)
        } else {
            onBack?.invoke()
            stepCallback?.invoke(stepIndex, stepCount)
        }
    }

    override fun start() {
        // Replanning before advancing builds the first step from the answers already stored, not
        // only from the plan made at construction.
        loadStack()
        requestNextStep(null)
    }

    override fun exit() {
        listener?.onExit(this)
    }

    // A step screen closes itself once its answer is stored: the answers are checked and the flow
    // goes on, as after requestRemote.
    override fun close() {
        // Both callbacks are empty because this path only needs what requestRemote does
        // afterwards: pass an exclusion to the listener, or replan and move to the next step.
        scope.launch { requestRemote({}, {}) }
    }

    override fun setOnCancel(onCancel: (() -> Unit)?) {
        this.onCancel = onCancel
    }

    override fun search(data: String, searchRepo: TreeView, searchViewContext: SearchViewContext) {
        searchCallback?.invoke(data, searchRepo, searchViewContext)
    }

    override fun setStepCallback(stepCallback: ((index: Int, count: Int) -> Unit)?) {
        this.stepCallback = stepCallback
    }

    override fun getCurrentStep(): TrackerView? {
        return stepStack.current()?.trackerView
    }

    override fun setSecondaryFragmentCallback(secondaryFragmentCallback: ((Fragment) -> Unit)?) {
        this.secondaryFragmentCallback = secondaryFragmentCallback
    }

    override suspend fun requestRemote(
        onResult: (Result<Unit>) -> Unit,
        onDone: () -> Unit
    ) {
        // Validation runs on the provider's io context over the full step history. The callbacks
        // and the listener then run on its main context.
        withContext(coroutineContextProvider.io()) {
            val result = validationUseCase.execute(contractId, stepStack.getHistory())

            withContext(coroutineContextProvider.main()) {
                // onResult always gets the outcome converted by toUnitResult, and onDone always
                // follows, before the result decides how the flow continues.
                onResult.invoke(result.toUnitResult())
                onDone.invoke()

                // On a failed validation nothing runs past the two callbacks, so the flow does not
                // advance.
                if (result.isSuccess) {
                    val exclusionReason = result.getOrNull()

                    // A success carrying an ExclusionReason goes to the listener and the flow
                    // stops advancing. A success with null replans and moves to the next step.
                    if (exclusionReason != null) {
                        listener?.onExclusion(exclusionReason, this@EldeTecViewModel)
                    } else {
                        loadStack()
                        requestNextStep(null)
                    }
                }
            }
        }
    }

    /**
     * Both values are read from the stack on each access, so they match the stack as it stands,
     * including after a replan.
     */
    override val stepIndex: Int
        get() = stepStack.progress()

    override val stepCount: Int
        get() = stepStack.stepCount()
}
