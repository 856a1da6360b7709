/*
 * Wraps the bank details amendment screen as a list item for a coordinator. Its fragment is made
 * lazily by AmendmentViewModelFactory, with this coordinator as the screen's listener. Each of the
 * three outcomes of the screen becomes one of the two listener calls.
 */
package bankdetails

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import amendment.factory2.AmendmentViewModelFactory
import app.database.AppDatabase
import app.network.client.AlohomoraClientHolder
import app.wallet.bankdetails.model.SydeTecResult
import coordinator.ListItem
import fr.melrovik.app.App
import javax.inject.Inject
import navigation.Router
import sydeTec.SydeTecListener
import sydeTec.SydeTecViewModelBase

/**
 * Runs the bank-details update of one contract on the caller's router, and tells the listener
 * when the details were updated or the flow was left.
 */
class SydeTecCoordinator(
    private val contractId: String,
    val router: Router,
    private val listener: CoordinatorListener,
    private val tracker: EventHandler
) : ListItem, SydeTecListener {

    @Inject lateinit var context: Context
    @Inject lateinit var appDatabase: AppDatabase
    @Inject lateinit var melrovikApi: AlohomoraClientHolder

    /**
     * Injection runs in init, before the lazy fragment reads context, appDatabase and melrovikApi.
     * Reading them before injection would throw, as they are lateinit.
     */
    init {
        App.dataComponent.injectSydeTecCoordinator(this)
    }

    /**
     * Made on the first getFragment call; later calls return the same fragment.
     */
    private val fragment by lazy {
        AmendmentViewModelFactory.create(contractId, context, appDatabase, melrovikApi, this, tracker)
    }

    /**
     * Nothing happens here; the screen exists only once getFragment is called.
     */
    override fun start() {}

    override fun getFragment(): Fragment = fragment

    override fun onBankDetailsUpdated(sydeTecContext: SydeTecContext, sydeTecResult: SydeTecResult, from: SydeTecViewModelBase) {
        // The update context and result are dropped; the listener only learns that the details
        // were updated.
        listener.onBankDetailsUpdated(this)
    }

    /**
     * A missing contract is reported exactly like finishing: both count as dismissal.
     */
    override fun onContractMissing(from: SydeTecViewModelBase) {
        listener.onBankDetailsDismissed(this)
    }

    override fun onFinished(from: SydeTecViewModelBase) {
        listener.onBankDetailsDismissed(this)
    }

    interface CoordinatorListener {
        fun onBankDetailsUpdated(from: SydeTecCoordinator)
        fun onBankDetailsDismissed(from: SydeTecCoordinator)
    }
}
