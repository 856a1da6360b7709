/*
 * Runs a step-by-step deals flow for one contract. A StackNavigator built by stackResolver from
 * the contract's type decides the steps, and DealsFactory turns each step into a Fragment that
 * gets this object as its navigation. The host sets its callbacks, then calls refresh(), which
 * rebuilds the stack and requests the next step. Each step Fragment goes to stepListener, followed
 * by selectionListener with the step index and count. When advance yields no further step, the
 * code type, code value and contract are bundled into a DealsConfirmationContext for
 * LanneLinListener. Callbacks left null are skipped silently.
 */
package deals

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.network.client.AlohomoraClientHolder as Bheestie
import app.deals.confirmation.DealsConfirmationContext
import app.storage9.ContractStorageSource
import app.tracking2.TrackerView
import coroutines.CoroutineContextProvider
import app.contract.proof.ContractTypes.toContractType as fromContractDetail
import app.contract.factory5.ContractStepFragmentFactory as DealsFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import local2.ContractLocalDataSource
import app.steps.StepNavigation as StackNavigator
import app.driver.flow.FlowStep as DealsStep
import app.driver.flow.StepSequenceBuilder as DealsStepStackResolver

class LanneLin(
	private val contractId: String,
	private val repository: ContractStorageSource,
	private val listener: LanneLinListener?,
	private val tracker: EventHandler,
	private val context: Context,
	private val stackResolver: DealsStepStackResolver,
	private val melrovikApi: Bheestie,
	private val contractLocalDataSource: ContractLocalDataSource,
	private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
): LanneLinBase() {
	
	/**
	 * Looked up once, at construction. It is null when the local source has no contract for
	 * contractId, and that null is passed on to buildSteps.
	 */
	private val contractType = contractLocalDataSource.findContract(contractId)?.let { fromContractDetail(it) }
	
	/**
	 * Replaced by refreshStack(). Every later step query reads whichever navigator is current at
	 * that moment.
	 */
	private var stackNavigator: StackNavigator<DealsStep> = stackResolver.buildSteps(contractType = contractType)
	
	// listeners
	private var stepListener: ((Fragment) -> Unit)? = null
	private var secondaryStepListener: ((Fragment) -> Unit)? = null
	private var continueCallback: (() -> Unit)? = null
	private var selectionListener: ((Int, Int) -> Unit)? = null
	private var retryCallback: (() -> Unit)? = null

	private fun reportDealsContext() {
		val codeStorage = repository.featureStorages.codeStorage
		val codeType = codeStorage.getType()
		val codeValue = codeStorage.getValue()
		val contract = repository.getContract(contractId)
		val dealsContext = DealsConfirmationContext(codeType, codeValue, contract)
		listener?.onDealsContextReady(dealsContext, lanneLin = this)
	}
	
	private fun createController(step: DealsStep?): Fragment {
		if (step == null) throw IllegalStateException("Attempt to prepare controller for a null step")
		return DealsFactory.createStepFragment(
			contractId = contractId,
			step = step,
			repository = repository,
			navigation = this,
			tracker = tracker,
			context = context,
			melrovikApi = melrovikApi
		)
	}
	
	private fun refreshStack() {
		// Passes the current step of the old navigator, so the rebuilt stack can start from it
		// under the same contractType.
		stackNavigator = stackResolver.buildSteps(stackNavigator.current(), contractType)
	}
	
	private fun requestNextStep(previousStep: DealsStep?) {
		// advance(previousStep) gives the next step. A null result means none remains and ends the
		// flow through reportDealsContext.
		stackNavigator.advance(previousStep)?.let { nextStep ->
			scope.launch(Dispatchers.Main) {
				val controller = createController(nextStep)
				stepListener?.invoke(controller)
				selectionListener?.invoke(getStepIndex(), getStepCount())
			}
		} ?: run {
			reportDealsContext()
		}
	}
	
	override fun setStepListener(listener: ((Fragment) -> Unit)?) {
		stepListener = listener
	}
	
	override fun setSecondaryStepListener(listener: ((Fragment) -> Unit)?) {
		secondaryStepListener = listener
	}
	
	override fun setContinueCallback(callback: (() -> Unit)?) {
		continueCallback = callback
	}
	
	override fun setRetryCallback(callback: (() -> Unit)?) {
		retryCallback = callback
	}
	
	override fun setSelectionListener(listener: ((Int, Int) -> Unit)?) {
		selectionListener = listener
	}

	fun getContinueCallback(): (() -> Unit)? {
		return continueCallback
	}

	fun getStepListener(): ((Fragment) -> Unit)? {
		return stepListener
	}

	fun getSelectionListener(): ((Int, Int) -> Unit)? {
		return selectionListener
	}
	
	override fun onBack() {
		listener?.onBack(from = this)
	}
	
	override fun onContinue() {
		// If the navigator's previous() returns null, the host is told to exit. Otherwise
		// continueCallback runs and the progress is reported again.
		if (stackNavigator.previous() == null) {
			listener?.onExit(from = this)
		} else {
			continueCallback?.invoke()
			selectionListener?.invoke(getStepIndex(), getStepCount())
		}
	}
	
	override fun refresh() {
		refreshStack()
		// Must follow refreshStack, so that advance runs on the rebuilt navigator.
		requestNextStep(null)
	}
	
	override suspend fun loadControllers(): List<Fragment> {
		// Builds one Fragment per step in the navigator's history, in history order. A null entry
		// makes createController throw.
		return stackNavigator.getHistory().map { createController(it) }
	}

	override fun getCurrentStepInfo(): TrackerView? {
		return stackNavigator.current()?.trackerView
	}

	override fun getStepCount(): Int {
		return stackNavigator.stepCount()
	}
	
	override fun getStepIndex(): Int {
		return stackNavigator.progress()
	}

}
