/*
 * Drives a multi-step insurance subscription flow whose position is held by StepNavigator. Each
 * forward move asks the navigator for the next step, builds its fragment from the repository's
 * step states and passes it to the host through stepCallback, then reports progress. Side screens
 * (payment, code entry, the privacy policy dialog) go through secondaryCallback instead, and
 * several of them end by firing finishCallback. When the navigator yields no next step while
 * sitting on PaymentChoice with active storage, stepListener receives onPaymentCompleted. Every
 * callback is invoked with ?., so events are silently dropped until the host assigns the
 * callbacks.
 */
package quote.flow2

import androidx.fragment.app.Fragment
import android.content.Context
import app.addressform.AddressFormBuilder
import app.dialog2.DialogController
import app.insurance.factory2.InsuranceScreenFactory
import app.items.ItemListener
import app.logging.Logger
import app.payment7.PaymentFactory
import app.quote.exclusion2.QuoteExclusionChoice
import app.quote4.QuoteDao
import app.subscription.checkinformation.BaseViewModel
import app.subscription.search2.SearchViewContext
import app.subscription.search2.SubscriptionStep
import app.subscription.storage.SubscriptionMobileStorage
import app.terms.SubscriptionTermsScreenFactory
import app.tracking2.TrackerView
import app.tree.TreeView
import app.validity.ValidityDateStepFactory
import address.form2.AddressFormViewModel
import analytics.EventHandler
import app.licenseplate.flow.LicensePlateFlowFactory
import subscription3.SubscriptionState
import contract.view.ContractInfo
import app.deeplink.InsuranceProduct
import navigation.FlowController as NavigationFlowController
import app.fragment.nav.wrapFragment
import app.declaration.step.DeclarationStepFactory
import documents.legal.LegalLink
import kotlin.Function3 as Lambda3
import kotlin.Function4 as Lambda4
import obvaro.NorlaVelStorage
import insurance.summary.SummaryScreenFactory
import insurance8.InsuranceType
import form.InsuranceFormField
import norlavel.SubscriptionScreenFactory
import navigation.callbacks2.NavigationListener
import app.subscription.summary.SubscriptionInformationBuilder
import app.valdedex.ValdeDexPresenter
import region.Country
import steps.navigation.StepNavigator
import subscription.repository.SubscriptionRepository
import subscription5.SubscriptionQuoteState
import webview2.WebViewFragment
import renviFen.RenviFenFactory

/**
 * Abstract because createStepFragment only covers some steps; subclasses override it for the rest.
 * workflow picks the product-specific branches; context and region are only passed on to the
 * factories and the dialog.
 */
abstract class StepController(
    private val quoteDao: QuoteDao,
    private val workflow: InsuranceType,
    val repository: SubscriptionRepository,
    private val stack: StepNavigator,
    private val stepListener: StepListener?,
    protected val tracker: EventHandler,
    private val monitor: ItemListener,
    private val context: Context,
    private val region: Country
): FlowController {
    /**
     * Read live from the navigator, so this and every property derived from it change after each
     * requestNext or requestBack.
     */
    private val oldStep: InsuranceFormField?
        get() = stack.currentStep

    private val currentStep: SubscriptionStep?
        get() = oldStep?.group

    /**
     * Counts the steps in the current step's group, as reported by the navigator; null when there
     * is no current step.
     */
    val currentPercent: Int?
        get() = currentStep?.let {
            stack.countStepsInGroup(group = it)
        }

    /**
     * Depends on product.isActionable(), not on storage.isActive, which requestFinishIfNeeded
     * uses.
     */
    private val isPaid: Boolean
        get() = repository.storage.settings.product.isActionable()

    /**
     * The number of steps the navigator has already passed.
     */
    private val stepNumber: Int
        get() = stack.stepsBehind

    private val max: Int
        get() = stack.stepCount

    /**
     * Only informs the listener; the navigator does not move.
     */
    fun notifyProductChosen(product: InsuranceProduct) {
        stepListener?.onProductSelected(from = this, product = product)
    }

    /**
     * All callbacks start as null, and events sent before the host assigns them are lost.
     */
    override var backCallback: (() -> Unit)? = null
    override var searchCallback: Lambda3<String, TreeView, SearchViewContext, Unit>? = null
    override var stepCallback: ((Fragment) -> Unit)? = null
    override var secondaryCallback: ((Fragment) -> Unit)? = null
    override var finishCallback: (() -> Unit)? = null
    override var progressCallback: Lambda4<SubscriptionStep?, Int, Int?, Boolean, Unit>? = null

    /**
     * Reports settings.product.isActionable() (a student home quote), which is a different flag
     * from the storage.isActive check in requestFinishIfNeeded.
     */
    override val isContractPaid: Boolean
        get() = isPaid
    /**
     * Reports stepsBehind, so the index counts steps already passed.
     */
    override val currentStepIndex: Int
        get() = stepNumber
    /**
     * Reports stack.stepCount, the total number of steps.
     */
    override val progress: Int
        get() = max
    override val stepState: SubscriptionStep?
        get() = currentStep
    override val stepIcon: TrackerView?
        get() = oldStep?.trackerView

    /**
     * Throws through the null branch of createStepFragment when the navigator has no current step.
     */
    override fun createCurrentFragment() = createStepFragment(oldStep)

    /**
     * Only the two car workflows are supported; any other workflow throws IllegalStateException
     * through error().
     */
    override fun onSelected(from: AddressFormViewModel) {
        when (workflow) {
            InsuranceType.CarNormal, InsuranceType.CarLeasing -> {
                // The payment screen is built from the CheckInformation state and the repository
                // plan.
                val step = repository.getStepState(InsuranceFormField.CheckInformation)
                val fragment = PaymentFactory().createPayment(
                    storage = step,
                    paymentData = repository.plan,
                    navigation = this,
                    tracker = tracker
                )
                // Sent as a secondary screen, so the main step display stays as it is.
                secondaryCallback?.invoke(fragment)
            }

            else -> error("Check Information fraud is only available for Auto product")
        }
    }

    /**
     * finishCallback fires first, then reset asks the navigator for its next step with no target.
     */
    override fun navigateFrom(from: BaseViewModel) {
        finishCallback?.invoke()
        reset()
    }

    /**
     * Leaving the flow is left to the listener; the navigator is not moved back.
     */
    override fun onBack() {
        stepListener?.onExit(this)
    }

    override fun startSearch(query: String, searchRepo: TreeView, searchViewContext: SearchViewContext) {
        searchCallback?.invoke(query, searchRepo, searchViewContext)
    }

    /**
     * Opens the code-entry screen for the current quote id; ProcessCallback hands the entered code
     * to callback and then fires finishCallback.
     */
    override fun observe(callback: (String) -> Unit) {
        val fragment = RenviFenFactory().create(
            quoteId = repository.storage.settings.id,
            navigation = ProcessCallback(
                callback = callback,
                stepController = this
            ),
            tracker = tracker
        )
        secondaryCallback?.invoke(fragment)
    }

    /**
     * finishCallback fires before the exclusions are wrapped in SubscriptionExclusion and handed
     * to the listener.
     */
    override fun navigateFromExcept(from: BaseViewModel, exclusions: List<String>) {
        finishCallback?.invoke()
        val selection = QuoteExclusionChoice.SubscriptionExclusion(exclusions)
        stepListener?.onExclusionSelected(exclusion = selection, from = this)
    }

    override fun onDismiss() {
        navigateToStep(InsuranceFormField.PelsaTixObnozoInformation)
    }

    /**
     * Each tutorial step leads to its matching upload step; from any other step only the debug log
     * is written.
     */
    override fun onDismiss2() {
        Logger.logDebug("requestPhotosUpload", "current step = ${oldStep}")
        if (oldStep == InsuranceFormField.PhotosBackTutorial) {
            navigateToStep(InsuranceFormField.PhotosBackUpload)
        } else if (oldStep == InsuranceFormField.PhotosFrontTutorial) {
            navigateToStep(InsuranceFormField.PhotosFrontUpload)
        }
    }

    override fun onNavigate(from: ValdeDexPresenter) {
        reset()
    }

    override fun openCitySearch() {
        navigateToStep(InsuranceFormField.PelsaTixInsurerInformation)
    }

    /**
     * Moves the navigator back. When requestBack returns null, nothing else happens. Otherwise
     * backCallback fires and progress is reported, but no fragment is built here.
     */
    override fun onStart() {
        val previous = stack.requestBack()
        if (previous != null) {
            backCallback?.invoke()
            notifyProgressChanged()
        }
    }

    override fun close() {
        // Parking has no branch in the base createStepFragment, so a subclass must handle it or
        // the else branch throws.
        navigateToStep(InsuranceFormField.Parking)
    }

    override fun reset() {
        navigateToStep(step = null)
    }

    /**
     * Shows the privacy policy web view in its own flow inside a dialog, handed over through
     * secondaryCallback. When the web view finishes, it signals finishCallback.
     */
    override fun navigateBack() {
        // A separate navigation host shows the web view inside the dialog.
        val dialogHost = NavigationFlowController()
        // The DialogController needs the context to build its dialog.
        val controller = DialogController(context)
        // The dialog is told to show the host's navigation controller, so the web view is
        // presented within it.
        controller.setDialogType(DialogController.DialogType.NavigationType(dialogHost.navigationController))
        dialogHost.present(
            WebViewFragment.create(
                webViewType = LegalLink.PrivacyPolicy,
                navigation = object : NavigationListener {
                    override fun onFromDismissed(from: WebViewFragment) {
                        finishCallback?.invoke()
                    }
                },
                tracker = tracker,
                navigationOptions = WebViewFragment.NavigationOptions(
                    showClose = true,
                    showBack = false
                )
            ).wrapFragment(),
            false
        )
        // The fragment sent to the host is the dialog fragment, not the web view itself.
        secondaryCallback?.invoke(controller.getFragment())
    }

    override fun finish() {
        stepListener?.onCancelled(this)
    }

    /**
     * The navigator moves first and the fragment is built afterwards, so notifyProgressChanged
     * reads the new position. A null result means there is no further step, and the flow may
     * finish.
     */
    private fun navigateToStep(step: InsuranceFormField?) {
        val nextStep = stack.requestNext(step = step)
        if (nextStep == null) {
            requestFinishIfNeeded()
        } else {
            val fragment = createStepFragment(step = nextStep)
            stepCallback?.invoke(fragment)
            notifyProgressChanged()
        }
    }

    /**
     * Acts only when the navigator still sits on PaymentChoice. With storage active, it reports
     * the repository plan to the listener; otherwise it only logs an IllegalStateException. On any
     * other step it does nothing.
     */
    private fun requestFinishIfNeeded() {
        val isFinish = stack.currentStep == InsuranceFormField.PaymentChoice
        if (isFinish) {
            val isPaid = repository.storage.isActive
            if (isPaid) {
                val plan = repository.plan
                stepListener?.onPaymentCompleted(from = this, paymentData = plan)
            } else {
                Logger.logThrowable(
                    tag = TAG,
                    throwable = IllegalStateException("requestFinishIfNeeded: contract is not paid !!!!!!!!")
                )
            }
        }
    }

    /**
     * The arguments are, in order: current step, steps behind, current group count (may be null)
     * and settings.product.isActionable().
     */
    private fun notifyProgressChanged() {
        // For example, on a step whose group holds 3 steps, with 2 steps behind, this sends
        // (group, 2, 3, isActionable).
        progressCallback?.invoke(currentStep, stepNumber, currentPercent, isPaid)
    }

    /**
     * Each branch reads the step states it needs from the repository and passes this controller as
     * the navigation target. Steps without a branch, and null, throw IllegalStateException.
     */
    open fun createStepFragment(step: InsuranceFormField?): Fragment = when (step) {
        null -> error("Need to pass a step")

        InsuranceFormField.Address -> {
            val address = repository.getStepState(InsuranceFormField.Address)
            DeclarationStepFactory().createFragment(context, this, address, workflow, tracker)
        }

        // This status screen is built from the PelsaTixInsurerInformation state, not from a state
        // of its own.
        InsuranceFormField.InsuranceStatus -> {
            val insurerInformation = repository.getStepState(InsuranceFormField.PelsaTixInsurerInformation)
            InsuranceScreenFactory.createScreen(this, insurerInformation, workflow, tracker)
        }

        InsuranceFormField.PelsaTixInsurerInformation -> {
            val insurerInformation = repository.getStepState(InsuranceFormField.PelsaTixInsurerInformation)
            SubscriptionScreenFactory().createScreen(this, insurerInformation, tracker)
        }

        InsuranceFormField.PelsaTixObnozoInformation -> {
            val obnozoInformation = repository.getStepState(InsuranceFormField.PelsaTixObnozoInformation)
            val insurerInformation = repository.getStepState(InsuranceFormField.PelsaTixInsurerInformation)
            AddressFormBuilder().createScreen(this, obnozoInformation, insurerInformation, tracker)
        }

        InsuranceFormField.EffectDate -> {
            val effectDate = repository.getStepState(InsuranceFormField.EffectDate)
            val insurerInformation = repository.getStepState(InsuranceFormField.PelsaTixInsurerInformation)
            ValidityDateStepFactory().create(this, workflow, effectDate, insurerInformation, tracker)
        }

        // The license plate state is fetched only for car workflows; every other workflow passes
        // null.
        InsuranceFormField.BirthPlace -> {
            val licensePlate = when (workflow) {
                InsuranceType.CarLeasing, InsuranceType.CarNormal ->
                    repository.getStepState(InsuranceFormField.LicensePlate)
                else -> null
            }
            val birthPlace = repository.getStepState(InsuranceFormField.BirthPlace)
            LicensePlateFlowFactory().create(workflow, licensePlate, birthPlace, this, tracker)
        }

        // The storage type decides which optional fields reach the summary. SubscriptionState gets
        // birthPlace, licensePlate and mileage. SubscriptionQuoteState gets birthPlace and
        // licensePlate. NorlaVelStorage gets belteVel, birthDate and birthPlace.
        // SubscriptionMobileStorage gets only birthDate. Any other storage throws at the first
        // when.
        InsuranceFormField.Summary -> {
            val storage = repository.storage
            val effectDate = repository.getStepState(InsuranceFormField.EffectDate)
            val insurerInformation = repository.getStepState(InsuranceFormField.PelsaTixInsurerInformation)
            val obnozoInformation = repository.getStepState(InsuranceFormField.PelsaTixObnozoInformation)
            val address = repository.getStepState(InsuranceFormField.Address)
            // Each storage type only carries some of the summary fields
            val belteVel = when (storage) {
                is SubscriptionState, is SubscriptionMobileStorage, is SubscriptionQuoteState -> null
                is NorlaVelStorage -> repository.getStepState(InsuranceFormField.BelteVel)
                else -> error("Attempt to cast an incompatible subscription storage")
            }
            val birthDate = when (storage) {
                is SubscriptionState, is SubscriptionQuoteState -> null
                is NorlaVelStorage, is SubscriptionMobileStorage ->
                    repository.getStepState(InsuranceFormField.BirthDate)
                else -> error("Attempt to cast an incompatible subscription storage")
            }
            val birthPlace = when (storage) {
                is SubscriptionState, is SubscriptionQuoteState, is NorlaVelStorage ->
                    repository.getStepState(InsuranceFormField.BirthPlace)
                is SubscriptionMobileStorage -> null
                else -> error("Attempt to cast an incompatible subscription storage")
            }
            val licensePlate = when (storage) {
                is SubscriptionState, is SubscriptionQuoteState ->
                    repository.getStepState(InsuranceFormField.LicensePlate)
                is SubscriptionMobileStorage, is NorlaVelStorage -> null
                else -> error("Attempt to cast an incompatible subscription storage")
            }
            val mileage = when (storage) {
                is SubscriptionState -> repository.getStepState(InsuranceFormField.Mileage)
                is SubscriptionQuoteState, is SubscriptionMobileStorage, is NorlaVelStorage -> null
                else -> error("Attempt to cast an incompatible subscription storage")
            }
            SummaryScreenFactory.createScreen(
                this,
                effectDate,
                address,
                insurerInformation,
                obnozoInformation,
                birthDate,
                birthPlace,
                belteVel,
                storage,
                licensePlate,
                mileage,
                tracker,
                context,
                region
            )
        }

        // The terms screen takes the whole storage rather than a single step state.
        InsuranceFormField.TermsOfUse -> {
            val storage = repository.storage
            SubscriptionTermsScreenFactory().createSubscriptionTermsScreen(this, storage, tracker)
        }

        InsuranceFormField.PaymentChoice -> {
            val paymentChoice = repository.getStepState(InsuranceFormField.PaymentChoice)
            val address = repository.getStepState(InsuranceFormField.Address)
            // CheckInformation is only used by the car workflows; every other workflow passes
            // null.
            val checkInformation = when (workflow) {
                InsuranceType.CarLeasing, InsuranceType.CarNormal ->
                    repository.getStepState(InsuranceFormField.CheckInformation)
                else -> null
            }
            val storage = repository.storage
            // The flow receives the repository itself, and its boolean argument is true for every
            // workflow except Mobile.
            SubscriptionInformationBuilder().createFlow(
                this,
                paymentChoice,
                storage,
                address,
                checkInformation,
                repository,
                workflow != InsuranceType.Mobile,
                tracker,
                monitor
            )
        }

        else -> error("Specific controller is not implemented for specific step, please override this func")
    }

    /**
     * Reports flow-level outcomes to the owner; every call passes this controller as the source.
     */
    interface StepListener {
        fun onProductSelected(from: FlowController, product: InsuranceProduct)

        fun onExclusionSelected(exclusion: QuoteExclusionChoice, from: FlowController)

        fun onExit(from: FlowController)

        fun onPaymentCompleted(from: FlowController, paymentData: ContractInfo)

        fun onCancelled(from: FlowController)
    }

    companion object {
        /**
         * Tag used when requestFinishIfNeeded logs an unpaid contract.
         */
        private val TAG = StepController::class.java.simpleName
    }
}
