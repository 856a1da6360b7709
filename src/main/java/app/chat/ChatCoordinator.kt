/*
 * Shows the home dashboard as a chat flow. Construction injects the dependencies, and start()
 * builds the dashboard fragment on first use and sets it as the router's root. A close from the
 * chat view model is passed on to the optional listener. The fragment reads the injected fields,
 * so the injection in init must run before start().
 */
package app.chat

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.analytics.GlobalTracker
import app.chat.brarerix.BrarerixFragment
import app.chat.brarerix3.ChatNavigation
import app.chat.brarerix3.ChatViewModel
import app.home.dashboard.HomeDashboardFactory
import app.info.ui.Callback
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository
import coordinator.ContractFlow
import coordinator.ListItem
import environment2.EnvironmentConfig
import fr.melrovik.app.App
import javax.inject.Inject
import navigation.Router
import statistics2.StatisticsRepository

class ChatCoordinator(
    override val router: Router,
    private val tabsNavigationBarListener: Callback? = null,
    private val listener: ChatListener? = null,
) : ContractFlow, ChatNavigation {
    interface ChatListener {
        fun onChatFinished(from: ChatCoordinator)
    }

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var tracker: GlobalTracker

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var environmentConfig: EnvironmentConfig

    @Inject
    lateinit var statisticsRepository: StatisticsRepository

    private val items: MutableList<ListItem> = ArrayList()

    /**
     * Created on first access from startWorkflow and then cached, so a second start() sets the
     * same instance. It reads injected lateinit fields and passes this coordinator in as the
     * navigation.
     */
    private val fragment: BrarerixFragment by lazy {
        HomeDashboardFactory.createDashboard(
            melrovikApi.transport.authentifiedCustomersApi(),
            profileRepository,
            this,
            tracker,
            environmentConfig,
            statisticsRepository
        )
    }

    init {
        // Fills the lateinit fields; reading any of them before this runs throws
        // UninitializedPropertyAccessException.
        App.component().inject(this)
    }

    private sealed class InternalWorkflow {
        object Started : InternalWorkflow()
    }

    override fun start() {
        runWorkflow(InternalWorkflow.Started)
    }

    private fun runWorkflow(workflow: InternalWorkflow) {
        when (workflow) {
            is InternalWorkflow.Started -> {
                startWorkflow()
            }
        }
    }

    private fun startWorkflow() {
        router.setRootFragment(fragment)
    }

    /**
     * Returns the backing list itself, so changes made by callers change items.
     */
    override val children: MutableList<ListItem> get() {
        return items
    }

    /**
     * The view model argument is not used, and with no listener the close is ignored.
     */
    override fun onChatClosed(from: ChatViewModel) {
        listener?.onChatFinished(this)
    }

    override fun getSupportFragmentManager(): FragmentManager {
        return router.fragmentManager
    }
}
