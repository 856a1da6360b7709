/*
 * Sets up the whole process when the Android application is created. onCreate runs initApp, which
 * sets the static instance, resolves the data component and then, in a fixed order, configures
 * logging, remote config, trackers, network status, the Rx error handler, payments, the HTTP
 * client, login flags, asset downloads, tracing attributes and the consent SDK; only after that is
 * the bootstrap helper prepared. The HTTP client gets a language header, an authentication
 * callback that starts a login, and AppAlohomoraMonitor, which turns request failures into tracker
 * reports and sometimes into a toast. Network availability flows from ContractComponent through
 * NetworkStateCollector into the connectivity data source. Rx errors that reach the global handler
 * end in logUncaughtError.
 */
package fr.melrovik.app

import app.analytics.GlobalTracker
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.assets.AssetsDownloadScheduler
import app.assets.AssetsDownloadModule
import app.authent.login.AuthentUseCase
import base.BaseApplication
import injection.AppComponent
import app.bootstrap.AppBootstrap
import connectivity.ConnectivityLocalDataSource
import coroutines.CoroutineContextProvider
import coverage.CoverageMapper
import app.deeplink.DeepLinkHandler
import designsystem.config.DesignSystemConfig
import designsystem.config.DesignSystemConfigHolder
import entrypoint.EntryPointResolver
import environment2.EnvironmentConfig
import featureflags.ConsentsFlag
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import fr.melrovik.alohomora.ktor.client.core.RequestListener
import fr.melrovik.app.commons.exception.MelrovikIdTokenException
import app.helpers.LocaleUtils
import helpers.releaseActivityResources
import app.helpers.launchUriString
import app.injection2.AppInjector
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import java.io.IOException
import java.net.SocketException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.di2.AppModule
import app.di2.AppUseCaseModule
import app.di2.ContractsRepositoryModule
import app.di2.FeatureModule
import app.di2.Marker
import app.di2.NetworkModule
import app.di2.ProfileUseCaseModule
import app.di2.RequestFactory
import app.di2.SimpleUseCaseModule
import app.driverslist.DriversListModule
import app.database2.DatabaseProvider
import database2.SolriLiaProvider
import app.ui.loader.ProgressLoader
import app.logging.Logger
import app.monitor.GlobalMonitor
import app.network.client.AlohomoraClientHolder
import network.ContractComponent
import app.network.client.TraceExporter
import app.notification.NotificationChannelSetup
import app.settings3.UserPreferences
import app.repository.UserRepository
import remoteconfig.RemoteConfig
import request.RequestConfig
import request.RequestOptions
import stripe.error.StripeErrorSynchronizer
import thirdparty.SdkSettingsProvider
import app.map.showComposeToast
import app.map.showErrorMessage
import app.userkey.UserKeyHolder
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentAuthConfig
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.serialization.ContentConvertException
import io.ktor.serialization.JsonConvertException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins

class App : BaseApplication(), Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Set only by initDataComponent during onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var dataComponent: AppInjector
            private set
        /** The app that runs, set when it is created. */
        lateinit var instance: App
            /**
             * Assigned as the first step of initApp, so every later setup step can already reach
             * it.
             */
            private set
        /**
         * Tag passed to the logger by the deep-link handler.
         */
        private val className: String = App::class.java.simpleName

        /** The app's component, once the app is created. */
        fun component(): AppComponent = BaseApplication.component
    }

    /** Fills the @Inject fields of [target] from the app's component. */
    fun inject(target: Any) = component().inject(target)

    /**
     * Expression body, so each call builds a new list with fresh module instances rather than
     * returning a shared one.
     */
    override fun modules(): List<Any> = listOf(
        NetworkModule(), AppUseCaseModule(), ProfileUseCaseModule(), SimpleUseCaseModule(), AppModule(),
        DatabaseProvider(), SolriLiaProvider(), RequestFactory(), ContractsRepositoryModule(), AssetsDownloadModule(),
        DriversListModule(), FeatureModule(),
    )

    @Inject
    lateinit var tracker: GlobalTracker

    @Inject
    lateinit var monitor: GlobalMonitor

    @Inject
    lateinit var connectivityLocalDataSource: ConnectivityLocalDataSource

    @Inject
    lateinit var appPreferencesLocalDataSource: UserPreferences

    @Inject
    lateinit var disposeBag: CompositeDisposable

    @Inject
    lateinit var environmentConfig: EnvironmentConfig

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var authentUseCase: AuthentUseCase

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var userMode: UserKeyHolder

    @Inject
    lateinit var clockHelper: AppBootstrap

    @Inject
    lateinit var stripeErrorInitializeUseCase: StripeErrorSynchronizer

    @Inject
    lateinit var appLifecycleHelper: Marker

    @Inject
    lateinit var assetsDownloadScheduler: AssetsDownloadScheduler

    /**
     * Created with the App itself; its dispatcher is used only for the clock-not-synced toast in
     * AppAlohomoraMonitor.
     */
    private val coroutineScopeHolder: CoroutineContextProvider = CoroutineContextProvider()

    /**
     * super.onCreate runs before initApp, and clockHelper.prepare runs only once every setup step
     * in initApp has returned.
     */
    override fun onCreate() {
        super.onCreate()
        initApp()
        clockHelper.prepare(this)
    }

    private fun initApp() {
        /**
         * Instance Application
         */
        App.instance = this

        initNotifications()
        // Runs before any step that could read dataComponent, since the property is lateinit and
        // has no default.
        initDataComponent()
        startLogger()
        // Remote config's defaults come before the trackers, which read the consents flag once.
        setupPerformanceMonitoring()
        setupDeeplinkHandling()
        registerMonitor()

        /**
         * Network
         */
        setupNetworkStatus()

        /**
         * RxJava ErrorHandler global register
         */
        setupRxErrorHandler()

        // Despite its name this initialises ProgressLoader; the log adapter itself is installed
        // earlier by startLogger.
        initLogger()
        initSecurityProvider()
        initThirdPartyServices()
        // Runs before syncLoginState and setupTrackingUser, so the HTTP client already has its
        // header, authentication callback and monitor when the user is read.
        setupAlohomora()
        syncLoginState()
        initPlaceholder()

        /**
         * Assets download
         */
        startAssetsDownload()

        initCoreLibrary()
        // Runs near the end, so the user key and connected flag it records reflect whatever user
        // the repository holds at start-up; they are not updated here afterwards.
        setupTrackingUser()

        /**
         * Init Didomi
         */
        initDidomi()
    }

    /**
     * Does nothing when the client's OpenTelemetry object is not a TraceExporter, because the safe
     * cast then yields null.
     */
    private fun setupTrackingUser() {
        (melrovikApi.httpClient.getOpenTelemetry() as? TraceExporter)?.spanAdditionalInformation?.apply {
            // The connected flag below works out as: no stored user gives !true = false, an
            // anonymous user gives false, and only a non-anonymous user gives true.
            put(TraceExporter.AttributesValues.userKey, profileRepository.getUserKey())
            // Anonymous or missing users are reported as not connected
            put(TraceExporter.AttributesValues.userConnected, !(profileRepository.getUser()?.isAnonymous ?: true))
        }
    }

    private fun initLogger() {
        ProgressLoader.init()
    }

    private fun startLogger() {
        Logger.installAdapter()
    }

    private fun initSecurityProvider() {
        CoverageMapper.init(this)
    }

    private fun registerMonitor() {
        monitor.start(this)
    }

    private fun initPlaceholder() {
    }

    private fun setupNetworkStatus() {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // Without ACCESS_NETWORK_STATE the network is marked available once and never updated.
            // With it, collect suspends and keeps forwarding changes for the life of the process
            // scope.
            if (ContextCompat.checkSelfPermission(
                    this@App,
                    Manifest.permission.ACCESS_NETWORK_STATE
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                ContractComponent.networkAvailability(this@App)
                    .collect(NetworkStateCollector())
            } else {
                connectivityLocalDataSource.setNetworkAvailable(true)
            }
        }
    }

    /**
     * Forwards each Boolean the availability flow emits, in order, to the connectivity data
     * source; the emit call suspends until that write returns.
     */
    inner class NetworkStateCollector : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            setNetworkState(value)
        }

        private suspend fun setNetworkState(networkState: Boolean) {
            connectivityLocalDataSource.setNetworkAvailable(networkState)
        }
    }

    private fun initNotifications() {
        NotificationChannelSetup.initialize(this)
    }

    private fun startAssetsDownload() {
        assetsDownloadScheduler.enqueueAssetsDownload()
    }

    /**
     * Ajout d'une couche du Réseau de l'app
     */
    private fun setupAlohomora() {
        // The language tag is read once here, so the Accept-Language value stays the one current
        // at start-up unless the client is configured again.
        melrovikApi.httpClient.configureRequest(
            RequestOptions(
                headers = mapOf(
                    HttpHeaders.AcceptLanguage to LocaleUtils.getLanguageTag()
                )
            )
        )
        // The lambda's value is the Result the client receives: a failure straight away in
        // Rightless mode, otherwise the Result of requestLogin, because apply returns its receiver
        // unchanged.
        melrovikApi.httpClient.setAuthenticationCallback {
            // In this mode no login is attempted at all, so no toast is shown either.
            if (userMode.state is UserKeyHolder.UserState.Rightless) {
                return@setAuthenticationCallback Result.failure(Exception("Can't call an internal network api when user mode is right less"))
            }

            authentUseCase.requestLogin(AuthentUseCase.Workflow.Login, true).apply {
                // A cancelled authorization is treated as the user's choice and shown silently;
                // every other login failure is shown as a toast and passed to the tracker through
                // showErrorMessage.
                onFailure { error ->
                    if (error !is AlohomoraException.AuthorizationCanceled) {
                        Toast(this@App).apply {
                            showComposeToast(this@App) {
                                showErrorMessage(
                                    throwable = error,
                                    eventHandler = tracker
                                )
                            }
                        }
                    }
                }
            }
        }

        // All request events go to this monitor; it ignores request starts and acts only on errors
        // and completions.
        melrovikApi.httpClient.setMonitor(AppAlohomoraMonitor())
    }

    private fun initDataComponent() {
        // Resolves AppInjector from this application through EntryPointResolver and keeps it in
        // the companion for static access.
        dataComponent = EntryPointResolver.get(this, AppInjector::class.java)
    }

    private fun initCoreLibrary() {
        // Installed globally before Didomi starts; the single flag is passed through without being
        // read here.
        val config = DesignSystemConfig(true)
        DesignSystemConfigHolder.config = config
    }

    private fun setupPerformanceMonitoring() {
        RemoteConfig.setup()
    }

    private fun setupRxErrorHandler() {
        // Replaces RxJava's default handling, so errors that cannot be delivered to a subscriber
        // are logged by logUncaughtError instead of going to the thread's uncaught-exception
        // handler.
        RxJavaPlugins.setErrorHandler(::onRxError)
    }

    private fun onRxError(error: Throwable) {
        logUncaughtError(error)
    }

    private fun syncLoginState() {
        // Only fills the flag when it has never been set: true if a user is already stored, false
        // otherwise; once set, later launches leave it untouched.
        if (appPreferencesLocalDataSource.hasBeenBradaRoAlreadyAccessed == null) {
            appPreferencesLocalDataSource.setHasBeenBradaRoAlreadyAccessed(
                profileRepository.getUser() != null
            )
        }
    }

    private fun initThirdPartyServices() {
        // Stripe needs its publishable key configured before any payment screen runs; the key
        // comes from the injected environment config.
        PaymentConfiguration.init(this, environmentConfig.publishableKey)

        val settings = SdkSettingsProvider.provide()
        // Sets the 3-D Secure 2 challenge timeout and applies the UI customization from
        // SdkSettingsProvider in a single global configuration.
        PaymentAuthConfig.init(PaymentAuthConfig.Builder().set3ds2Config(PaymentAuthConfig.Stripe3ds2Config.Builder().setTimeout(5).setUiCustomization(settings).build()).build())

        stripeErrorInitializeUseCase.refreshCache()
    }

    private fun setupDeeplinkHandling() {
        // The trackers receive a handler that opens incoming deep links as URIs.
        tracker.initTrackers(
            this,
            object : DeepLinkHandler() {
                override fun handleDeepLink(deeplink: String) {
                    // Any exception while opening the URI is logged and swallowed, so a malformed
                    // or unhandled link never crashes the app.
                    try {
                        Logger.logDebug(className, "try to start Activity URI: $deeplink")
                        this@App.launchUriString(deeplink)
                    } catch (e: Exception) {
                        Logger.logDebugAll(className, "Failed to start activity: ${e.message}", e)
                    }
                }
            }
        )
    }

    /**
     * Listener for HTTP client events: onRequestError reports each error, and
     * onRequestEndingCompletion adds the request URL to what is reported and decides on the clock
     * toast.
     */
    inner class AppAlohomoraMonitor : RequestListener {
        override fun onRequestStarting(request: RequestConfig) {
        }

        override fun onRequestError(exception: Throwable) {
            // An invalid token is reported as MelrovikIdTokenException carrying its issued, expiry
            // and current times, launched on the process lifecycle scope rather than sent on the
            // calling thread.
            if (exception is AlohomoraException.AuthorizationTokenInvalid) {
                ProcessLifecycleOwner.get().lifecycleScope.launch {
                    tracker.onError(
                        MelrovikIdTokenException(
                            exception.issuedAt,
                            exception.expiration,
                            exception.currentDate,
                            null,
                            exception
                        )
                    )
                }
            } else {
                // Any other error is sent to the tracker unchanged, on the calling thread.
                tracker.onError(exception)
            }
        }

        override fun onRequestEndingCompletion(
            request: RequestConfig,
            exception: Throwable?
        ) {
            // A request that completed without an exception has nothing to report.
            if (exception == null) {
                return
            }

            // An invalid token while the clock is not ready shows the clock-not-synced toast and
            // then still falls through, so it is also reported with its URL below.
            if (exception is AlohomoraException.AuthorizationTokenInvalid &&
                !clockHelper.isReady()
            ) {
                ProcessLifecycleOwner.get().lifecycleScope.launch(coroutineScopeHolder.dispatcher) {
                    Toast(this@App).apply {
                        showComposeToast(this@App) {
                            showErrorMessage(
                                throwable = AuthentUseCase.ClockNotSyncedException,
                                eventHandler = tracker
                            )
                        }
                    }
                }
            } else if (exception is AlohomoraException.NoContent) {
                // No content responses are not reported
                return
            }

            val url = request.path
            // encodeSlash = false keeps slashes in the request path, so a path of v1/users becomes
            // the segments v1 and users rather than one segment containing %2F.
            val path = URLBuilder(request.baseUrl).appendPathSegments(url, encodeSlash = false).buildString()

            // Conversion failures get a distinct message prefix, so serialization errors can be
            // told apart from other request failures in the tracker.
            tracker.onError(
                if (exception is ContentConvertException || exception is JsonConvertException) {
                    Exception("Serialization Exception for : $path", exception)
                } else {
                    Exception("Exception for : $path", exception)
                }
            )
        }
    }

    private fun initDidomi() {
        // With the flag off the consent SDK is never initialised and no listener is registered.
        if (ConsentsFlag.isEnabled()) {
            Logger.logDebug("Didomi", "Didomi is activated")
            try {
                Didomi.getInstance().initialize(
                    this,
                    DidomiInitializeParameters(
                        apiKey = environmentConfig.didomiApiKey,
                        noticeId = environmentConfig.didomiNoticeId
                    )
                )
                // Each consent change sends the SDK's current user status to the tracker, so the
                // tracker always gets the full status and never a single changed purpose.
                Didomi.getInstance().addEventListener(object : EventListener() {
                    override fun consentChanged(event: ConsentChangedEvent) {
                        Didomi.getInstance().currentUserStatus.let {
                            tracker.onUserStatusChanged(it)
                        }
                        Logger.logDebug("Didomi", "consentChanged")
                    }
                })
            } catch (e: Exception) {
                Logger.logError(
                    "Didomi",
                    "Error while initializing the Didomi SDK",
                    e
                )
            }
        } else {
            Logger.logDebug("Didomi", "Didomi is not activated")
        }
    }

    private fun logUncaughtError(error: Throwable) {
        // The message starts with the error's own class name and then adds a label for each
        // matching type, so a java.net.SocketException yields SocketException - IOException -
        // SocketException - before the suffix.
        var crashlyticsMessage = "${error.javaClass.simpleName} - "
        if (error is UndeliverableException) {
            crashlyticsMessage += "UndeliverableException - "
        }
        if (error is IOException) {
            crashlyticsMessage += "IOException - "
        }
        if (error is SocketException) {
            crashlyticsMessage += "SocketException - "
        }
        if (error is InterruptedException) {
            crashlyticsMessage += "InterruptedException - "
        }
        // Only these four types, or their subclasses, are also sent to the tracker; network,
        // interruption and undeliverable errors are only logged.
        if (error is IllegalArgumentException) {
            tracker.onError(error)
            crashlyticsMessage += "IllegalArgumentException - "
        }
        if (error is NullPointerException) {
            tracker.onError(error)
            crashlyticsMessage += "NullPointerException - "
        }
        if (error is IllegalStateException) {
            tracker.onError(error)
            crashlyticsMessage += "IllegalStateException - "
        }
        if (error is CancellationException) {
            tracker.onError(error)
            crashlyticsMessage += "CancellationException - "
        }
        // Every error ends here as a warning, whether or not it was also sent to the tracker; a
        // null message becomes an empty string.
        Logger.logWarning(
            "RxJavaPluginsExceptions",
            "$crashlyticsMessage exception received ! (${error.localizedMessage.orEmpty()})"
        )
    }

    /**
     * Android only calls onTerminate in emulated process environments, so on real devices this
     * disposal does not run.
     */
    override fun onTerminate() {
        super.onTerminate()
        disposeBag.dispose()
    }

    override fun onActivityCreated(activity: Activity, p1: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, p1: Bundle) {
    }

    /**
     * Lets the helper free whatever it holds for the destroyed activity; the other lifecycle
     * callbacks do nothing.
     */
    override fun onActivityDestroyed(activity: Activity) {
        releaseActivityResources(activity)
    }
}
