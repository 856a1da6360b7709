/*
 * Runs a step-by-step moto quote flow. A StepNavigator decides the next step, GarneMexStepRouter
 * turns each step into a Fragment, and the host receives fragments, progress and close or back
 * signals through callbacks it registers with the setOn* overrides. When no step is left, quotes
 * are filtered for the visited steps and the OfferListener gets the declaration and the remote
 * result. Exclusion answers either pass an exclusion choice to the listener or rebuild the stack
 * and continue. Every callback is invoked with ?., so a flow method called before its callback is
 * registered does nothing visible.
 */
package garnemex.viewmodel

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import coroutines.CoroutineContextProvider
import app.base.Gateway
import app.bonus.QRalviZoPickerCrmValue as RalviZoPickerValue
import app.bonus.QRalviZoPickerForHowManyYearsValue as NoClaimsYearsPickerValue
import app.bonus.YearsClaimsState
import app.welnerix.BonusAndYearsPicker
import app.dialog3.DialogActionListener
import app.exclusion4.Exclusion
import app.exclusion4.ExclusionHolder
import navigation.FlowController
import app.galdetra.GaldeTraNavigation
import app.helpers.addTo
import app.housing.marker.SolmeVexMarker
import app.drivinglicence.navigation.DrivingLicenceNavigation
import app.location.LocationViewModel
import app.moto.usecase.MotoExclusionUseCase
import app.moto.usecase.MotoSimulationUseCase
import app.moto.usecase.MotoSimulationUseCase.SimulationAction
import app.garnemex.state.SimulationState
import app.garnemex.state.DeclarationState
import app.garnemex.steps.StepNavigator
import app.navigation19.FlowNavigationListener
import offer.exclusion.ExclusionHandler
import dialogpicker.viewmodel.SelectionPresenter
import app.picker2.WelneRixFactory
import app.picker2.YearPickerFactory
import observer.ValueObserver
import insurance.exclusion.ExclusionDetail
import app.quote.exclusion2.QuoteExclusionChoice.MotoExclusion
import quote.licence.LicenceQuoteRouter
import zaltafen.GarneMexStepRouter
import app.quote.state2.GarneMexStepPlanner
import app.quote.view.QuoteStepViewFactory
import offer.context.Offer
import app.repository.garnemex.GarneMexRepositoryApi
import search2.searchDefaults
import app.search4.ExclusionSearchHandler
import seniority.viewmodel.RenvoNixViewModelBase
import app.subscription.search2.SearchViewContext
import app.tracking2.TrackerView
import app.tree.TreeView
import app.vehicle.manual2.ManualVehicleBaseViewModel
import vehiclesearch2.VehicleSearchingNavigation
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep
import fr.melrovik.patronum.edit_text.PatronumEditText
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * stack is a var because initStack replaces it with a freshly planned flow. status is read only
 * once, in setupQuote during construction.
 */
class GarneMexViewModel(
    private val repository: GarneMexRepositoryApi,
    private val simulationUseCase: MotoSimulationUseCase,
    private val exclusionUseCase: MotoExclusionUseCase,
    private var stack: StepNavigator,
    private var status: SimulationState,
    private var helperFactory: QuoteStepViewFactory,
    private val tracker: EventHandler,
    private val context: Context,
    private val listener: OfferListener?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : BaseOfferView(), SolmeVexMarker, ExclusionSearchHandler, ExclusionHandler, BonusAndYearsPicker,
    FlowNavigationListener, Gateway, VehicleSearchingNavigation, DialogActionListener, GaldeTraNavigation, DrivingLicenceNavigation {

    /**
     * Receives (progress, step count) from getMinLength and getMaxLength after each forward or
     * backward move.
     */
    private var progressListener: ((Int, Int) -> Unit)? = null
    private var closeCallback: (() -> Unit)? = null
    private var backCallback: (() -> Unit)? = null
    private var navigationCallback: ((Fragment) -> Unit)? = null
    /**
     * Set through setOnFragmentResumed, and gets the fragment for each next step. Setter and field
     * names do not pair up by name, so check the setter before rewiring one.
     */
    private var stepCallback: ((Fragment) -> Unit)? = null
    private var skipCallback: (() -> Unit)? = null
    private var searchCallback: ((String?, TreeView, SearchViewContext) -> Unit)? = null
    private var searchEditCallback: ((String?, TreeView, PatronumEditText) -> Unit)? = null
    private var resultCallback: ((Fragment) -> Unit)? = null

    /**
     * Runs during construction, so a New simulation starts loading before any callback can be
     * registered.
     */
    init {
        setupQuote()
    }

    fun getCloseCallback() = closeCallback

    fun getSkipCallback() = skipCallback

    fun getBackCallback() = backCallback

    fun getNavigationCallback() = navigationCallback

    fun getStepCallback() = stepCallback

    fun getProgressListener() = progressListener

    fun getSearchCallback() = searchCallback

    fun getSearchEditCallback() = searchEditCallback

    /**
     * Paired with getMinLength for progress reports; for example, progress 2 with 5 steps reports
     * (2, 5).
     */
    override fun getMaxLength(): Int = stack.getStepCount()

    override fun getMinLength(): Int = stack.getProgress()

    /**
     * Only requestNextStep and getFragments call this, so a null step surfaces there as an
     * IllegalStateException.
     */
    private suspend fun prepareController(step: GarneMexStep?): Fragment {
        if (step == null) {
            throw IllegalStateException("Attempt to prepare controller for a null step")
        }

        return GarneMexStepRouter
            .route(step, repository, this, tracker)
    }

    private fun initStack() {
        // Replans from the repository's initial state, starting at the current step, so later
        // steps reflect the answers just given.
        stack = GarneMexStepPlanner().buildFlow(repository.getInitialState(), stack.getCurrent())
    }

    // No step left in the stack: load the quote for the visited steps
    private fun loadSteps() {
        // The same visited list feeds both the synchronous filter and the observed request, so the
        // declaration matches the result it is paired with.
        val list = stack.getVisitedSteps()
        val declaration = repository.filterQuotes(list)

        // The listener sees Present right away, before the remote result arrives.
        listener?.onStateChanged(DeclarationState.Present(declaration))

        // Fetched on the io scheduler and delivered on the main thread. The subscription goes into
        // disposables so it can be disposed with the rest.
        repository.observeFilteredQuotes(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { Result.failure(it) }
            .subscribe { result ->
                result.onSuccess {
                    listener?.onOfferDeclared(Offer.MotoOffer(declaration), it)
                }
                result.onFailure {
                    // On failure the listener sees no declaration and the flow steps back instead of
                    // staying on the loading state.
                    listener?.onStateChanged(DeclarationState.Absent)
                    backCallback?.invoke()
                }
            }
            .addTo(disposables)
    }

    /**
     * stack.next returns null once the flow is exhausted; that is the only point where quotes get
     * loaded.
     */
    fun requestNextStep(afterCompletion: GarneMexStep? = null) {
        val nextController = stack.next(afterCompletion)

        if (nextController == null) {
            loadSteps()
        } else {
            // Launched on Main because prepareController suspends and its fragment is handed
            // straight to the UI callback.
            scope.launch(Dispatchers.Main) {
                stepCallback?.invoke(prepareController(nextController))

                // Progress is sent after the fragment, so the host sees the new step before the
                // counter changes.
                this@GarneMexViewModel.progressListener?.invoke(getMinLength(), getMaxLength())
            }
        }
    }

    override fun setOnClear(outerCallback: () -> Unit) {
        this.closeCallback = outerCallback
    }

    override fun setOnFragmentResumed(outerCallback: (Fragment) -> Unit) {
        this.stepCallback = outerCallback
    }

    override fun setOnFragmentCreated(outerCallback: (Fragment) -> Unit) {
        this.resultCallback = outerCallback
    }

    override fun setOnFragmentPaused(outerCallback: (Fragment) -> Unit) {
        // navigationCallback is what shows pickers, the licence flow and the step views from
        // onFinished.
        this.navigationCallback = outerCallback
    }

    override fun setOnSizeChanged(outerCallback: (Int, Int) -> Unit) {
        this.progressListener = outerCallback
    }

    override fun setOnBack(outerCallback: () -> Unit) {
        this.backCallback = outerCallback
    }

    override fun setOnDismiss(outerCallback: () -> Unit) {
        this.skipCallback = outerCallback
    }

    override fun setOnItemSelected(outerCallback: (String?, TreeView, SearchViewContext) -> Unit) {
        this.searchCallback = outerCallback
    }

    override fun setOnTextChanged(outerCallback: (String?, TreeView, PatronumEditText) -> Unit) {
        this.searchEditCallback = outerCallback
    }

    /**
     * Builds a new fragment for each visited step, in visit order, suspending on each route call.
     */
    override suspend fun getFragments(): List<Fragment> =
        stack.getVisitedSteps()
            .map {
                prepareController(it)
            }

    /**
     * Null when the navigator has no current step.
     */
    override fun getState(): TrackerView? = stack.getCurrent()
        ?.trackerView

    override fun search(
        query: String?,
        searchRepository: TreeView,
        searchViewContext: SearchViewContext
    ) {
        this.searchCallback?.invoke(query, searchRepository, searchViewContext)
    }

    override fun bindSearch(
        query: String?,
        searchRepository: TreeView,
        view: PatronumEditText
    ) {
        this.searchEditCallback?.invoke(query, searchRepository, view)
    }

    private fun setupQuote() {
        // Load the simulation
        if (status is SimulationState.New) {
            // Only a New simulation triggers IgnoreAction on the io context; any other state skips
            // loading.
            scope.launch(coroutineContextProvider.io) {
                simulationUseCase.execute(SimulationAction.IgnoreAction)
            }
        }
    }

    override fun goBack() {
        val controller = LicenceQuoteRouter(
            context,
            FlowController(),
            tracker,
            object: LicenceQuoteRouter.Listener {
                override fun onCompleted(from: LicenceQuoteRouter) { this@GarneMexViewModel.closeCallback?.invoke() }
            })

        // The host gets the licence flow's fragment before start() runs. Completing that flow
        // fires closeCallback.
        navigationCallback?.invoke(controller.hostFragment())

        controller.start()
    }

    override fun onNavigateFrom(from: ManualVehicleBaseViewModel) {
        closeCallback?.invoke()
    }

    override suspend fun requestNext(
        quoteExclusion: ExclusionHolder?,
        remoteResult: (Result<ExclusionHolder?>) -> Unit,
        reject: () -> Unit
    ) {
        // Send result to the API
        stack.getCurrent()?.let { currentStep ->
            val state = repository.filterQuotes(stack.getVisitedSteps())

            scope.launch(coroutineContextProvider.io) {
                exclusionUseCase.execute(state, currentStep, quoteExclusion == null)
            }
        }

        // Switches to main because reject, the listener and requestNextStep all touch the UI.
        withContext(coroutineContextProvider.main) {
            if (quoteExclusion != null) {

                // Any holder that is not an ExclusionDetail ends here with an
                // IllegalStateException from error().
                val quoteExclusion = quoteExclusion as? ExclusionDetail
                    ?: error("quoteExclusion must be a part of GarneMexExclusion !")
                val exclusionChoice = MotoExclusion(quoteExclusion)

                // reject runs before the listener hears of the exclusion, so the current step is
                // released first.
                reject()

                this@GarneMexViewModel.listener?.onExclusionChanged(exclusionChoice, this@GarneMexViewModel)
            } else {
                // Order matters: the stack is replanned before requestNextStep asks it for the
                // next step; otherwise the old plan would be followed.
                initStack()
                reject()
                requestNextStep()
            }
        }
    }

    override fun hideKeyboard() {
        // Steps the navigator back. When a previous step exists, the host is told to skip and
        // progress is refreshed. At the first step previous() is null, so the whole offer is
        // dismissed.
        stack.previous()?.also {
            this.skipCallback?.invoke()

            this.progressListener?.invoke(getMinLength(), getMaxLength())
        } ?: run {
            this.listener?.onOfferDismissed(this)
        }
    }

    override fun requestFocus() { this.listener?.onOfferStarted(this) }

    override fun onFinished() {
        // Builds a view for the current step from the initial state. A null view from the factory
        // means nothing is shown.
        stack.getCurrent()?.let { lastStep ->
            helperFactory.createStepView(
                lastStep,
                repository.getInitialState(),
                this,
                tracker
            )?.let { controller ->
                navigationCallback?.invoke(controller)
            }
        }
    }

    override fun onContinue(from: Fragment) { closeCallback?.invoke() }

    override fun onBack(from: Fragment) { closeCallback?.invoke() }

    override suspend fun selectExclusion(
        quoteExclusion: Exclusion?,
        state: LocationViewModel,
        reject: () -> Unit
    ) {
        // Both exclusion handlers delegate to searchDefaults and pass reject as its completion.
        searchDefaults(quoteExclusion, onComplete = reject)
    }

    override suspend fun applyExclusion(
        quoteExclusion: ExclusionHolder?,
        state: RenvoNixViewModelBase,
        reject: () -> Unit
    ) = searchDefaults(quoteExclusion, onComplete = reject)

    /**
     * The picker is shown through navigationCallback and closes itself through closeCallback on
     * either outcome.
     */
    override fun pickBonus(preselectedBonus: Double?, onBonusSelected: (Double) -> Unit) {
        val picker = WelneRixFactory
            .createWelneRix(
                context,
                R.string.quote_bonus_title,
                preselectedBonus,
                object : ValueObserver<RalviZoPickerValue> {
                    override fun onChange(from: SelectionPresenter<RalviZoPickerValue>) {
                        // A change with no value only closes the picker; onBonusSelected is not
                        // called.
                        closeCallback?.invoke()
                    }
                    override fun onChangeTo(from: SelectionPresenter<RalviZoPickerValue>, value: RalviZoPickerValue) {
                        closeCallback?.invoke()
                        // The picker is closed before the rounded value is passed on.
                        onBonusSelected(value.roundedValue)
                    }
                })

        navigationCallback?.invoke(picker)
    }

    override fun pickYears(
        preselectedYears: YearsClaimsState?,
        completion: (YearsClaimsState) -> Unit,
        maxYears: Int,
        maxYearsLowered: Int
    ) {
        val picker = YearPickerFactory.createYearPicker(
            context, R.string.quote_bonus_title, preselectedYears,
            object : ValueObserver<NoClaimsYearsPickerValue> {
                override fun onChange(from: SelectionPresenter<NoClaimsYearsPickerValue>) {
                    closeCallback?.invoke()
                }
                override fun onChangeTo(from: SelectionPresenter<NoClaimsYearsPickerValue>, value: NoClaimsYearsPickerValue) {
                    closeCallback?.invoke()
                    // When the picked value is null the picker still closes, but completion is not
                    // called.
                    value.value?.let(completion)
                }
            }, maxYears, maxYearsLowered
        )

        navigationCallback?.invoke(picker)
    }
}
