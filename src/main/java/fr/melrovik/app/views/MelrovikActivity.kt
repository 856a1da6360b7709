/*
 * Hosts the main navigation: it owns a MainNavigator, gives it the deeplink the activity was
 * launched with, forwards later deeplinks from new intents, and stops all coordinators whenever
 * the activity stops. Deeplink URIs are parsed in coroutines on lifecycleScope, so the navigator
 * is updated from there rather than directly in onCreate or onNewIntent. A weak static reference
 * to the latest instance lives in the companion object. The activity also hides the soft keyboard
 * when focus leaves a text field.
 */
package fr.melrovik.app.views

import app.analytics.GlobalTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import coordinator.ListItem
import app.deeplink.DeeplinkHolder
import app.deeplink.DeeplinkParser
import environment2.EnvironmentConfig
import fr.melrovik.app.App
import fr.melrovik.app.R
import injection.Injector
import kotlinx.coroutines.launch
import local2.ContractLocalDataSource
import local2.ServicesAvailabilityLocalDataSource
import app.logging.Logger
import app.navigation5.NavigationBarView
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository
import app.components.topbar.TopBar
import app.ui.activity.BaseFragmentActivity
import java.lang.ref.WeakReference
import javax.inject.Inject

class MelrovikActivity : BaseFragmentActivity() {

    companion object {
        /**
         * Weak so that holding it does not keep a destroyed activity in memory; it points at the
         * most recently constructed instance and may be null or cleared.
         */
        private var instance: WeakReference<MelrovikActivity>? = null

        fun getActivityRef(): WeakReference<MelrovikActivity>? = instance

        private val TAG: String = MelrovikActivity::class.java.getSimpleName()
    }

    @Inject
    lateinit var environmentConfig: EnvironmentConfig

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var analytics: UserRepository

    @Inject
    lateinit var remoteConfig: ContractLocalDataSource

    @Inject
    lateinit var appScope: ServicesAvailabilityLocalDataSource

    private var demoHeaderView: View? = null
    /**
     * False when demoHeaderView is null, since null never equals View.VISIBLE.
     */
    val isDemoHeaderVisible: Boolean
        get() = demoHeaderView?.visibility == View.VISIBLE

    /**
     * Throws IllegalStateException with this message if demoHeaderView is null; otherwise GONE
     * hides the header without keeping its layout space.
     */
    fun setDemoHeaderVisible(value: Boolean) = checkNotNull(demoHeaderView) {
        "demoHeaderView not initialized"
    }.run {
        visibility = if (value) View.VISIBLE else View.GONE
    }

    @Inject
    lateinit var deviceLocale: GlobalTracker
    /**
     * As a property initialiser it runs before the init block below; the activity is passed both
     * as context and as the navigation listener.
     */
    override val navigator = MainNavigator(this, this)

    /**
     * The same object as navigator, exposed only as a ListItem.
     */
    val coordinator: ListItem = navigator

    init {
        App.component().inject(this)
        instance = WeakReference(this)
    }

    override val overlayController: NavigationBarView by lazy { TopBar(this) }

    override fun onFocusChanged(oldFocus: View?, newFocus: View?) {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE)
        // Null when the service is not an InputMethodManager, in which case focus is still cleared
        // but no hide request is made.
        val inputMethodManager = if ((manager is InputMethodManager)) manager else null

        // Hide the keyboard when the focus leaves an EditText for a view that is not one
        if (oldFocus is EditText &&
            newFocus !is EditText
        ) {
            oldFocus.clearFocus() // remove focus from it

            inputMethodManager?.hideSoftInputFromWindow(
                oldFocus.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    private fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // inject
        Injector.inject(this)

        super.onCreate(savedInstanceState)
        findViewById<LinearLayout>(R.id.GoalTextViewGroup)?.apply {
            // Views with this flag discard touches received while another window obscures them.
            filterTouchesWhenObscured = true
        }

        initViews()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The launch deeplink is only stored through setDeeplinkHolder, not dispatched as in
        // onNewIntent; coordinators built afterwards take it from the navigator. The coroutine is
        // cancelled if the activity is destroyed first.
        intent?.data?.let { deeplink ->
            lifecycleScope.launch {
                Logger.logVerbose(TAG, "onCreate ($deeplink)")
                val deeplinkHolder = DeeplinkParser.parse(deeplink).let(::DeeplinkHolder)
                // update coordinator with the new deeplink immediately
                navigator.setDeeplinkHolder(deeplinkHolder)
            }
        }
        melrovikApi.httpClient.authenticate(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Update the internal intent, so activity.getIntent() will return this one
        setIntent(intent)

        // Unlike onCreate, a deeplink here goes through onDeeplink, which dispatches it and
        // forwards it to the last child coordinator.
        intent.data?.let { deeplink ->
            lifecycleScope.launch {
                Logger.logVerbose(TAG, "received new intent ($deeplink)")
                val deeplinkHolder = DeeplinkParser.parse(deeplink).let(::DeeplinkHolder)
                // update coordinator with the new deeplink
                navigator.onDeeplink(deeplinkHolder)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, not only when finishing, so coordinators are stopped each time the
        // activity is no longer visible.
        coordinator.stopAllCoordinators()
    }
}
