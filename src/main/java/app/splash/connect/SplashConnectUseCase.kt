/*
 * Connects the stored user at startup. It first loads the authorization service configuration,
 * then reads the profile and either requests the anonymous user's key or starts a login without
 * prompting. Every outcome is returned as a Result. Configuration and anonymous failures pass
 * through unchanged, while other problems map to ConnectException subtypes.
 */
package app.splash.connect

import app.splashscreen.connect.UserKeySource
import app.authent.login.AuthFlowStarter
import app.authent.login.AuthentUseCase
import fr.melrovik.alohomora.ktor.client.core.Alohomora
import app.settings3.UserPreferences
import app.repository.UserRepository as ProfileRepository

class SplashConnectUseCase(
  private val connectAnonymousUseCase: UserKeySource,
  private val connectAuthenticationUseCase: AuthFlowStarter,
  private val profileRepository: ProfileRepository,
  private val appPreferencesLocalDataSource: UserPreferences,
  private val alohomora: Alohomora
) : ConnectUseCase {

  /**
   * Auto-connect needs private mode off and an existing logged-in session. If either is missing,
   * execute stops with AutoConnectUnavailable.
   */
  private fun shouldAutoConnect() = !appPreferencesLocalDataSource.isPrivateMode && alohomora.isLoggedIn

  private suspend fun connectAnonymous(userKey: String) = connectAnonymousUseCase.requestUserKey(userKey)
  private suspend fun connectAuthenticationWithAutoConnect() = connectAuthenticationUseCase.requestLogin(
    workflow = AuthentUseCase.Workflow.Login,
    promptLogin = false
  )

  private suspend fun retrieveConfiguration(): Result<Unit> = alohomora.retrieveAuthorizationServiceConfiguration()

  override suspend fun execute(): Result<Unit> {
    // This runs before the profile is read, so a configuration failure returns early with its own
    // exception and nothing else is attempted.
    retrieveConfiguration().onFailure { return Result.failure(it) }
    val user = profileRepository.getUser() ?: return Result.failure(ConnectException.NoUser)
    // A profile without a userKey is treated the same as no profile at all.
    val userKey = user.userKey ?: return Result.failure(ConnectException.NoUser)
    val isAnonymous = user.isAnonymous

    val result: Result<Unit> = if (isAnonymous) connectAnonymous(userKey)
    else if (shouldAutoConnect().not()) return Result.failure(ConnectException.AutoConnectUnavailable)
    else connectAuthenticationWithAutoConnect()

    // On success the original Result is returned. On failure, an authenticated login error is
    // wrapped in WrongCredentials and an anonymous error is returned as-is.
    return result.onFailure { e -> if (isAnonymous) return Result.failure(e) else return Result.failure(ConnectException.WrongCredentials(e)) }
  }

  /**
   * The wrapped cause's message becomes this exception's message. NoUser and
   * AutoConnectUnavailable carry none, so their message is null.
   */
  sealed class ConnectException(private val internalException: Throwable? = null) : Exception(internalException?.message) {
    /**
     * Wrong credentials
     *
     * @property internalException the internal exception, may be null
     */
    data class WrongCredentials(val internalException: Throwable? = null) : ConnectException(internalException)

    object NoUser : ConnectException()

    object AutoConnectUnavailable : ConnectException()
  }
}
