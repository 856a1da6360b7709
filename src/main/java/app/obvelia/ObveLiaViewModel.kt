package app.obvelia

import android.content.Context
import androidx.fragment.app.Fragment
import coroutines.CoroutineContextProvider
import app.dialog3.DialogActionListener
import app.exclusion4.Exclusion
import app.exclusion4.ExclusionHolder
import app.exclusion4.HQUnknownExclusionError as UnknownExclusionError
import app.helpers.addTo
import app.housing.declaration.DeclarationState
import app.housing.declaration.ObveLiaDeclaration
import app.housing.quote.ObveLiaNavigator
import quote.housing.repository.ObveLiaRepository
import app.housing.quote.ObveLiaStepPlanner
import ixtelin.TorveLiaNavigation
import app.moto.usecase.LanriTixUseCase
import app.moto.usecase.HousingSimulationUseCase
import app.eltavan.ui.BaseEltaVanViewModel
import app.network.client.AlohomoraClientHolder
import app.lorladex.LorladexNavigation
import app.quote.exclusion2.QuoteExclusionChoice
import app.quote.navigation.StepNavigator
import app.quote.presenter.QuotePresenter
import navigation.FlowController
import app.tracking2.TrackerView
import app.tree.TreeView
import app.subscription.search2.SearchViewContext
import app.base.Gateway
import pv.ManualVehicleFlow
import vehicle.VehicleFlow
import analytics.EventHandler
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep
import fr.melrovik.patronum.edit_text.PatronumEditText
import housing.RoomsViewModelBase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offer.context.Offer
import offer.context.OfferContext
import quote.navigation.QuoteNavigation
import search2.SearchNavigator
import ui.obvelia.ObveLiaStepFragments
import welbetia.StepFragmentFactory
import validation2.StepValidator
import app.obvelia.location.HQLocationNavigation
import app.quote.contract.DrivingLicenseDateStep
import housing.type.HousingType
import app.storage12.TypeStorage
import kotlinx.coroutines.Dispatchers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Drives the housing quote step flow. It holds a StepNavigator stack, turns steps into fragments
 * through ObveLiaStepFragments, and reports progress, new fragments and results back through
 * host-registered callback fields and the optional OfferNavigator listener. The init block calls
 * setupQuote, which uses the stack and the step resolver during construction.
 */
class ObveLiaViewModel(
    private val context: Context,
    private val melrovikApi: AlohomoraClientHolder,
    private val repository: ObveLiaRepository,
    private val simulationUseCase: HousingSimulationUseCase,
    private val exclusionUseCase: LanriTixUseCase,
    private var stack: StepNavigator,
    private val stepResolver: ObveLiaNavigator,
    private val helperFactory: StepFragmentFactory,
    private val tracker: EventHandler,
    private val listener: OfferNavigator?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : BaseOfferStepFragment(),
    DrivingLicenseDateStep,
    StepValidator,
    HQLocationNavigation,
    Gateway,
    ManualVehicleFlow,
    VehicleFlow,
    TorveLiaNavigation,
    LorladexNavigation,
    SearchNavigator,
    QuoteNavigation,
    DialogActionListener {
    /**
     * Set by the StudentBirthdate exclusion dialog callback in requestNext, then carried out and
     * cleared by submit.
     */
    private var pendingAction: PendingAction? = null
    /**
     * Every host callback stays null until its setter runs, and every call site uses ?.invoke, so
     * a callback that was never registered is skipped without error.
     */
    var searchHandler: ((String, TreeView, SearchViewContext) -> Unit)? = null
        private set
    private var searchFieldHandler: ((String, TreeView, PatronumEditText) -> Unit)? = null

    override fun setOnClose(callback: () -> Unit) {
        closeHandler = callback
    }

    override fun setOnFieldUpdate(callback: (String, TreeView, SearchViewContext) -> Unit) {
        searchHandler = callback
    }

    override fun setOnFragmentChanged(callback: (Fragment) -> Unit) {
        rootStepListener = callback
    }

    override fun setOnFragmentsLoaded(callback: (Fragment) -> Unit) {
        stepListener = callback
    }

    override fun setOnBack(callback: () -> Unit) {
        backHandler = callback
    }

    override fun setOnDateChanged(callback: (Int, Int, Boolean) -> Unit) {
        countChangedListener = callback
    }

    override fun setOnTextChanged(callback: (String, TreeView, PatronumEditText) -> Unit) {
        searchFieldHandler = callback
    }

    override fun setOnFinish(callback: () -> Unit) {
        dismissHandler = callback
    }

    override fun setOnViewCreated(callback: (Fragment) -> Unit) {
        secondaryStepListener = callback
    }

    /**
     * stepCount and progress are read directly from the stack. Together with isValid they form the
     * (index, count, valid) triple sent to countChangedListener.
     */
    override fun getStepCount(): Int {
        return stack.stepCount
    }

    override fun getCurrentIndex(): Int {
        return stack.progress
    }

    /**
     * Receives (getCurrentIndex(), getStepCount(), isValid()) after each step pushed by
     * requestNextStep and after each successful back step in hideKeyboard.
     */
    var countChangedListener: ((Int, Int, Boolean) -> Unit)? = null
        private set
    var stepListener: ((Fragment) -> Unit)? = null
        private set
    var secondaryStepListener: ((Fragment) -> Unit)? = null
        private set
    private var rootStepListener: ((Fragment) -> Unit)? = null
    var backHandler: (() -> Unit)? = null
        private set
    var dismissHandler: (() -> Unit)? = null
        private set
    var closeHandler: (() -> Unit)? = null
        private set

    /**
     * Returns true only when the stored type is Student and the current step is neither Type nor
     * any other entry of stack.steps. For example, with steps [Type, Usage]: if the current step
     * is Amenities, remaining is [Usage] and the result is true; if the current step is Usage, the
     * result is false. If no TypeStorage or type is stored, the result is false.
     */
    override fun isValid(): Boolean {
        return repository
            .describeStep(ObveLiaStep.Type)?.let { it as? TypeStorage }?.type?.let {
                val remaining = stack.steps.filter { s -> s != ObveLiaStep.Type }
                val currentStep = stack.currentStep
                it == HousingType.Student && currentStep != ObveLiaStep.Type && !remaining.contains(
                    currentStep
                )
            } ?: false
    }

    /**
     * Only GoBackToType is handled. When the Type step has been reached, hideKeyboard is called
     * repeatedly; each call pops one step through stack.goBack and fires closeHandler and the
     * progress callback, until Type is current. pendingAction is cleared even when Type was never
     * reached.
     */
    override fun submit() {
        pendingAction?.let {
            when (it) {
                PendingAction.GoBackToType -> {
                    if (stack.isReached(ObveLiaStep.Type)) {
                        // Step back until the type step is the current one again
                        while (stack.currentStep != ObveLiaStep.Type) {
                            hideKeyboard()
                        }
                    }
                    pendingAction = null
                }
            }
        }
    }

    /**
     * Builds one fragment per visited step, in visited order. prepareStep throws if any entry is
     * null.
     */
    override suspend fun getFragments(): List<Fragment> {
        val steps = stack.visitedSteps
        return steps.map { prepareStep(it) }
    }

    override fun getNavigator(): TrackerView? {
        return stack.currentStep?.trackerView
    }

    override fun onContinue(from: Fragment) {
        dismissHandler?.invoke()
    }

    /**
     * Performs one back step. If goBack returns null, nothing is left to pop, so control passes to
     * listener.navigateTo. Otherwise the host closes the current screen and progress is
     * republished.
     */
    override fun hideKeyboard() {
        if (stack.goBack() == null) {
            listener?.navigateTo(this)
        } else {
            closeHandler?.invoke()
            countChangedListener?.invoke(getCurrentIndex(), getStepCount(), isValid())
        }
    }

    override fun onBack(from: Fragment) {
        dismissHandler?.invoke()
    }

    override fun refresh() {
        listener?.navigateBack(this)
    }

    override fun showSearch(
        data: String,
        searchRepo: TreeView,
        searchViewContext: SearchViewContext
    ) {
        searchHandler?.invoke(data, searchRepo, searchViewContext)
    }

    /**
     * If a local Exclusion is passed in, onComplete runs and the dialog is shown at once; no query
     * is sent and onResult is never called. Otherwise the query is built from the visited steps
     * and executeV2 runs on the background context. Back on the main context, onResult and then
     * onComplete always run. A non-null holder shows an exclusion. A null holder lets the stack be
     * replanned and the next step requested. A failure is reported only through onResult.
     */
    override suspend fun requestNext(
        localExclusion: ExclusionHolder?,
        onResult: (Result<ExclusionHolder?>) -> Unit,
        onComplete: () -> Unit
    ) {
        if (localExclusion is Exclusion) {
            onComplete()
            val exclusion = QuoteExclusionChoice.LanriTix(localExclusion)
            listener?.showExclusion(exclusion, {}, this)
            return
        }

        withContext(coroutineContextProvider.background()) {
            val declaration = repository.buildQuery(stack.visitedSteps)
            val result = exclusionUseCase.executeV2(declaration)
            withContext(coroutineContextProvider.main()) {
                onResult(result)
                onComplete()
                if (result.isSuccess) {
                    val exclusionHolder = result.getOrNull()
                    if (exclusionHolder != null) {
                        val exclusion = QuoteExclusionChoice.LanriTix(
                            exclusionHolder
                        )
                        // The dialog callback marks student as unavailable in local state and
                        // queues GoBackToType, which a later submit call carries out.
                        listener?.showExclusion(exclusion, {
                            if (exclusion.exclusion is Exclusion.StudentBirthdate) {
                                repository.localState().type.isStudentAvailable = false
                                pendingAction = PendingAction.GoBackToType
                            }
                        }, this@ObveLiaViewModel)
                    } else {
                        refreshStack()
                        requestNextStep(null)
                    }
                }
            }
        }

    }

    /**
     * Builds a QuotePresenter over the RoomsCalculator storage. Its router fragment goes to
     * secondaryStepListener before start() runs. Both presenter callbacks end with dismissHandler;
     * onRoomsChanged first forwards the room count.
     */
    override fun validate(from: RoomsViewModelBase, onRoomCount: ((Int) -> Unit)?) {
        val storage = repository.describeStep(ObveLiaStep.RoomsCalculator)
        val presenter =
            QuotePresenter(
                FlowController(),
                storage,
                helperFactory,
                tracker,
                object : QuotePresenter.Listener {
                    override fun onFinished(from: QuotePresenter) {
                        dismissHandler?.invoke()
                    }

                    override fun onRoomsChanged(from: BaseEltaVanViewModel, numberOfRooms: Int) {
                        onRoomCount?.invoke(numberOfRooms)
                        dismissHandler?.invoke()
                    }
                })

        secondaryStepListener?.invoke(presenter.router.fragment)
        presenter.start()
    }

    /**
     * Recreates the fragment for the current step. If the factory returns null, or there is no
     * current step, nothing is shown.
     */
    override fun onFinished() {
        stack.currentStep?.let {
            helperFactory.createStepFragment(it, this, tracker)?.let { fragment ->
                secondaryStepListener?.invoke(fragment)
            }
        }
    }

    init {
        setupQuote()
    }

    /**
     * Runs when no next step remains. The Present state with the query is published first. Quotes
     * are then fetched on the io scheduler and delivered on the main thread. onErrorReturn turns
     * errors into Result.failure, so handleStackResult receives both outcomes. The subscription is
     * kept in disposables.
     */
    private fun subscribeToStack() {
        val steps = stack.steps
        val query = repository.buildQuery(steps)
        listener?.onStateChanged(DeclarationState.Present(query))
        repository
            .fetchQuotes(steps)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { Result.failure(it) }
            .subscribe { handleStackResult(query, it) }
            .addTo(disposables)
    }

    private fun handleStackResult(
        declaration: ObveLiaDeclaration,
        result: Result<OfferContext>
    ) {
        // On success with offers, the housing offer is shown, passing whether mobile is selected;
        // a null mobile counts as false. On success with an empty offer list, an Unknown exclusion
        // is shown. On failure, the state resets to Absent and backHandler runs.
        if (result.isSuccess) {
            val context = result.getOrThrow()
            if (context.offers.isNotEmpty()) {
                listener?.showOffer(
                    Offer.HousingOffer(declaration),
                    context,
                    declaration.mobile?.isSelected == true
                )
            } else {
                val exclusion = QuoteExclusionChoice.LanriTix(
                    Exclusion.Unknown(UnknownExclusionError(""))
                )
                listener?.showExclusion(exclusion, {}, this)
            }
        }
        if (result.exceptionOrNull() != null) {
            listener?.onStateChanged(DeclarationState.Absent)
            backHandler?.invoke()
        }
    }

    /**
     * isStudent is taken from isValid at creation time, so each fragment sees the student status
     * as it was when that fragment was built.
     */
    private suspend fun prepareStep(step: ObveLiaStep?): Fragment {
        if (step != null) {
            return ObveLiaStepFragments.createFragment(
                melrovikApi,
                context = context,
                step = step,
                allCurrentSteps = stack.steps,
                repository = repository,
                navigation = this,
                tracker = tracker,
                isStudent = isValid()
            )
        } else
            throw IllegalStateException("Attempt to prepare controller for a null step")
    }

    /**
     * Only when the current step is one of these seven is the stack replaced by a new plan built
     * from local state, starting at the current step. For any other step, the existing stack is
     * kept.
     */
    private fun refreshStack() {
        val currentStep = stack.currentStep
        if (currentStep in arrayListOf(
                ObveLiaStep.Type,
                ObveLiaStep.AcquisitionType,
                ObveLiaStep.Usage,
                ObveLiaStep.Amenities,
                ObveLiaStep.ClaimRenvoNix,
                ObveLiaStep.StudentType,
                ObveLiaStep.InsuranceStatus
            )
        ) {
            val state = repository.localState()
            stack = ObveLiaStepPlanner().planSteps(state, stack.currentStep)
        }
    }

    /**
     * When stack.next returns null, the plan is exhausted and quotes are fetched. Otherwise the
     * fragment is built on Main within scope, delivered through stepListener, and progress is then
     * republished.
     */
    private fun requestNextStep(step: ObveLiaStep?) {
        val next = stack.next(step)
        if (next == null) {
            subscribeToStack()
        } else {
            scope.launch(Dispatchers.Main) {
                val controller = prepareStep(next)
                stepListener?.invoke(controller)
                countChangedListener?.invoke(getCurrentIndex(), getStepCount(), isValid())
            }
        }
    }

    /**
     * A New state starts a Sync simulation on the background context and leaves the stack
     * unchanged. An InProgress state moves the stack to the saved step. Because this runs from
     * init, the host callbacks are still null at this point.
     */
    private fun setupQuote() {
        when (val result = stepResolver.currentState()) {
            is ObveLiaNavigator.NavigationState.New -> {
                scope.launch(coroutineContextProvider.background()) {
                    simulationUseCase.execute(HousingSimulationUseCase.Action.Sync)
                }
            }
            is ObveLiaNavigator.NavigationState.InProgress -> {
                stack.jumpTo(result.step)
            }
        }


    }

    private enum class PendingAction {
        GoBackToType
    }

}
