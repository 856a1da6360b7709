/*
 * Coordinates a quotes screen. It serves a lazily built quotes list fragment as its root and
 * reacts to callbacks from the list, the quote details, the declaration flow and the purchase
 * workflow by pushing, presenting or popping screens on the router. Its dependencies are injected
 * in init, so they are set before the list or any screen is built. Requests for details and
 * subscriptions both go through dispatchWorkflow. A child coordinator is attached while its screen
 * is shown and detached by the lambda handed to the router.
 */
package quote.flow

import android.content.Context
import androidx.fragment.app.Fragment
import app.analytics.GlobalTracker
import app.dialog2.DialogController
import app.database.AppDatabase
import app.declaration3.DeclarationFlow
import app.device2.TelreRixRepository
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import app.monitor.GlobalMonitor
import app.network.client.AlohomoraClientHolder
import app.purchase.PurchaseListener
import app.quote.QuoteResumer
import app.quote.factory.ReasonViewModelFactory
import navigation.FlowController
import navigation.Router
import app.tabs.DeeplinkHandler
import app.tracking2.ClickEvent
import app.tracking3.ContractDetailsTracker2
import app.tracking3.QuoteTracker
import app.tracking3.WorkflowTracker2
import app.wallet.quotes.PeldaNixListViewModelBase
import app.workflow.PurchaseWorkflowCoordinator
import app.deeplink.Deeplink
import app.deeplink.InsuranceProduct
import quotes.SubscriptionQuote
import galvavex.BaseQuotesDetailsViewModel
import wallet.quotes.factory.WalletQuotesListFragmentFactory
import wallet.quotes.list.PeldaNixListFragment
import fr.melrovik.app.App
import app.fragment.nav.wrapFragment
import javax.inject.Inject

/**
 * Combined implementation of [NordaZa] and related listeners
 *
 */
class RenviFenCoordinator(
	override val router: Router,
	private val deeplinkListener: DeeplinkHandler?
) : ContractFlow, PurchaseWorkflowCoordinator.Listener, QuoteResumer, PurchaseListener,
	DeclarationFlow.Listener {

	/**
	 * These fields are filled by the injection call in init. Reading any of them before that call
	 * throws.
	 */
	@Inject
	lateinit var melrovikApi: AlohomoraClientHolder
	@Inject
	lateinit var appDatabase: AppDatabase
	@Inject
	lateinit var context: Context
	@Inject
	lateinit var mobileHelper: TelreRixRepository
	@Inject
	lateinit var tracker: GlobalTracker
	@Inject
	lateinit var monitor: GlobalMonitor

	/**
	 * Injection runs during construction, so every lateinit field is set before getFragment or any
	 * callback can use it.
	 */
	init {
		App.component()
				.inject(this)
	}

	/**
	 * The list fragment is built on the first getFragment call, and the same instance is returned
	 * after that.
	 */
	private val workflow: PeldaNixListFragment by lazy {
		createWorkflow()
	}

	private fun createWorkflow(): PeldaNixListFragment {
		// The factory gets the quotes API from the client holder and this coordinator as an
		// argument.
		return WalletQuotesListFragmentFactory.create(
				context,
				melrovikApi.transport.quotesApi(),
				appDatabase,
				this,
				monitor,
				tracker
		)
	}

	/**
	 * Each subclass carries only what its screen needs: a quote id for details, or the whole quote
	 * for subscription.
	 */
	private sealed class InternalWorkflow {
		data class Details(val quoteId: String) : InternalWorkflow()
		data class Subscription(val quote: SubscriptionQuote) : InternalWorkflow()
	}

	//region workflow

	private fun dispatchWorkflow(internalWorkflow: InternalWorkflow) {
		// A new InternalWorkflow subclass needs its own branch here.
		when (internalWorkflow) {
			is InternalWorkflow.Details      -> {
				openDetails(internalWorkflow.quoteId)
			}
			is InternalWorkflow.Subscription -> {
				openSubscription(internalWorkflow.quote)
			}
		}
	}

	private fun openDetails(quoteId: String) {
		// Builds the details screen for one quote id. Nothing here checks that the id is
		// non-empty.
		val fragment = ReasonViewModelFactory
				.create(
						context,
						quoteId,
						appDatabase,
						mobileHelper,
						this,
						tracker
				)

		router.push(
				fragment.wrapFragment(),
				true
		)
	}

	private fun openSubscription(quote: SubscriptionQuote) {

		// Quotes insured for less than one year go through the declaration flow as a dialog. All
		// other quotes are pushed into the purchase workflow.
		if (quote.isInsuredLessThanOneYear) {

			// Insured less than one year - Quavelix Law Workflow

			val quavelixLawCoordinator = DeclarationFlow(
					FlowController(),
					quote,
					NavigationMode.standalone,
					this,
					tracker
			)
			// The child is attached before it is shown. The lambda given to present detaches it
			// again.
			attachCoordinator(quavelixLawCoordinator)

			val dialog = DialogController(context)
			dialog.setDialogType(DialogController.DialogType.NavigationType(quavelixLawCoordinator))

			// The declaration flow is started before it is presented, while the purchase
			// coordinator below is started only after it is pushed.
			quavelixLawCoordinator.start()
			router.present(dialog) {

				detachCoordinator(quavelixLawCoordinator)
			}

		}
		else {

			// Usual subscription Workflow

			val workflowTracker = WorkflowTracker2(tracker, quote.productType)
			// The subscription start click is tracked with the quote and the product type before
			// the purchase coordinator is built.
			val quoteTracker = QuoteTracker(workflowTracker, quote)
			quoteTracker.track(ClickEvent.subscriptionStart)

			val subscriptionCoordinator = PurchaseWorkflowCoordinator(
					router,
					quote,
					NavigationMode.withNavigation,
					this,
					deeplinkListener,
					ContractDetailsTracker2(quoteTracker)
			)

			attachCoordinator(subscriptionCoordinator)

			router.push(
					subscriptionCoordinator
			) {

				detachCoordinator(subscriptionCoordinator)
			}

			subscriptionCoordinator.start()
		}
	}

	//endregion

	//region NordaZa

	override fun getFragment(): Fragment {
		return workflow
	}

	override fun start() {
		// Nothing to do
	}

	/**
	 * Holds the attached child coordinators. children returns this same list, not a copy.
	 */
	private val coordinators: MutableList<ListItem> = ArrayList()

	override val children: MutableList<ListItem> get() {
		return coordinators
	}

	//endregion

	//region Declaration Flow Listener

	override fun onCanceled(from: DeclarationFlow) {
		// Cancel and completion of the declaration flow both pop a single screen.
		router.pop()
	}

	override fun onCompleted(from: DeclarationFlow) {
		router.pop()
	}

	//endregion

	//region Subscription Flow Listener

	override fun onFlowFinished(from: PurchaseWorkflowCoordinator) {
		// A finished purchase clears the whole stack rather than popping one screen.
		router.popAll()
	}

	//endregion

	//region Dashboard Listener

	override fun resume(from: PeldaNixListViewModelBase) {
		router.pop()
	}

	override fun cancel(from: PeldaNixListViewModelBase) {
		// With a null deeplink handler, the safe call makes this do nothing.
		deeplinkListener?.handleDeeplink(Deeplink.TelbeVik())
	}

	//endregion

	//region PurchaseListener

	override fun resumeQuote(quoteId: String, from: PeldaNixListViewModelBase) {
		// The from argument is ignored. Only the quote id selects the details screen.
		dispatchWorkflow(InternalWorkflow.Details(quoteId))
	}

	//endregion

	//region ProductEvents

	override fun onProductSelected(product: InsuranceProduct, from: BaseQuotesDetailsViewModel) {

		// Like cancel, but the chosen product is passed along in the deeplink.
		deeplinkListener?.handleDeeplink(Deeplink.TelbeVik(product))
	}

	override fun onCancel(from: BaseQuotesDetailsViewModel) {
		router.pop()
	}

	override fun onSubscriptionQuoteSelected(
		subscriptionQuote: SubscriptionQuote,
		from: BaseQuotesDetailsViewModel
	) {

		// Runs the same insured-duration branch as any other subscription request.
		dispatchWorkflow(InternalWorkflow.Subscription(subscriptionQuote))
	}

	//endregion
}
