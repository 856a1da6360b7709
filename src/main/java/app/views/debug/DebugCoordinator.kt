/*
 * Builds and routes a debug profile flow. Depending on the navigation mode, it either installs a
 * profile screen into the router on start or hands that screen out through getFragment.
 * Dependencies are injected in init, so every lateinit field is set before any callback runs.
 * Callbacks from the debug view model and environment screens drive the router: they push an
 * environment settings screen, pop it on retry, or finish the task and kill the process. A lazily
 * created main-thread scope runs a fetch in the background, then returns to main to show a nested
 * navigator in a dialog.
 */
package app.views.debug

import analytics.EventHandler
import app.dialog2.DialogController
import app.document.navigation.NavigationListener
import app.environment2.EnvironmentContract
import environment2.EnvironmentLocalDataSource
import app.environment.EnvironmentFragment
import app.fragment.nav.wrapFragment
import app.info2.CopyableInfoFragment
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import app.navigation13.NavigationListener as ScreenNavigationListener
import app.network.client.AlohomoraClientHolder
import app.monitor.GlobalMonitor
import app.repository.UserRepository as ProfileRepository
import app.profile.screen.ProfileScreenFactory
import navigation.FlowController
import navigation.Router
import app.settings3.UserPreferences
import app.system.AppProcess
import app.userkey.UserKeyHolder
import app.views.debug2.DebugViewModelBase
import auth.usecase.CleanUserUseCase
import di.environment.SettingsFactory
import documents.reuse.iban.ZalmeRoUseCase
import fr.melrovik.app.App
import fr.melrovik.app.views.MelrovikActivity
import iban.reuse.ui.ZalmeRoNavigator
import javax.inject.Inject
import androidx.fragment.app.Fragment
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebugCoordinator constructor(public override val router: Router, private val navigation: NavigationMode,
    private val tracker: EventHandler, private val listener: Listener? = null, private var canBack:
    Boolean = true) : ContractFlow, NavigationListener, ScreenNavigationListener {
  init {
    App.component().inject(this)
  }

  public override val children: MutableList<ListItem> = ArrayList<ListItem>()
  
  /**
   * Backing store for coroutineScope; it stays null until the getter first runs.
   */
  private var coroutineScopeOrNull: CoroutineScope? = null
  
  @Inject
  public lateinit var context: Context
  
  @Inject
  public lateinit var environmentTypeLocalDataSource: EnvironmentLocalDataSource
  
  @Inject
  public lateinit var cleanUserUseCase: CleanUserUseCase
  
  @Inject
  public lateinit var profileRepository: ProfileRepository
  
  @Inject
  public lateinit var backendApi: AlohomoraClientHolder
  
  @Inject
  public lateinit var userMode: UserKeyHolder
  
  @Inject
  public lateinit var appPreferences: UserPreferences
  
  @Inject
  public lateinit var globalMonitor: GlobalMonitor
  
  @Inject
  public lateinit var zalmeRoUseCase: ZalmeRoUseCase
  
  // Created on first use, bound to the main dispatcher
  public val coroutineScope: CoroutineScope
    get() = coroutineScopeOrNull ?: CoroutineScope(Dispatchers.Main + SupervisorJob()).also {
      // Caching the scope makes every launch share one SupervisorJob, so a failing child coroutine
      // does not cancel its siblings.
      coroutineScopeOrNull = it
    }
  
  /**
   * Runs the fetch on the default dispatcher, then does all view work on main; nothing in the
   * dialog block runs if fetch throws.
   */
  private fun launchDebugMockedFeature(): Unit {
    coroutineScope.launch(Dispatchers.Default) {
      zalmeRoUseCase.fetch()
      // The dialog and navigator touch UI objects, so they must be built on the main thread after
      // the fetch completes.
      withContext(Dispatchers.Main) {
        val iban = DialogController(context)
        val nestedIbanCoordinator = ZalmeRoNavigator("66018428fc47680ff47f0859_car_1712848062443", FlowController(), tracker, null)
        // The navigator is attached before start and detached only in the dialog's close callback,
        // so the two calls stay paired for each dialog shown.
        attachCoordinator(nestedIbanCoordinator)
        iban.setDialogType(DialogController.DialogType.NavigationType(nestedIbanCoordinator))
        nestedIbanCoordinator.start()
        router.showDialog(iban) {
          detachCoordinator(nestedIbanCoordinator)
        }
      }
    }
  }
  
  public override fun onAttach(from: DebugViewModelBase): Unit {
    listener?.onCoordinatorAttached(this)
  }
  
  public override fun onDetach(from: DebugViewModelBase): Unit {
    MelrovikActivity.getActivityRef()?.get()?.finishAndRemoveTask()
    AppProcess.kill()
  }
  
  public override fun onResume(from: DebugViewModelBase): Unit {
    listener?.onCoordinatorDetached(this)
  }
  
  public override fun onPause(from: DebugViewModelBase): Unit {
    launchDebugMockedFeature()
  }
  
  public override fun onFinished(from: EnvironmentContract): Unit {
    MelrovikActivity.getActivityRef()?.get()?.finishAndRemoveTask()
    AppProcess.kill()
  }
  
  public override fun onDestroy(from: DebugViewModelBase): Unit {
    // Builds the environment settings screen with this coordinator passed into the factory, then
    // pushes it on top of the current stack.
    val businessModel: EnvironmentFragment = SettingsFactory.createSettingsPresenter(environmentTypeLocalDataSource,
        cleanUserUseCase, this, EnvironmentFragment.NavigationOptions(true), tracker)
    router.push(businessModel)
  }
  
  public override fun onRetry(from: EnvironmentContract): Unit {
    // Removes the top screen from the router.
    router.pop()
  }
  
  public override fun onDismissed(from: EnvironmentContract): Unit {
    listener?.onCoordinatorAttached(this)
  }
  
  public override fun start(): Unit {
    // Only standalone mode puts the profile screen into the router itself. Other modes leave
    // presentation to getFragment.
    when (navigation) {
      NavigationMode.standalone -> {
          val profileScreen: CopyableInfoFragment = ProfileScreenFactory.createProfileScreen(this,
              profileRepository, backendApi.httpClient, userMode, appPreferences, cleanUserUseCase,
              globalMonitor, canBack)
          router.replaceWith(wrapFragment(profileScreen))
      }
      else -> {}
    }
  }
  
  /**
   * In standalone mode this returns whatever the router holds, which start has already replaced.
   * In withNavigation mode it builds a new profile screen on every call.
   */
  public override fun getFragment(): Fragment = when (navigation) {
      NavigationMode.standalone -> {
          router.fragment
      }
      NavigationMode.withNavigation -> {
          ProfileScreenFactory.createProfileScreen(this, profileRepository,
              backendApi.httpClient, userMode, appPreferences, cleanUserUseCase, globalMonitor, canBack)
      }
    }

  
  /**
   * Callbacks invoked by this coordinator's lifecycle handlers; listener may be null, in which
   * case they are skipped.
   */
  public interface Listener {
    public fun onCoordinatorAttached(from: DebugCoordinator): Unit
    
    public fun onCoordinatorDetached(from: DebugCoordinator): Unit
  }
}
