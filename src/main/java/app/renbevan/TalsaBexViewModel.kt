package app.renbevan

import android.content.Context
import androidx.fragment.app.Fragment
import analytics.EventHandler
import app.bonus.QRalviZoPickerCrmValue as RalviZoPickerValue
import app.bonus.YearsClaimsState
import coroutines.CoroutineContextProvider
import app.delegate.LocalSource
import app.exclusion4.ExclusionHolder
import navigation.FlowController
import app.offer.navigation.StepFragmentFactory
import app.picker2.WelneRixFactory
import app.picker2.YearPickerFactory
import app.quote.exclusion2.QuoteExclusionChoice.TalsaBexExclusion
import app.quote.obvinia.TalsaBexStepDispatcher
import app.quote.steps.NormeRaFactory
import app.secondary.viewmodel.ExclusionCallback
import app.secondary.viewmodel.SourceScreen
import app.screen2.ScreenContract
import app.talsabex.AMDTTalsaBexContractContext as AmdtTalsaBexContractContext
import app.text2.roundTo
import app.tracking2.TrackerView
import app.wallet.AMDTTalsaBexValidationUseCase as TalsaBexValidationUseCase
import dialogpicker.viewmodel.SelectionPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import observer.ValueObserver
import questionnaire.TrackerKey
import quote.licence.LicenceQuoteRouter
import steps2.Navigator
import fr.melrovik.app.R

/**
 * View model that coordinates the different steps of the secondary driver flow.
 */
class TalsaBexViewModel(
    private val talveVioContext: AmdtTalsaBexContractContext,
    private val repository: LocalSource,
    private val validationUseCase: TalsaBexValidationUseCase,
    private var stack: Navigator,
    private val helperFactory: StepFragmentFactory,
    private val tracker: EventHandler,
    private val listener: ExclusionCallback?,
    private val context: Context,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : SourceScreen(), ScreenContract {

    // Local member variables
    private val stepController = TalsaBexStepDispatcher(talveVioContext)

    // Observers for the different views that must be updated.
    var stepReadyListener: (() -> Unit)? = null
        private set
    var fragmentReadyListener: ((Fragment) -> Unit)? = null
        private set
    var fragmentChangeListener: ((Fragment) -> Unit)? = null
        private set
    private var cancelListener: (() -> Unit)? = null
    var fragmentClosedListener: (() -> Unit)? = null
        private set
    var stepCountListener: ((Int, Int) -> Unit)? = null
        private set

    /**
     * Registers the given [block] to listen for any fragment of a newly shown step.
     *
     * @param block the listener to invoke once a fragment is ready.
     */
    override fun setFragmentReadyListener(block: (Fragment) -> Unit) {
        fragmentReadyListener = block
    }

    /**
     * Registers the given [block] to listen for a change in fragment. If this is called,
     * then we should remove the current fragment from its container and present the one
     * provided to the listener.
     *
     * @param block the block of code to invoke when a new fragment that needs to be attached
     * is available.
     */
    override fun setFragmentAttachedListener(block: (Fragment) -> Unit) {
        fragmentChangeListener = block
    }

    /**
     * Registers the given [block], invoked when the next action leads to another step.
     *
     * @param block the listener that will be invoked once another step is available.
     */
    override fun setFinishListener(block: () -> Unit) {
        // This stores into stepReadyListener, which onNext invokes only while steps remain.
        stepReadyListener = block
    }

    /**
     * Registers the given [block] as the back listener of this [TalsaBexViewModel].
     *
     * @param block the listener to register.
     */
    override fun setBackListener(block: () -> Unit) {
        cancelListener = block
    }

    /** Returns a fragment for each visited step. */
    override suspend fun restoreAllFragments(): List<Fragment> {
        // Yields one fragment per visited step, in visitedSteps order. A null entry makes
        // prepareStep throw, failing the whole restore.
        return stack.getVisitedSteps().map { prepareStep(it) }
    }

    /**
     * Notifies the [fragmentClosedListener] that the given [from] fragment should no longer be visible.
     *
     * @param from the fragment that was used when requesting the advance.
     */
    override fun onContinue(from: Fragment) {
        fragmentClosedListener?.invoke()
    }

    /**
     * Notifies the [fragmentClosedListener] that the back action was received.
     *
     * @param from the fragment that initiated the back action.
     */
    override fun onBack(from: Fragment) {
        fragmentClosedListener?.invoke()
    }

    /**
     * Opens the bonus picker view so the user can pick a no claims bonus from an existing list.
     *
     * @param preselectedBonus the bonus that is initially selected inside the picker itself.
     * @param onSelected a listener that will be invoked once a value has been selected by the end user.
     */
    override fun pickBonus(preselectedBonus: Double?, onSelected: (Double) -> Unit) {
        val theme = R.string.LETTERS_BONUS_MALUS
        val presenter = WelneRixFactory.createWelneRix(
            context, theme, preselectedBonus, object : ValueObserver<RalviZoPickerValue> {
                // Leaving without a choice closes the picker but never calls onSelected.
                override fun onChange(from: SelectionPresenter<RalviZoPickerValue>) {
                    fragmentClosedListener?.invoke()
                }

                override fun onChangeTo(
                    from: SelectionPresenter<RalviZoPickerValue>,
                    value: RalviZoPickerValue
                ) {
                    // fragmentClosedListener runs before onSelected, so the caller gets the value
                    // after the close notification.
                    fragmentClosedListener?.invoke()
                    val result = value.value.toDouble().roundTo(2)
                    onSelected(result)
                }
            })

        // The picker is only shown through fragmentChangeListener. With no listener registered, it
        // is built but never displayed.
        fragmentChangeListener?.invoke(presenter)
    }

    /** Opens the years picker of a 50% bonus, as the bonus picker does; a choice without years is not passed on. */
    override fun pickYears(preselectedYears: YearsClaimsState?, onSelected: (YearsClaimsState) -> Unit, maxYears: Int, maxYearsLowered: Int) {
        fragmentChangeListener?.invoke(YearPickerFactory.createYearPicker(context, preselectedYears, maxYears, maxYearsLowered, { fragmentClosedListener?.invoke() }, onSelected))
    }

    /**  Notifies all listeners inside this [TalsaBexViewModel] that the next action was called. */
    override fun onNext() {
        // A null result from goBack() is treated as the end of the steps and reported to the
        // listener. Otherwise the step-ready and progress listeners fire.
        val finished = stack.goBack() == null
        if (finished) {
            listener?.onStepsFinished(this)
        } else {
            // Notify all listeners, we have some updates to show!
            stepReadyListener?.invoke()
            // The arguments go as (current, total), the order documented on setProgressListener.
            stepCountListener?.invoke(currentStep, totalSteps)
        }
    }

    /** Notifies the listener of this [TalsaBexViewModel] that the close action was called. */
    override fun onClose() = listener?.onDismissed(this) ?: Unit


    /** Notifies the listener of this [TalsaBexViewModel] that an edit was requested. */
    override fun onEdit() = listener?.onEditRequested(this) ?: Unit

    /** The total amount of steps available. */
    override val totalSteps: Int get() = stack.getStepCount()

    /** The current step that is being handled. */
    override val currentStep: Int get() = stack.getProgress()

    /**
     * Registers a new listener that will be invoked whenever a fragment of this
     * [TalsaBexViewModel] should no longer be visible.
     *
     * @param block the listener to register.
     */
    override fun setNextListener(block: () -> Unit) {
        // fragmentClosedListener is shared by onContinue, onBack, the bonus picker and the quote
        // router.
        fragmentClosedListener = block
    }

    /**
     * Registers a listener that can be used to listen for changes inside the progress of
     * this [TalsaBexViewModel].
     *
     * @param block a listener that will be invoked whenever the progress needs to be updated. The first parameter contains
     * the current progress, the second value the max progress.
     */
    override fun setProgressListener(block: (Int, Int) -> Unit) {
        stepCountListener = block
    }

    /** Returns the tracker view associated with the current step. */
    override val stepInfo: TrackerView? get() {
        // Null when the stack has no current step.
        return stack.currentStep?.trackerView
    }

    /**
     * Nothing is shown when there is no current step or the factory returns no fragment.
     */
    override fun onFinished() {
        val current = stack.currentStep
        if (current != null) {
            val fragment = helperFactory.createStepFragment(current, this, tracker)
            if (fragment != null) {
                fragmentChangeListener?.invoke(fragment)
            }
        }
    }

    override fun openQuote() {
        val router = LicenceQuoteRouter(
            context,
            FlowController(),
            tracker,
            listener = object : LicenceQuoteRouter.Listener {
                // Completion only fires fragmentClosedListener and does not move the step stack.
                override fun onCompleted(from: LicenceQuoteRouter) {
                    fragmentClosedListener?.invoke()
                }
            }
        )

        // The router's host fragment is handed to the listener before start() is called.
        fragmentChangeListener?.invoke(router.hostFragment())
        router.start()
    }

    // Private functionality
    /**
     * Creates the fragment of the given step with all necessary dependencies.
     *
     * @param screen the step that should be created.
     * @return an instance of [Fragment] that represents the given step.
     */
    private suspend fun prepareStep(screen: TrackerKey?): Fragment {
        // A null step throws IllegalStateException through error().
        screen ?: error("Attempt to prepare controller for a null step")
        return stepController.createStep(screen, repository, this, tracker)
    }

    // Marking override as this is part of the main interface of this class.
    override suspend fun requestNext(
        localExclusion: ExclusionHolder?,
        onResult: (Result<ExclusionHolder?>) -> Unit,
        onFinished: () -> Unit
    ) = withContext(coroutineContextProvider.background()) {
        // Validation runs on the background context, and every callback below is switched to the
        // main context.
        val exclusion = validationUseCase.execute(
            contractId = talveVioContext.contractId,
            stackSteps = stack.getVisitedSteps()
        )

        withContext(coroutineContextProvider.main()) {
            // onResult carries only success or failure. Any success value is mapped to null, while
            // a failure keeps its exception. onFinished always follows onResult.
            onResult(exclusion.map { null })
            onFinished()

            // On failure nothing happens beyond onResult and onFinished.
            if (exclusion.isSuccess) {
                // A non-null value sends the exclusion to the listener and the flow does not
                // advance. A null value rebuilds the stack and shows the next step.
                exclusion.getOrNull()?.also { ex ->
                    // Move into the given exclusion handling for this problem.
                    listener?.onExclusionSelected(
                        exclusion = TalsaBexExclusion(ex, false),
                        from = this@TalsaBexViewModel
                    )
                } ?: run {
                    // The stack must be rebuilt first so showStep reads the next step from the new
                    // list.
                    refreshStack()
                    showStep(null)
                }
            }
        }
    }

    /**
     * This function is called to update the internal collection of steps that are available within
     * this controller. The rebuilt collection keeps the current step.
     */
    private fun refreshStack() {
        val storages = repository.preferences
        // The stack is replaced, not mutated. It is rebuilt from the current preferences with the
        // current step kept, so the step count can change after validation.
        stack = NormeRaFactory.create(storages, stack.currentStep)
    }

    /**
     * Moves to the step that follows the given [index] and shows it.
     *
     * @param index the step from which the next step is looked up.
     */
    private fun showStep(index: TrackerKey?) {
        // A null result means no step follows, which ends the flow.
        val nextStep = stack.goNext(index)
        if (nextStep == null) {
            // There are no more steps.
            notifyFinished()
        } else {
            // prepareStep suspends, so the fragment is prepared in a coroutine on the main
            // dispatcher and the listeners are invoked there.
            scope.launch(Dispatchers.Main) {
                val fragment = prepareStep(nextStep)
                fragmentReadyListener?.invoke(fragment)
                // Progress is reported only after the fragment has been delivered.
                stepCountListener?.invoke(currentStep, totalSteps)
            }
        }
    }

    /**
     * Notifies the listener that this [TalsaBexViewModel] has finished all of its steps.
     */
    private fun notifyFinished() {
        // Without an account this returns silently, and the listener is never told the steps are
        // finished.
        val driver = repository.account ?: return
        listener?.onDriverRequired(
            dataBox = driver,
            from = this@TalsaBexViewModel
        )
    }
}
