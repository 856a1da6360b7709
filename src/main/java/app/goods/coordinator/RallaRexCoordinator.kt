/*
 * Coordinates navigation around an inspection detail screen for one good and vehicle, serving as
 * that screen's navigation target and as listener for a nested RallaRexFlow. Injection in init
 * fills the repository and context before the lazy presenter or any navigate method uses them.
 * start installs a back handler that pops the router and, in standalone mode, presents the
 * presenter itself. getFragment returns the router's fragment in standalone mode or the presenter
 * otherwise. Going back opens a RallaRexFlow inside a dialog, and that flow's finish or cancel
 * pops the router, with finish also notifying the listener.
 */
package app.goods.coordinator

import analytics.EventHandler
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.assistance.ui2.InspectionDetailFactory
import app.assistance.ui2.InspectionDetailFragment
import app.assistance.ui2.InspectionDetailNavigation
import app.dialog2.DialogController
import app.inspection.checklist.CCInspectionCheckListFragmentProvider
import app.fragment.nav.FragmentWrappers
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import navigation.FlowController
import navigation.Router
import app.repository.RallaRexRepository
import fr.melrovik.app.App
import fr.melrovik.app.R
import galdaria.RallaRexFlow
import javax.inject.Inject

class RallaRexCoordinator(
    override val router: Router,
    private val tracker: EventHandler,
    private val listener: Listener,
    private val navigation: NavigationMode = NavigationMode.withNavigation,
    private val goodId: String,
    private val vehicleId: String,
) : ContractFlow,
    InspectionDetailNavigation,
    RallaRexFlow.RallaRexFlowListener {

    interface Listener {
        fun onCoordinatorFinished(from: RallaRexCoordinator)
    }

    @Inject
    lateinit var rallaRexRepository: RallaRexRepository

    /**
     * Injection fills rallaRexRepository and context. The presenter and every navigate method
     * depend on both, so this must run first.
     */
    init {
        App.component().inject(this)
    }

    override val children: MutableList<ListItem> = ArrayList()

    /*
        accès à presenter donne presenter comme ça même si l'objet est appelé plusieurs fois
        il n'est instancié qu'une seule fois
       */
    private val presenter: InspectionDetailFragment by lazy {
        InspectionDetailFactory.create(
            navigation = this,
            tracker = tracker,
            rallaRexRepository = rallaRexRepository,
            goodId = this.goodId
        )
    }

    @Inject
    lateinit var context: Context

    /**
     * The flow is attached and started before the dialog is pushed, and the lambda given to push
     * detaches it again.
     */
    override fun navigateBack(from: InspectionDetailFragment) {
        val dialogController = DialogController(context)
        val goodDetailFlow = RallaRexFlow(
            router = FlowController(),
            container = dialogController,
            workflow = RallaRexFlow.WorkflowInput.Update(goodId = goodId, vehicleId = vehicleId),
            listener = this
        )
        dialogController.setDialogType(
            DialogController.DialogType.NavigationType(
                presentable = goodDetailFlow
            )
        )
        attachCoordinator(goodDetailFlow)
        goodDetailFlow.start()
        router.push(dialogController) {
            detachCoordinator(goodDetailFlow)
        }
    }


    override fun navigateToReport(from: InspectionDetailFragment) {
        // Sends the URL string as a web search query rather than a view intent;
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context.
        val browserIntent: Intent =
            Intent(Intent.ACTION_WEB_SEARCH).apply {
                val string = context.getString(R.string.leomobile_checklist_home_alinespot_url)
                putExtra(SearchManager.QUERY, string)
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        context.startActivity(browserIntent)
    }

    override fun navigateToHome(from: InspectionDetailFragment) {
        val homeFragment = CCInspectionCheckListFragmentProvider.createFragment(tracker)
        router.present(FragmentWrappers.wrap(homeFragment))
    }


    /**
     * Only finishing reports to the listener; cancelling just pops.
     */
    override fun onFinished(from: RallaRexFlow) {
        listener.onCoordinatorFinished(this)
        router.pop()
    }

    override fun onCancelled(from: RallaRexFlow) {
        router.pop()
    }


    /**
     * In withNavigation mode nothing is presented here, and getFragment hands out the presenter
     * instead.
     */
    override fun start() {
        router.setOnBackListener {
            router.pop()
        }
        when (navigation) {
            NavigationMode.standalone -> router.present(FragmentWrappers.wrap(presenter))
            NavigationMode.withNavigation -> {
            }
        }
    }

    override fun getFragment(): Fragment {
        return when (navigation) {
            NavigationMode.standalone -> router.fragment
            NavigationMode.withNavigation -> presenter
        }
    }
}
