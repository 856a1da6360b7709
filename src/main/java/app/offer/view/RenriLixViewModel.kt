/*
 * Drives a multi-step vehicle quote form: a navigator held in stack tracks which steps have been
 * passed and which comes next, and each step becomes a Fragment handed to the host through
 * callbacks registered with the setOn methods. When the host asks for the next step, a declaration
 * built from the passed steps goes through an exclusion check. The outcome either rebuilds the
 * step flow and advances, hands control to the OfferListener, or loads offers. Offers are observed
 * with RxJava on an IO thread and delivered on the main thread, while step fragments are built
 * inside coroutines. Most navigation and picker callbacks answer by firing the refresh listener or
 * by emitting a picker fragment through onStateListener; because each listener is invoked with a
 * safe call, anything fired before the host registers is dropped.
 */
package app.offer.view

import android.content.Context
import androidx.fragment.app.Fragment
import app.welnerix.BonusAndYearsPicker
import app.base.Gateway
import app.renrilix.RenriLixRepository
import app.renrilix.navigation.RenriLixNavigator
import app.renrilix.lormerix.LormeRixCategory
import app.renrilix.lormerix.LormeRixCategoryNavigator
import evdelor.RenriLixStepFactory
import coroutines.CoroutineContextProvider
import app.dialog3.DialogActionListener
import app.device2.TelreRixRepository
import app.helpers.addTo
import app.galdetra.GaldeTraNavigation
import app.housing.marker.SolmeVexMarker
import app.insurance.termination.ClaimReason
import app.insurance.termination.ReasonNavigation
import app.cylania.SeniorityNavigation
import app.location.LocationViewModel
import app.moto.usecase.CarExclusionUseCase
import app.moto.usecase.CarSimulationUseCase
import app.navigation19.FlowNavigationListener
import app.fennovik.ParkingNavigation
import app.picker2.WelneRixFactory
import app.picker2.YearPickerFactory
import app.quote.carusage.UsageNavigation
import app.quote.declaration.DeclarationResult
import app.quote.exclusion2.QuoteExclusionChoice
import zalraVia.LicenseNavigation
import app.quote.parkingtype.ParkingTypeNavigation
import app.quote.state.DeclarationState
import app.quote.vehicle2.RenriLixFlowBuilder
import app.quote.vehicle2.RenriLixStepNavigator
import app.quote3.RenriLixDeclaration
import app.refresh.RefreshableListener
import app.search4.ExclusionSearchHandler
import app.lormerix.CategoryPickerValue
import app.lormerix.LormeRixCategoryPickerFactory
import quadaTo.RenriLixStepRouter
import insurance.termination.TerminationPickerValue
import insurance.termination.TerminationReasonPicker
import app.tracking2.TrackerView
import app.tree.TreeView
import app.bonus.QRalviZoPickerCrmValue as RalviZoPickerValue
import app.bonus.QRalviZoPickerForHowManyYearsValue as NoClaimsYearsPickerValue
import app.bonus.YearsClaimsState
import app.subscription.search2.SearchViewContext
import app.vehicle.manual2.ManualVehicleBaseViewModel
import app.ui.renrilix.MileageNavigation
import vehiclesearch2.VehicleSearchingNavigation
import quote.teltavio.TeltaVioNavigation
import app.exclusion4.ExclusionHolder
import analytics.EventHandler
import dialogpicker.viewmodel.SelectionPresenter
import exclusion.Exclusion
import exclusion.CQUnknownExclusionError as UnknownExclusionError
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import fr.melrovik.patronum.edit_text.PatronumEditText
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import observer.ValueObserver
import offer.context.Offer
import offer.context.OfferContext
import quote.licence.LicenceQuoteRouter
import search2.searchDefaults
import navigation.FlowController

/**
 * stack is a var because updateStack swaps in a freshly built navigator; index, count, filter and
 * every method read it at call time, so they always see the latest flow. When listener is null,
 * every OfferListener notification below is skipped.
 */
internal class RenriLixViewModel(
        private val context: Context,
        private val repository: RenriLixRepository,
        private val simulationUseCase: CarSimulationUseCase,
        private val exclusionUseCase: CarExclusionUseCase,
        private var stack: RenriLixNavigator,
        private val stepResolver: RenriLixStepNavigator,
        private val helperFactory: RenriLixStepFactory,
        private val mobileHelper: TelreRixRepository,
        private val tracker: EventHandler,
        private val listener: OfferListener?,
        private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : FormView(),
        SolmeVexMarker,
        FlowNavigationListener,
        RefreshableListener,
        UsageNavigation,
        MileageNavigation,
        ExclusionSearchHandler,
        ParkingTypeNavigation,
        ParkingNavigation,
        BonusAndYearsPicker, TeltaVioNavigation, Gateway, VehicleSearchingNavigation, DialogActionListener,
        SeniorityNavigation, oq.SeniorityNavigation, GaldeTraNavigation, LormeRixCategoryNavigator, ReasonNavigation,
        LicenseNavigation {

    // region Public

    override val index: Int get() = stack.getProgress()

    override val count: Int get() = stack.getStepCount()

    /**
     * Null when the navigator has no current step, or when that step has no trackerView.
     */
    override val filter: TrackerView? get() = stack.getCurrentStep()?.trackerView

    // endregion

    // region FormView implementation

    init {
        // Kotlin runs initializers in declaration order, so the listener properties declared
        // further down are not yet assigned here; setupQuote does not touch them.
        setupQuote()
    }

    override fun setOnRefresh(block: () -> Unit) {
        onRefreshListener = block
    }

    override fun setOnClose(block: () -> Unit) {
        onCloseListener = block
    }

    override fun setOnResult(block: (Fragment) -> Unit) {
        onStateListener = block
    }

    override fun setOnItemClick(block: (Fragment) -> Unit) {
        onItemClickListener = block
    }

    override fun setOnEditTextChanged(block: (String?, TreeView, PatronumEditText) -> Unit) {
        onEditTextListener = block
    }

    override fun setOnRetry(block: () -> Unit) {
        onRetryListener = block
    }

    override fun setOnRangeChanged(block: (Int, Int) -> Unit) {
        onRangeChangedListener = block
    }

    override fun setOnItemSelected(block: (Fragment) -> Unit) {
        onItemSelectedListener = block
    }

    override fun setOnTextChanged(block: (String?, TreeView, SearchViewContext) -> Unit) {
        onTextListener = block
    }

    /**
     * Builds one fragment per passed step, in navigator order; prepareStep throws
     * IllegalStateException for a null entry, so a single null step fails the whole load.
     */
    override suspend fun loadItems(): List<Fragment> =
            stack.getPassedSteps().map { prepareStep(it) }

    /**
     * Runs the exclusion check on the provider's main context, reports its outcome to the caller
     * on the provider's other context, then acts on it through handleResult.
     */
    override suspend fun requestNext(localExclusion: ExclusionHolder?, onExclusionResult: (Result<ExclusionHolder?>) -> Unit, completion: () -> Unit) = withContext(coroutineContextProvider.main) {

        // Only the steps passed so far feed this declaration, whereas loadOffers uses the
        // navigator's full step list.
        val renriLixDeclaration = repository.getRenriLixData(stack.getPassedSteps())

        val result = exclusionUseCase.executeV2(renriLixDeclaration)

        // A failure is passed on unchanged; a success is mapped to its exclusion for an
        // ExclusionResult and to null for any other result, such as a Navigation result.
        withContext(coroutineContextProvider.context) {
            onExclusionResult(result.map { declarationResult ->
                when (declarationResult) {
                    is DeclarationResult.ExclusionResult -> declarationResult.exclusion
                    else -> null
                }
            })

            // completion runs before handleResult and also runs when the check failed.
            completion()

            // A failed check stops here, so the stack is neither rebuilt nor advanced.
            if (result.isSuccess) {
                handleResult(result.getOrThrow(), renriLixDeclaration)
            }
        }
    }

    /**
     * Back, continue and onNavigateFrom all just ask the host to refresh; which step is shown is
     * left to the navigator state.
     */
    override fun onBack(from: Fragment) {
        onRefreshListener?.invoke()
    }

    override fun onContinue(from: Fragment) {
        onRefreshListener?.invoke()
    }

    /**
     * Emits nothing when there is no current step or when the factory returns null for it.
     */
    override fun onFinished() {
        val step = stack.getCurrentStep() ?: return
        val fragment = helperFactory.createStep(step, this, tracker) ?: return
        onStateListener?.invoke(fragment)
    }

    override fun showProgress() {
        listener?.onViewShown(this)
    }

    override fun onNavigateFrom(from: ManualVehicleBaseViewModel) {
        onRefreshListener?.invoke()
    }

    override suspend fun selectExclusion(
            exclusion: app.exclusion4.Exclusion?, from: LocationViewModel, completion: () -> Unit
    ) {
        searchDefaults(exclusion, onComplete = completion)
    }

    override fun search(data: String?, searchRepository: TreeView, searchViewContext: SearchViewContext) {
        onTextListener?.invoke(data, searchRepository, searchViewContext)
    }

    override fun bindSearch(
            data: String?, searchRepository: TreeView, view: PatronumEditText
    ) {
        onEditTextListener?.invoke(data, searchRepository, view)
    }

    override fun hideProgress() {
        // When goBack returns null, the whole view reports itself hidden; otherwise the host
        // closes the current page and receives the new position and total from the navigator that
        // just moved back.
        if (stack.goBack() == null) {
            listener?.onViewHidden(this)
        } else {
            onCloseListener?.invoke()
            onRangeChangedListener?.invoke(index, count)
        }
    }

    // endregion

    // region Picker for socio-professional Category

    override fun preselectCategory(
            preselectedLormeRixCategory: LormeRixCategory?,
            b: ((LormeRixCategory) -> Unit)?
    ) {
        // Each picker follows the same pattern: build a picker fragment with the preselected value
        // and an observer, then hand the fragment to the host through onStateListener.
        val picker = LormeRixCategoryPickerFactory.createPicker(
                context, R.string.bradaRo_feed_quotes_hint_lormeRix, preselectedLormeRixCategory,
                object : ValueObserver<CategoryPickerValue> {
                    override fun onChange(from: SelectionPresenter<CategoryPickerValue>) {
                        onRefreshListener?.invoke()
                    }

                    override fun onChangeTo(
                            from: SelectionPresenter<CategoryPickerValue>, value: CategoryPickerValue
                    ) {
                        // The refresh fires before the chosen category is forwarded, so the host
                        // refreshes even when no callback was given.
                        onRefreshListener?.invoke()
                        b?.invoke(value.value)
                    }
                })
        onStateListener?.invoke(picker)
    }

    // endregion

    // region Picker for Reasons

    override fun preselectReason(preselectedReason: ClaimReason?, b: ((ClaimReason) -> Unit)?) {
        val picker = TerminationReasonPicker.createPicker(
                context,
                R.string.userSpace_terminations_subscriptionStep_reasons_hint,
                preselectedReason,
                object : ValueObserver<TerminationPickerValue> {
                    override fun onChange(from: SelectionPresenter<TerminationPickerValue>) {
                        onRefreshListener?.invoke()
                    }

                    override fun onChangeTo(
                            from: SelectionPresenter<TerminationPickerValue>, value: TerminationPickerValue
                    ) {
                        onRefreshListener?.invoke()
                        b?.invoke(value.value)
                    }
                })

        onStateListener?.invoke(picker)
    }

    // endregion

    // region BonusAndYearsPicker implementation

    override fun pickBonus(preselectedBonus: Double?, b: (Double) -> Unit) {
        // Same pattern as the category picker, but the observer forwards the picker value's
        // roundedValue rather than its raw value.
        val picker = WelneRixFactory.createWelneRix(
                context, R.string.bonus_page_usageCarStep_example, preselectedBonus,
                object : ValueObserver<RalviZoPickerValue> {
                    override fun onChange(from: SelectionPresenter<RalviZoPickerValue>) {
                        onRefreshListener?.invoke()
                    }

                    override fun onChangeTo(
                            from: SelectionPresenter<RalviZoPickerValue>,
                            value: RalviZoPickerValue
                    ) {
                        onRefreshListener?.invoke()
                        b?.invoke(value.roundedValue)
                    }
                })
        onStateListener?.invoke(picker)
    }

    override fun pickYears(
            preselectedYears: YearsClaimsState?, b: (YearsClaimsState) -> Unit, maxYears: Int, maxYearsLowered: Int
    ) {
        val picker = YearPickerFactory.createYearPicker(
                context, R.string.bonus_page_declarationCarStep_example, preselectedYears,
                object : ValueObserver<NoClaimsYearsPickerValue> {
                    override fun onChange(from: SelectionPresenter<NoClaimsYearsPickerValue>) {
                        onRefreshListener?.invoke()
                    }

                    override fun onChangeTo(
                            from: SelectionPresenter<NoClaimsYearsPickerValue>,
                            value: NoClaimsYearsPickerValue
                    ) {
                        onRefreshListener?.invoke()
                        // A selection whose value is null still triggers a refresh but is not
                        // forwarded.
                        value.value?.let { b(it) }
                    }
                }, maxYears, maxYearsLowered
        )
        onStateListener?.invoke(picker)
    }

    // endregion

    override fun refresh() {
        // Starts a separate licence flow with its own FlowController; when it completes, the host
        // is asked to refresh.
        val router = LicenceQuoteRouter(
                context,
                FlowController(),
                tracker,
                object : LicenceQuoteRouter.Listener {
                    override fun onCompleted(from: LicenceQuoteRouter) {
                        onRefreshListener?.invoke()
                    }
                }
        )
        // The host receives the router's host fragment before start is called on the router.
        onStateListener?.invoke(router.hostFragment())
        router.start()
    }

    // region Private

    var onItemSelectedListener: ((Fragment) -> Unit)? = null
        private set
    private var onItemClickListener: ((Fragment) -> Unit)? = null
    /**
     * These listeners have public getters but private setters, so only the setOn methods replace
     * them; each holds a single callback, and registering again overwrites the previous one.
     */
    var onRefreshListener: (() -> Unit)? = null
        private set
    var onCloseListener: (() -> Unit)? = null
        private set
    var onRetryListener: (() -> Unit)? = null
        private set
    var onTextListener: ((String?, TreeView, SearchViewContext) -> Unit)? = null
        private set
    var onEditTextListener: ((String?, TreeView, PatronumEditText) -> Unit)? = null
        private set
    var onRangeChangedListener: ((Int, Int) -> Unit)? = null
        private set
    var onStateListener: ((Fragment) -> Unit)? = null
        private set

    /**
     * Publishes the declaration first as Present state, then subscribes to quotes for the full
     * step list; the subscription is added to disposables.
     */
    private fun loadOffers() {

        val normeRa = stack.steps
        val declaration = repository.getRenriLixData(normeRa)

        listener?.onStateChanged(DeclarationState.Present(declaration))

        repository.observeQuotes(normeRa)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { Result.failure(it) }
                .subscribe { handleOffersResult(declaration, it) }
                .addTo(disposables)
    }

    /**
     * Success and failure are checked separately, but a Result is exactly one of them, so only one
     * branch runs per emission.
     */
    private fun handleOffersResult(
            declaration: RenriLixDeclaration, result: Result<OfferContext>
    ) {
        if (result.isSuccess) {
            val offerContext = result.getOrThrow()

            // A successful response with no offers is reported to the listener as an unknown car
            // exclusion.
            if (offerContext.offers.isEmpty()) {

                listener?.onExclusionAdded(
                        QuoteExclusionChoice.CarExclusion(Exclusion.Unknown(UnknownExclusionError(""))), this
                )

            } else {
                // The last argument is true only when the declaration's mobile entry exists and
                // isSelected is true; a null mobile gives false.
                listener?.onOfferSelected(Offer.CarOffer(declaration), offerContext, declaration.mobile?.isSelected == true)
            }
        }
        // On failure the declaration state is cleared to Absent and the host is asked to offer a
        // retry.
        if (result.isFailure) {
            listener?.onStateChanged(DeclarationState.Absent)
            onRetryListener?.invoke()
        }
    }

    /**
     * Navigation targets are handled here: Offer loads offers, RagLanding hands the declaration to
     * the listener, and YoungDriver closes this view.
     */
    private fun handleResult(result: DeclarationResult, declaration: RenriLixDeclaration) {
        when (result) {
            is DeclarationResult.Navigation -> when (result.target) {

                DeclarationResult.Navigation.Target.Offer -> loadOffers()

                DeclarationResult.Navigation.Target.RagLanding -> listener?.onDeclarationSelected(declaration, this)

                DeclarationResult.Navigation.Target.YoungDriver -> listener?.onViewClosed(this)
            }

            is DeclarationResult.ExclusionResult -> {

                // With no exclusion, the flow is rebuilt with the steps returned by the check and
                // then advanced; with an exclusion, the listener handles it and the flow stays
                // where it is.
                if (result.exclusion == null) {
                    updateStack(result.steps)
                    requestNextStep(null)
                } else {
                    listener?.onExclusionAdded(QuoteExclusionChoice.CarExclusion(result.exclusion), this)
                }
            }
        }
    }

    /**
     * Precondition: step must not be null. Every fragment is built with the full step list, the
     * repository and this object as its navigation handler.
     */
    private suspend fun prepareStep(step: RenriLixStep?): Fragment {

        if (step == null) throw IllegalStateException("Attempt to prepare controller for a null step")

        return RenriLixStepRouter.createFragmentForStep(
                step,
                stack.steps,
                repository,
                this,
                tracker
        )
    }

    /**
     * Replaces the navigator rather than mutating it. The new flow is built from the repository's
     * filter state, the current step and the extra steps, which lets the returned steps be
     * inserted into it.
     */
    private fun updateStack(ragAdditionalSteps: List<RenriLixStep>) {
        // While the current step is Mobile the existing navigator is kept and the extra steps are
        // ignored.
        if (stack.getCurrentStep() != RenriLixStep.Mobile) {

            val filterState = repository.getFilterState()

            stack = RenriLixFlowBuilder(mobileHelper).buildStepFlow(
                    filterState, stack.getCurrentStep(), ragAdditionalSteps
            )
        }
    }

    /**
     * A null argument advances from the current position; when the navigator has no further step,
     * the flow is complete and offers are loaded instead.
     */
    private fun requestNextStep(step: RenriLixStep?) {

        val nextStep = stack.advanceWith(step)

        if (nextStep == null) {

            loadOffers()

        } else {
            // Fragment creation is suspending, so it runs in a coroutine on the main dispatcher;
            // the host receives the fragment first and then the updated position and total.
            scope.launch(Dispatchers.Main) {

                val fragment = prepareStep(nextStep)

                onItemSelectedListener?.invoke(fragment)

                onRangeChangedListener?.invoke(index, count)
            }
        }
    }

    /**
     * Called once from init to place the navigator at the resolver's current step before any
     * fragment is requested.
     */
    private fun setupQuote() {
        when (val state = stepResolver.currentState()) {
            is RenriLixStepNavigator.NavigationState.InProgress -> stack.seekTo(state.step)

            is RenriLixStepNavigator.NavigationState.New -> {

                // The reset is launched and not awaited, so seekTo below runs right away, possibly
                // before the reset finishes.
                scope.launch(coroutineContextProvider.main) {

                    simulationUseCase.execute(CarSimulationUseCase.SimulationAction.Reset)
                }

                // A new flow without a step keeps the navigator at its initial position.
                state.step?.let { stack.seekTo(it) }
            }
        }
    }

    // endregion
}
