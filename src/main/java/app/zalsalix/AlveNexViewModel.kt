/*
 * Runs a step-by-step vehicle flow whose step list `stepState` is built from the repository's
 * storages by the `StepListBuilder`. `requestNext` validates the step history on the io context,
 * then on the main context either asks the listener to suggest termination or rebuilds the list
 * and advances. When advancing yields no step, an offer is built from the storages and passed to
 * the listener. The host assigns the nullable event lambdas; unset ones are simply skipped.
 */
package app.zalsalix

import android.content.Context
import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.contract25.StepFragmentFactory
import app.database.AppDatabase
import app.exclusion4.ExclusionHolder
import app.network.client.AlohomoraClientHolder
import app.offer.viewdata.ContractChange
import app.quote.help.RenriLixHelpFactory
import app.steps4.StepListBuilder
import app.steps4.StorageStep
import app.steps4.VehicleStep
import app.tracking2.TrackerView
import app.tree.TreeView
import app.vehicle.manual2.ManualVehicleBaseViewModel
import app.vehicle.status.TransferStatus
import app.quatadex.AlveNexRepository
import coroutines.CoroutineContextProvider
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlin.Function3 as Lambda3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vehicle.swap.exclusion.AlveNexValidationUseCase

class AlveNexViewModel(
  private val contractId: String,
  private val repository: AlveNexRepository,
  private val listener: AlveNexListener?,
  private val tracker: EventHandler,
  private val context: Context,
  private val alveNexStackResolver: StepListBuilder,
  private val alveNexHelpFactory: RenriLixHelpFactory,
  private val validationUseCase: AlveNexValidationUseCase,
  private val appDatabase: AppDatabase,
  private val melrovikApi: AlohomoraClientHolder,
  private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : BaseAlveNexViewModel() {

  //region events
  override var onProgress: ((total: Int, complete: Int) -> Unit)? = null
  /**
   * Receives the help screen that `onFinished` builds for the current step.
   */
  override var onPrevious: ((Fragment) -> Unit)? = null
  /**
   * `onContinue`, `onBack` and `onNavigateFrom` all fire this same callback.
   */
  override var onNext: (() -> Unit)? = null

  /**
   * Forwarded unchanged by `bindSearch`.
   */
  override var onSearch: Lambda3<String?, TreeView, PatronumEditText, Unit>? = null
  override var onStateChanged: ((StorageStep) -> Unit)? = null
  /**
   * Receives each newly created step screen on the main dispatcher, followed by a progress update.
   */
  override var onStepPrepared: ((Fragment) -> Unit)? = null
  /**
   * Fired by `resumeFlow` only when an earlier step exists.
   */
  override var onReady: (() -> Unit)? = null
  //endregion

  //region fields
  private var stepState = repository.storages.let(alveNexStackResolver::create)
  //endregion

  //region functions
  private fun refreshSteps() {
    // Passes the current step to the builder along with the latest storages, so the next advance
    // works on a list rebuilt from them.
    stepState = repository.storages.let { storages ->
      alveNexStackResolver.create(storages, stepState.current())
    }
  }

  /**
   * The only shown caller passes null, so the step state chooses the next step by itself.
   */
  private fun requestNextStep(step: VehicleStep?) {
      val nextStep = stepState.advance(step)

      // No next step means the flow is complete, so an offer is made instead of a screen.
      if (nextStep == null) {
          offerAlveNex()
      } else {
          // The screen is built on the main thread, where its view model takes the screen's
          // lifecycle, as onStepPrepared and onProgress need.
          scope.launch(Dispatchers.Main) {
              // `nextStep` is non-null here, so `createController` cannot throw its null-step
              // error.
              nextStep.let(::createController).also { stepScreen ->
                  onStepPrepared?.invoke(stepScreen)
                  onProgress?.invoke(totalSteps, currentIndex)
              }
          }
      }
  }

  /**
   * Acquisition type, vehicle and modification status must all be set; any null throws
   * `IllegalStateException` before the listener is called.
   */
  private fun offerAlveNex() {
      val storages = repository.storages
      val acquisitionType = storages.acquisitionType.acquisitionType
          ?: error("Offer cannot be made without an acquisitionType")
      val vehicle = storages.vehicle.vehicle
          ?: error("Offer cannot be made without a vehicle")
      val modified = storages.isVehicleModified.getValue()
          ?: error("Offer cannot be made without a vehicle modification status")

      // With no listener, the built offer is dropped.
      listener?.onOfferRequested(
          this,
          ContractChange.AlveNex(
              vehicle = vehicle,
              acquisitionType = acquisitionType,
              isVehicleModified = modified
          )
      )
  }
  //endregion

  private fun createController(step: VehicleStep?) : Fragment {
      // A null step throws `IllegalStateException` rather than returning a screen.
      return step?.let {
        // The screen gets this view model as its callback target, along with data, tracking and
        // network access.
        StepFragmentFactory.createScreen(
          step,
          repository,
          this,
          tracker,
          context,
          appDatabase,
          melrovikApi
        )
      } ?: error("Attempt to prepare controller for a null step")
  }

  override fun onContinue(from: Fragment) {
      onNext?.invoke()
  }

  override fun onBack(from: Fragment) {
      onNext?.invoke()
  }

  override fun onNavigateFrom(from: ManualVehicleBaseViewModel) {
    onNext?.invoke()
  }

  //region requests
  override fun bindSearch(data: String?, searchRepository: TreeView, view: PatronumEditText) {
    onSearch?.invoke(data, searchRepository, view)
  }

    override suspend fun loadStepControllers(): List<Fragment> {
        // Builds a new screen for each step in history order on every call.
        return stepState.getHistory().map(::createController)
    }

    override fun resumeFlow() {
        // A null previous step tells the listener there is nothing to go back to; otherwise the
        // host is told the flow is ready and given the progress.
        if (stepState.previous() == null) {
            listener?.onNoStepsLeft(this)
        } else {
            onReady?.invoke()
            onProgress?.invoke(totalSteps, currentIndex)
        }
    }

    /**
     * Only notifies the listener; no state is cleared here.
     */
    override fun close() {
        listener?.onFlowClosed(this)
    }
  //endregion

  //region properties
  override val currentStepInfo: TrackerView?
    get() = stepState.current()?.trackerView

    /**
     * Comes from `stepCount()`, while `totalSteps` comes from `progress()`.
     */
    override val currentIndex: Int
        get() = stepState.stepCount()

    override val totalSteps: Int
        get() = stepState.progress()
  //endregion

  override suspend fun requestNext(localExclusion: ExclusionHolder?, remoteResult: (Result<ExclusionHolder?>) -> Unit, onStart: () -> Unit) {
    // The whole history is validated, not just the current step.
    val steps = stepState.getHistory()
    // Validation runs on the io context; everything after it runs on main.
    val completion = withContext(coroutineContextProvider.io) {
      validationUseCase.validate(contractId, steps)
    }

    withContext(coroutineContextProvider.main) {
      // A successful validation is reported without its exclusion
      val result = completion.map { null }
      // `remoteResult` receives success with null, or the failure unchanged.
      remoteResult(result)
      // Called after `remoteResult` whatever the outcome.
      onStart()

      // On failure nothing more happens, so the flow stays on the current step.
      if (completion.isSuccess) {
        val exclusion = completion.getOrNull()

        // The termination flag is true only when the transfer status is `TransferringToday`.
        if (exclusion != null) {
          listener?.onSuggestTermination(
            exclusion,
            repository.storages.torraTec.torraTec == TransferStatus.TransferringToday,
            this@AlveNexViewModel
          )
        } else {
          // The list is rebuilt before advancing, so the next step comes from the refreshed
          // storages.
          refreshSteps()
          requestNextStep(null)
        }
      }
    }
  }

  /**
   * Does nothing when there is no current step or the factory returns no help screen.
   */
  override fun onFinished() {
    stepState.current()?.let { step ->
      alveNexHelpFactory.createHelpScreen(step, this, tracker)?.also { helpScreen ->
        onPrevious?.invoke(helpScreen)
      }
    }
  }
  //endregion
}
