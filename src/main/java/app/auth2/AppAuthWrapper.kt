/*
 * Runs OpenID Connect sign-in, registration, password update, token refresh and logout through the
 * AppAuth library. It turns AppAuth's callback and activity-result APIs into suspend functions
 * that return Result. An activity must first be passed to showLogoutDialog, which keeps it weakly
 * and registers two result launchers. Each browser workflow stores a CompletableDeferred in a
 * pending field, and the matching launcher callback completes it when the browser returns. The
 * discovery document that retrieveAuthorizationServiceConfiguration saves in
 * serviceConfigurationStore feeds both browser workflows, and the tokens they obtain land in
 * authStateStore, which getSessionState and refreshToken read back.
 */
package app.auth2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import auth.OAuthCredentials
import auth.OAuthOpenIdConfig
import auth.dao.AuthStateDAO
import auth.dao.AuthorizationServiceConfigurationDAO
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import app.auth.mapping.AuthResponseMapper
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.EndSessionResponse
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import app.auth.AuthDataStore
import app.auth.registrationConfig

/**
 * Keeps one pending deferred per kind of flow, so a second authorization or logout started before
 * the first returns replaces the deferred that the launcher callback will complete.
 */
class AppAuthWrapper(
    private val context: Context,
    private val openIdConfig: OAuthOpenIdConfig
) : SessionController {

    // Authorization

    private var pendingAuthorizationResult: CompletableDeferred<ActivityResult>? = null
    /**
     * Null until showLogoutDialog has run, and authorization workflows fail with ActivityNotFound
     * while it stays null.
     */
    private var authorizationLauncher: ActivityResultLauncher<Intent>? = null

    // End Session (logout)

    private var pendingEndSessionResult: CompletableDeferred<ActivityResult>? = null
    /**
     * Null until showLogoutDialog has run, and logout fails with ActivityNotFound while it stays
     * null.
     */
    private var endSessionLauncher: ActivityResultLauncher<Intent>? = null

    // Other

    private var activityRef: WeakReference<AppCompatActivity>? = null
    /**
     * Written by retrieveAuthorizationServiceConfiguration and read by both browser workflows,
     * which fail with KeyCloakConfigurationNotFound when it is empty.
     */
    private val serviceConfigurationStore = AuthorizationServiceConfigurationDAO(context)
    /**
     * Written after a successful code exchange or refresh. Cleared when a token exchange fails,
     * after a clean logout response, and after a forced logout that was not completed.
     */
    private val authStateStore = AuthStateDAO(context)

    /**
     * Decides how buildAuthorizationRequest shapes the request. Register also makes
     * launchAuthorizationWorkflow swap in the configuration returned by registrationConfig.
     */
    sealed class AuthAction(open val additionalParams: Map<String, String>) {
        data class Register(override val additionalParams: Map<String, String>) :
            AuthAction(additionalParams)

        data class UpdatePassword(override val additionalParams: Map<String, String>) :
            AuthAction(additionalParams)

        data class Login(
            val requirePassword: Boolean,
            override val additionalParams: Map<String, String>
        ) : AuthAction(additionalParams)
    }

    /**
     * Builds an authorization-code request with scope openid. For example, Login(requirePassword =
     * true, {"ui_locales": "fr"}) yields prompt=login plus ui_locales=fr. UpdatePassword always
     * adds prompt=login and kc_action=UPDATE_PASSWORD to the caller's parameters. Register and
     * Login without requirePassword add nothing beyond the caller's map.
     */
    private fun buildAuthorizationRequest(
        authorizationServiceConfiguration: AuthorizationServiceConfiguration,
        redirectUri: Uri,
        action: AuthAction
    ): AuthorizationRequest {
        // Works on a copy, so adding kc_action never changes the map the caller passed in.
        val additionalParams = action.additionalParams.toMutableMap()

        val builder = AuthorizationRequest.Builder(
            authorizationServiceConfiguration,
            openIdConfig.clientId,
            "code",
            redirectUri
        ).apply {
            setScope("openid")

            when (action) {
                is AuthAction.Login -> {
                    if (action.requirePassword) {
                        setPrompt("login")
                    }
                }

                is AuthAction.UpdatePassword -> {
                    setPrompt("login")
                    // Replaces any kc_action value the caller supplied.
                    additionalParams["kc_action"] = "UPDATE_PASSWORD"
                }

                else -> {
                    // Do nothing
                }
            }

            // Set after the when block so the map already holds the kc_action entry added for
            // UpdatePassword.
            setAdditionalParameters(additionalParams)
        }

        return builder.build()
    }

    /**
     * Used for both login and logout: the share menu is off and the URL bar stays visible while
     * scrolling.
     */
    private fun buildCustomTabsIntent(): CustomTabsIntent = CustomTabsIntent.Builder()
        .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
        .setUrlBarHidingEnabled(false)
        .build()

    /**
     * A normal logout sends the post-logout redirect and the stored id token as a hint. A forced
     * logout sends only the configuration, which is why its result is handled differently in
     * launchEndSessionWorkflow.
     */
    private fun buildEndSessionRequest(
        authorizationServiceConfiguration: AuthorizationServiceConfiguration,
        redirectUri: Uri,
        authState: AuthState,
        forceLogout: Boolean
    ): EndSessionRequest {
        val builder = EndSessionRequest.Builder(authorizationServiceConfiguration)

        if (!forceLogout) {
            builder.setPostLogoutRedirectUri(redirectUri).setIdTokenHint(authState.idToken)
        }

        return builder.build()
    }

    /**
     * Turns AppAuth's callback-based discovery fetch into a suspend call. Every branch resumes the
     * continuation exactly once: with the configuration, or with IssuerIsNotAnURL or
     * KeyCloakConfigurationNotFound.
     */
    private suspend fun fetchFromIssuer(issuerUrl: String): Result<AuthorizationServiceConfiguration> {
        return suspendCoroutine { continuation ->
            val uri: Uri

            try {
                uri = Uri.parse(issuerUrl)
            } catch (e: Exception) {
                // A parse failure ends the call here, before any network fetch starts.
                continuation.resume(Result.failure(AlohomoraException.IssuerIsNotAnURL(e)))
                return@suspendCoroutine
            }

            AuthorizationServiceConfiguration.fetchFromIssuer(uri) { serviceConfiguration, exception ->
                if (exception != null) {
                    continuation.resume(
                        Result.failure(
                            AlohomoraException.KeyCloakConfigurationNotFound(
                                internalException = exception
                            )
                        )
                    )
                } else if (serviceConfiguration != null) {
                    continuation.resume(
                        Result.success(serviceConfiguration)
                    )
                } else {
                    // Reached when the callback reports neither a configuration nor an error.
                    continuation.resume(
                        Result.failure(
                            AlohomoraException.KeyCloakConfigurationNotFound(
                                reason = "AppAuth response could not be interpreted"
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * The access and id tokens must be non-blank and the expiry non-null. A response missing any of them is treated as a
     * failure.
     */
    private fun isValidResponse(response: TokenResponse): Boolean {
        val accessTokenExists = !response.accessToken.isNullOrBlank()
        val idTokenExists = !response.idToken.isNullOrBlank()
        val accessTokenExpirationExists = response.accessTokenExpirationTime != null
        return accessTokenExists && idTokenExists && accessTokenExpirationExists
    }

    /**
     * Performs either the code exchange or a refresh. Only a response that passes isValidResponse
     * is copied into authState, for the caller to persist. INVALID_GRANT becomes
     * AuthorizationTokenInvalid, which callers pass through without wrapping; any other
     * AuthorizationException is returned as it is.
     */
    private suspend fun performTokenRequestAsync(
        service: AuthorizationService,
        tokenRequest: TokenRequest,
        authState: AuthState
    ): Result<TokenResponse> {
        return suspendCoroutine { continuation ->
            service.performTokenRequest(tokenRequest) { response, authException, lastResponse ->
                val result: Result<TokenResponse>

                // The caller's authState is not touched on this path.
                if (authException == AuthorizationException.TokenRequestErrors.INVALID_GRANT) {
                    result = Result.failure(
                        AlohomoraException.AuthorizationTokenInvalid(
                            internalException = authException
                        )
                    )
                } else if (authException != null) {
                    result = Result.failure(authException)
                } else if (response != null) {
                    if (isValidResponse(response)) {
                        // The exception argument is null because this branch only runs when the
                        // call succeeded.
                        authState.update(response, null)
                        result = Result.success(response)
                    } else {
                        val exception = AlohomoraException.OtherError(
                            reason = "Response is not valid (authorization call)"
                        )
                        result = Result.failure(exception)
                    }
                } else {
                    val exception = AlohomoraException.OtherError(
                        reason = "AppAuth response could not be interpreted (authorization call)"
                    )
                    result = Result.failure(exception)
                }

                continuation.resume(result)
            }
        }
    }

    /**
     * Opens the authorization page and suspends until the activity result arrives, then turns the
     * redirect into a token exchange request. Before that request is created, authState receives
     * the authorization response or the error.
     */
    private suspend fun launchAuthorizationTokenWorkflow(
        authorizationResultLauncher: ActivityResultLauncher<Intent>,
        authorizationService: AuthorizationService,
        authorizationServiceConfiguration: AuthorizationServiceConfiguration,
        authState: AuthState,
        redirectUri: Uri,
        action: AuthAction
    ): Result<TokenRequest> {
        val authRequest = buildAuthorizationRequest(
            authorizationServiceConfiguration,
            redirectUri,
            action
        )

        // Registered before launching so the launcher callback finds a deferred to complete when
        // the user comes back.
        val deferredIntent = CompletableDeferred<ActivityResult>()
        pendingAuthorizationResult = deferredIntent

        try {
            val authRequestIntent = authorizationService.getAuthorizationRequestIntent(
                authRequest,
                buildCustomTabsIntent()
            )

            authorizationResultLauncher.launch(authRequestIntent)
        } catch (e: ActivityNotFoundException) {
            // Fallback when the Custom Tabs intent cannot be launched: the authorization URL is
            // opened with a plain VIEW intent, wrapped by AuthorizationManagementActivity so the
            // launcher still gets a result.
            val authIntent = Intent(
                Intent.ACTION_VIEW,
                authRequest.toUri()
            )

            authIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            authorizationResultLauncher.launch(
                AuthorizationManagementActivity.createStartForResultIntent(
                    context,
                    authRequest,
                    authIntent
                )
            )
        }

        // Resumes only when the authorization launcher callback completes this deferred.
        val result = deferredIntent.await()

        // Any result other than OK, such as the user closing the tab, is reported as a
        // cancellation.
        if (result.resultCode != Activity.RESULT_OK) {
            return Result.failure(AlohomoraException.AuthorizationCanceled)
        }

        val intent = result.data
        // Non-null only when one of the kc_action_status values on the redirect URI is exactly
        // "cancelled". Other values, or no parameter at all, let the redirect be handled as a
        // normal response.
        val actionStatus = intent?.data
            ?.getQueryParameters("kc_action_status")
            ?.firstOrNull { it == "cancelled" }

        return if (intent == null) {
            Result.failure(
                AlohomoraException.AuthorizationError(
                    reason = "There is no data for authorization"
                )
            )
        } else if (actionStatus != null) {
            Result.failure(AlohomoraException.AuthorizationCanceled)
        } else {
            val response = AuthorizationResponse.fromIntent(intent)
            val exception = AuthorizationException.fromIntent(intent)

            // Done before the checks below, so authState reflects the outcome even on failure.
            authState.update(response, exception)

            if (response != null) {
                try {
                    // Any exception thrown while building the exchange request is wrapped as
                    // AuthorizationError.
                    Result.success(response.createTokenExchangeRequest())
                } catch (e: Exception) {
                    Result.failure(
                        AlohomoraException.AuthorizationError(
                            internalException = e
                        )
                    )
                }
            } else if (exception != null) {
                Result.failure(
                    AlohomoraException.AuthorizationError(
                        internalException = exception
                    )
                )
            } else {
                Result.failure(
                    AlohomoraException.AuthorizationError(
                        reason = "There is no data for authorization"
                    )
                )
            }
        }
    }

    /**
     * Shared path for login, registration and password update. It checks the activity and
     * launcher, loads the stored configuration and redirect URI, runs the browser step, exchanges
     * the code and then saves or clears the stored state. Every return after the
     * AuthorizationService is created disposes it first.
     */
    private suspend fun launchAuthorizationWorkflow(action: AuthAction): Result<Unit> {
        val shouldContinue = activityRef?.get() != null

        if (!shouldContinue) {
            return Result.failure(
                AlohomoraException.ActivityNotFound
            )
        }

        // Copied into a local so the null check holds for the whole flow, even if showLogoutDialog
        // swaps the field meanwhile.
        val localAuthorizationLauncher = authorizationLauncher

        if (localAuthorizationLauncher == null) {
            return Result.failure(
                AlohomoraException.ActivityNotFound
            )
        }

        // Declared var because Register replaces it with the registration configuration.
        var authorizationServiceConfiguration = serviceConfigurationStore.configuration

        if (authorizationServiceConfiguration == null) {
            return Result.failure(
                AlohomoraException.KeyCloakConfigurationNotFound(
                    reason = "AuthorizationServiceConfiguration not found"
                )
            )
        }

        val redirectUri: Uri

        try {
            redirectUri = Uri.parse(openIdConfig.redirectUrl)
        } catch (e: Exception) {
            return Result.failure(
                AlohomoraException.KeyCloakConfigurationNotFound(
                    internalException = e
                )
            )
        }

        val authorizationService = AuthorizationService(context)

        if (action is AuthAction.Register) {
            val mapper = authorizationServiceConfiguration.registrationConfig()

            // On failure, the service is disposed and the error returned. The throwable is kept as
            // internalException only when it is an Exception; otherwise null is passed.
            authorizationServiceConfiguration = mapper.getOrElse { throwable ->
                authorizationService.dispose()
                return Result.failure(
                    AlohomoraException.KeyCloakConfigurationNotFound(
                        reason = "Error on build registration url",
                        internalException = throwable as? Exception
                    )
                )
            }
        }

        // A fresh state for each attempt; the stored state is only replaced once the token
        // exchange succeeds.
        val authState = AuthState(authorizationServiceConfiguration)

        val resultRequest = launchAuthorizationTokenWorkflow(
            authorizationResultLauncher = localAuthorizationLauncher,
            authorizationService = authorizationService,
            authorizationServiceConfiguration = authorizationServiceConfiguration,
            authState = authState,
            redirectUri = redirectUri,
            action = action
        )

        // A failed or canceled browser step removes the state held by AuthDataStore but leaves
        // authStateStore as it was.
        val request = resultRequest.getOrElse {
            authorizationService.dispose()
            AuthDataStore.removeAuthState(context)
            return Result.failure(it)
        }

        val resultResponse = performTokenRequestAsync(
            authorizationService,
            request,
            authState
        )
        // Safe to dispose here because the token call has already completed.
        authorizationService.dispose()

        // Success persists the tokens now held in authState. Any failure clears the stored state,
        // and every error except AuthorizationTokenInvalid is wrapped in AuthorizationError.
        return resultResponse.fold(
            onSuccess = {
                authStateStore.update(authState, true)
                Result.success(Unit)
            },
            onFailure = { throwable ->
                authStateStore.remove(true)
                if (throwable is AlohomoraException.AuthorizationTokenInvalid) {
                    Result.failure(throwable)
                } else {
                    Result.failure(
                        AlohomoraException.AuthorizationError(
                            internalException = throwable
                        )
                    )
                }
            }
        )
    }

    /**
     * Logs out through the end-session endpoint and needs a stored state, whose id token is sent
     * as the hint on a normal logout. The stored state is removed after a clean response, or after
     * a non-OK result when the logout is forced.
     */
    private suspend fun launchEndSessionWorkflow(forceLogout: Boolean): Result<Unit> {
        val shouldContinue = activityRef?.get() != null

        if (!shouldContinue) {
            return Result.failure(
                AlohomoraException.ActivityNotFound
            )
        }

        val localEndSessionLauncher = endSessionLauncher

        if (localEndSessionLauncher == null) {
            return Result.failure(
                AlohomoraException.ActivityNotFound
            )
        }

        val authorizationServiceConfiguration = serviceConfigurationStore.configuration

        if (authorizationServiceConfiguration == null) {
            return Result.failure(
                AlohomoraException.KeyCloakConfigurationNotFound(
                    reason = "AuthorizationServiceConfiguration not found"
                )
            )
        }

        val redirectUri: Uri

        try {
            redirectUri = Uri.parse(openIdConfig.redirectUrl)
        } catch (e: Exception) {
            return Result.failure(
                AlohomoraException.KeyCloakConfigurationNotFound(
                    internalException = e
                )
            )
        }

        // With no stored state, logout fails before any browser is opened.
        val authState = authStateStore.state ?: return Result.failure(
            AlohomoraException.AuthStateNotFound(
                reason = "Auth state not found during logout. Logout cannot be effective"
            )
        )

        val request = buildEndSessionRequest(
            authorizationServiceConfiguration,
            redirectUri,
            authState,
            forceLogout
        )

        // Created after all the early returns above, so none of them needs to dispose it.
        val authorizationService = AuthorizationService(context)

        // Same handshake as authorization: the end-session launcher callback completes this
        // deferred.
        val deferredIntent = CompletableDeferred<ActivityResult>()
        pendingEndSessionResult = deferredIntent

        try {
            val intent = authorizationService.getEndSessionRequestIntent(
                request,
                buildCustomTabsIntent()
            )

            localEndSessionLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // Same fallback as for authorization when the Custom Tabs intent cannot be launched.
            val authIntent = Intent(
                Intent.ACTION_VIEW,
                request.toUri()
            )

            authIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            localEndSessionLauncher.launch(
                AuthorizationManagementActivity.createStartForResultIntent(
                    context,
                    request,
                    authIntent
                )
            )
        }

        val result = deferredIntent.await()
        // Disposed before any of the returns below.
        authorizationService.dispose()

        // The stored state is kept when the logout is canceled or fails, unless the logout is
        // forced: its request names no way back to the app, so its page only ever closes.
        return if (result.resultCode != Activity.RESULT_OK) {
            if (forceLogout) authStateStore.remove(true)
            Result.failure(AlohomoraException.LogoutCanceled)
        } else {
            val intent = result.data

            if (intent == null) {
                return Result.failure(
                    AlohomoraException.AuthorizationError(
                        reason = "There is no data for authorization"
                    )
                )
            }

            val response = EndSessionResponse.fromIntent(intent)
            val exception = AuthorizationException.fromIntent(intent)

            // An error in the intent takes priority over a response, and the stored state then
            // stays in place. Only a response without an error clears it.
            when {
                exception != null -> Result.failure(
                    AlohomoraException.LogoutError(
                        internalException = exception
                    )
                )

                response != null -> {
                    authStateStore.remove(true)
                    Result.success(Unit)
                }

                else -> Result.failure(
                    AlohomoraException.LogoutError(
                        reason = "No exception and no response from keycloak"
                    )
                )
            }
        }
    }

    /**
     * Every logout path goes through launchEndSessionWorkflow.
     */
    override suspend fun logout(forceLogout: Boolean): Result<Unit> {
        return launchEndSessionWorkflow(forceLogout)
    }

    /**
     * Register makes the workflow use the registration configuration instead of the stored one.
     */
    override suspend fun registration(additionalParams: Map<String, String>): Result<Unit> {
        return launchAuthorizationWorkflow(
            AuthAction.Register(
                additionalParams = additionalParams
            )
        )
    }

    /**
     * On success, the fetched configuration is written to both serviceConfigurationStore and
     * AuthDataStore. On failure, a configuration stored earlier still counts as success, so the
     * fetch error is returned only when nothing is cached.
     */
    override suspend fun retrieveAuthorizationServiceConfiguration(): Result<Unit> {
        val issuerUrl = openIdConfig.issuerUrl
        val result = fetchFromIssuer(issuerUrl)

        return result.fold(
            onSuccess = {
                serviceConfigurationStore.update(it, true)
                AuthDataStore.updateAuthorizationServiceConfiguration(
                    context,
                    it
                )
                Result.success(Unit)
            },
            onFailure = {
                val localServiceConfiguration = serviceConfigurationStore.configuration

                if (localServiceConfiguration != null) {
                    Result.success(Unit)
                } else {
                    Result.failure(it)
                }
            }
        )
    }

    /**
     * requirePassword = true adds prompt=login to the request.
     */
    override suspend fun login(
        requirePassword: Boolean,
        additionalParams: Map<String, String>
    ): Result<Unit> {
        return launchAuthorizationWorkflow(
            AuthAction.Login(
                requirePassword = requirePassword,
                additionalParams = additionalParams
            )
        )
    }

    /**
     * Reads only the stored state, with no network call; whatever AuthResponseMapper returns, null
     * included, is passed back unchanged.
     */
    override fun getSessionState(): OAuthCredentials? {
        val state = authStateStore.state
        val mapper = AuthResponseMapper

        return mapper.map(state)
    }

    /**
     * Refreshes tokens with the stored refresh token. Unlike the login path, a failed refresh
     * leaves the stored state in place.
     */
    override suspend fun refreshToken(): Result<Unit> {
        val authState = authStateStore.state ?: return Result.failure(
            AlohomoraException.AuthStateNotFound(
                reason = "Auth state not found during refresh token. Can't refresh token."
            )
        )

        val refreshToken = authState.refreshToken

        // A missing or blank refresh token fails before any request is built.
        if (refreshToken.isNullOrBlank()) {
            return Result.failure(
                AlohomoraException.RefreshTokenUnavailable
            )
        }

        val request: TokenRequest

        try {
            // Any exception from building the request is wrapped as RefreshTokenError.
            request = authState.createTokenRefreshRequest()
        } catch (e: Exception) {
            return Result.failure(
                AlohomoraException.RefreshTokenError(
                    internalException = e
                )
            )
        }

        val authorizationService = AuthorizationService(context)

        val resultResponse = performTokenRequestAsync(
            authorizationService,
            request,
            authState
        )
        authorizationService.dispose()

        // Success persists authState, which performTokenRequestAsync has just updated with the new
        // tokens.
        return resultResponse.fold(
            onSuccess = {
                authStateStore.update(authState, true)
                Result.success(Unit)
            },
            onFailure = { throwable ->
                if (throwable is AlohomoraException.AuthorizationTokenInvalid) {
                    Result.failure(throwable)
                } else {
                    Result.failure(
                        AlohomoraException.RefreshTokenError(
                            internalException = throwable
                        )
                    )
                }
            }
        )
    }

    /**
     * Sends prompt=login and kc_action=UPDATE_PASSWORD through the authorization workflow.
     */
    override suspend fun updatePassword(additionalParams: Map<String, String>): Result<Unit> {
        return launchAuthorizationWorkflow(
            AuthAction.UpdatePassword(
                additionalParams = additionalParams
            )
        )
    }

    /**
     * Displays nothing: it records the activity and registers both result launchers, and it must
     * run before any browser workflow. AndroidX only allows registerForActivityResult before the
     * activity reaches STARTED.
     */
    override fun showLogoutDialog(activity: AppCompatActivity) {
        val localActivityRef = activityRef

        // Passing the same activity again returns early, so launchers are not registered twice; a
        // different activity replaces both launchers.
        if (activity == localActivityRef?.get()) return
        activityRef = WeakReference(activity)

        authorizationLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // If no workflow is waiting, the result is dropped; otherwise the deferred is
            // completed and then cleared.
            pendingAuthorizationResult?.complete(it)
            pendingAuthorizationResult = null
        }

        endSessionLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            pendingEndSessionResult?.complete(it)
            pendingEndSessionResult = null
        }
    }

    companion object {
        private val TAG = AppAuthWrapper::class.java.simpleName
    }
}
