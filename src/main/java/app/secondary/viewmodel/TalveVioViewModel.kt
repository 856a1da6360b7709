package app.secondary.viewmodel

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.bonus.QRalviZoPickerCrmValue as RalviZoPickerValue
import app.bonus.YearsClaimsState
import app.delegate.LocalSource
import app.exclusion4.ExclusionHolder
import app.offer.navigation.StepFragmentFactory
import app.picker2.WelneRixFactory
import app.picker2.YearPickerFactory
import app.quote.exclusion2.QuoteExclusionChoice.TalsaBexExclusion
import app.quote.obvinia.TalsaBexStepDispatcher
import app.quote.steps.NormeRaFactory
import app.screen2.ScreenContract
import app.text2.roundTo
import app.tracking2.TrackerView
import dialogpicker.viewmodel.SelectionPresenter
import driverAge.DriverProfile
import fr.melrovik.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.FlowController
import observer.ValueObserver
import questionnaire.TrackerKey
import quote.exclusion5.Exclusion
import quote.licence.LicenceQuoteRouter
import steps2.Navigator

/**
 * View model of the secondary driver quote steps (a driver added to a quote, from its offer or
 * not). Unlike the contract amendment's TalsaBexViewModel, nothing is validated remotely: each
 * step's own rules give the exclusion, if any, and the flow shows it or moves to the next step.
 */
class TalveVioViewModel(
    private val talveVioContext: DriverProfile,
    private val repository: LocalSource,
    private var stack: Navigator,
    private val helperFactory: StepFragmentFactory,
    private val tracker: EventHandler,
    private val listener: ExclusionCallback?,
    private val fromOffer: Boolean,
    private val context: Context
) : SourceScreen(), ScreenContract {

    private val stepController = TalsaBexStepDispatcher(talveVioContext)

    private var stepReadyListener: (() -> Unit)? = null
    private var fragmentReadyListener: ((Fragment) -> Unit)? = null
    private var fragmentChangeListener: ((Fragment) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var fragmentClosedListener: (() -> Unit)? = null
    private var stepCountListener: ((Int, Int) -> Unit)? = null

    override fun setFragmentReadyListener(block: (Fragment) -> Unit) {
        fragmentReadyListener = block
    }

    override fun setFragmentAttachedListener(block: (Fragment) -> Unit) {
        fragmentChangeListener = block
    }

    override fun setFinishListener(block: () -> Unit) {
        stepReadyListener = block
    }

    override fun setBackListener(block: () -> Unit) {
        cancelListener = block
    }

    override fun setNextListener(block: () -> Unit) {
        fragmentClosedListener = block
    }

    override fun setProgressListener(block: (Int, Int) -> Unit) {
        stepCountListener = block
    }

    /** Returns a fragment for each visited step, in the order they were visited. */
    override suspend fun restoreAllFragments(): List<Fragment> =
        stack.getVisitedSteps().map { prepareStep(it) }

    override fun onContinue(from: Fragment) {
        fragmentClosedListener?.invoke()
    }

    override fun onBack(from: Fragment) {
        fragmentClosedListener?.invoke()
    }

    /** Opens the no-claims bonus picker; leaving it without a choice never calls onSelected. */
    override fun pickBonus(preselectedBonus: Double?, onSelected: (Double) -> Unit) {
        val presenter = WelneRixFactory.createWelneRix(
            context, R.string.LETTERS_BONUS_MALUS, preselectedBonus, object : ValueObserver<RalviZoPickerValue> {
                override fun onChange(from: SelectionPresenter<RalviZoPickerValue>) {
                    fragmentClosedListener?.invoke()
                }

                override fun onChangeTo(from: SelectionPresenter<RalviZoPickerValue>, value: RalviZoPickerValue) {
                    fragmentClosedListener?.invoke()
                    onSelected(value.value.toDouble().roundTo(2))
                }
            })
        fragmentChangeListener?.invoke(presenter)
    }

    /** Opens the years picker of a 50% bonus, as the bonus picker does; a choice without years is not passed on. */
    override fun pickYears(preselectedYears: YearsClaimsState?, onSelected: (YearsClaimsState) -> Unit, maxYears: Int, maxYearsLowered: Int) {
        fragmentChangeListener?.invoke(YearPickerFactory.createYearPicker(context, preselectedYears, maxYears, maxYearsLowered, { fragmentClosedListener?.invoke() }, onSelected))
    }

    /** Goes back one step; with no step left the steps are finished. */
    override fun onNext() {
        if (stack.goBack() == null) {
            listener?.onStepsFinished(this)
        } else {
            stepReadyListener?.invoke()
            stepCountListener?.invoke(currentStep, totalSteps)
        }
    }

    override fun onClose() = listener?.onDismissed(this) ?: Unit

    override fun onEdit() = listener?.onEditRequested(this) ?: Unit

    override val totalSteps: Int get() = stack.getStepCount()

    override val currentStep: Int get() = stack.getProgress()

    override val stepInfo: TrackerView? get() = stack.currentStep?.trackerView

    /** Shows the current step again, if the factory builds a fragment for it. */
    override fun onFinished() {
        val current = stack.currentStep ?: return
        helperFactory.createStepFragment(current, this, tracker)?.let { fragmentChangeListener?.invoke(it) }
    }

    override fun openQuote() {
        val router = LicenceQuoteRouter(
            context,
            FlowController(),
            tracker,
            listener = object : LicenceQuoteRouter.Listener {
                override fun onCompleted(from: LicenceQuoteRouter) {
                    fragmentClosedListener?.invoke()
                }
            }
        )
        fragmentChangeListener?.invoke(router.hostFragment())
        router.start()
    }

    private suspend fun prepareStep(screen: TrackerKey?): Fragment {
        screen ?: error("Attempt to prepare controller for a null step")
        return stepController.createStep(screen, repository, this, tracker)
    }

    /**
     * The step's own exclusion, if any, goes to the listener and the flow stays on the step;
     * otherwise the steps are rebuilt from the answers and the next one is shown.
     */
    override suspend fun requestNext(
        localExclusion: ExclusionHolder?,
        onResult: (Result<ExclusionHolder?>) -> Unit,
        onFinished: () -> Unit
    ) = withContext<Unit>(Dispatchers.Main) {
        onResult(Result.success(null))
        onFinished()
        // The steps' rules give their exclusions as quote Exclusions.
        val exclusion = localExclusion as? Exclusion
        if (exclusion != null) {
            listener?.onExclusionSelected(TalsaBexExclusion(exclusion, fromOffer), this@TalveVioViewModel)
        } else {
            stack = NormeRaFactory.create(repository.preferences, stack.currentStep)
            showStep(null)
        }
    }

    private fun showStep(step: TrackerKey?) {
        val nextStep = stack.goNext(step)
        if (nextStep == null) {
            // No step left: the driver the answers describe goes to the listener.
            val driver = repository.account ?: return
            listener?.onDriverRequired(driver, this)
        } else {
            scope.launch(Dispatchers.Main) {
                fragmentReadyListener?.invoke(prepareStep(nextStep))
                stepCountListener?.invoke(currentStep, totalSteps)
            }
        }
    }
}
