package app.authent.login

import android.content.Context
import android.widget.Toast
import app.analytics.GlobalTracker
import app.bootstrap.AppBootstrap
import app.checkbox.SuccessToast as ToastWithAction
import coroutines.CoroutineContextProvider
import app.device2.GlobalPropsProvider
import app.factory2.ServicesAvailabilityUseCase
import app.helpers.addTo
import app.map.showComposeToast
import app.network.client.TraceExporter
import app.repository.UserRepository
import app.statistics2.StatisticsProvider
import app.userkey.UserKeyHolder
import api.AuthentifiedCustomersApi
import auth.usecase.CleanUserUseCase
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import fr.melrovik.alohomora.ktor.client.core.Alohomora
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import fr.melrovik.app.R
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import fr.melrovik.app.data.source.profile.FirstLeoUser
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.PatchAuthentifiedCustomerDto
import io.ktor.http.HttpStatusCode
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.withContext
import user.mapping.AuthentifiedUserMapper

/**
 * Runs the login or registration prompt through alohomora, then loads the remote customer,
 * reconciles and stores it locally, tags trace attributes and pushes statistics to the tracker;
 * every outcome is returned as a Result rather than thrown.
 */
class AuthentUseCase(
	private val context: Context,
	private val alohomora: Alohomora,
	private val authentifiedCustomersApi: AuthentifiedCustomersApi,
	private val profileRepository: UserRepository,
	private val refreshStatisticsUseCase: StatisticsProvider,
	private val servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
	private val cleanUseCase: CleanUserUseCase,
	private val userMode: UserKeyHolder,
	private val clockHelper: AppBootstrap,
	private val tracker: GlobalTracker,
	private val openTelemetryHttpService: TraceExporter? = null,
	private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
): AuthFlowStarter {
	/**
	 * Chooses which prompt requestLogin runs: Login goes through executeLogin, Registration
	 * through executeRegistration.
	 */
	enum class Workflow {
		Login, Registration
	}
	/**
	 * Returned in place of AlohomoraException.AuthorizationTokenInvalid when clockHelper.isReady()
	 * is false, so callers can tell a clock problem from a bad token.
	 */
	object ClockNotSyncedException: Exception("Authorization token invalid and clock not synchronized.")
	/**
	 * Holds the subscriptions made by subscribeStatistics.
	 */
	private val disposables = CompositeDisposable()

	override suspend fun requestLogin(
		workflow: Workflow,
		promptLogin: Boolean,
		requirePasswordForLogin: Boolean,
		additionalParams: Map<String, String>,
	): Result<Unit> {
		/**
		 * Works on a copy, so the caller's map is not changed; visitor_id is added only when
		 * tracker.name is non-null and then replaces any visitor_id the caller passed.
		 */
		val params = additionalParams.toMutableMap().apply {
			tracker.name?.let { put("visitor_id", it) }
		}
		/**
		 * recoverCatching always ends in a throw, so a failure stays a failure; only its exception
		 * may be swapped, and a success passes through untouched.
		 */
		return when(workflow) {
			Workflow.Login -> executeLogin(context, promptLogin, requirePasswordForLogin, params)
			Workflow.Registration -> executeRegistration(context, params)
		}.recoverCatching {
			// An invalid token may be caused by an unsynchronized device clock
			if(it is AlohomoraException.AuthorizationTokenInvalid && !clockHelper.isReady()) {
				throw ClockNotSyncedException
			} else throw it
		}
	}

	/**
	 * Passes false only when a stored, non-anonymous user has a different userKey from the remote
	 * one; no stored user, an anonymous one or a matching key all pass true. For example, stored
	 * key "A" and remote key "B" give cleanUser(false).
	 */
	private fun updateCleanState(remoteUser: FirstLeoUser) {
		val localUser = profileRepository.getUser()
		if(localUser !=null && !localUser.isAnonymous && localUser.userKey != remoteUser.userKey) {
			cleanUseCase.cleanUser(false);
		} else {
			cleanUseCase.cleanUser(true);
		}
	}

	/**
	 * Creates the customer, then patches device props and reloads it; a failure at either step
	 * comes back as a failed Result.
	 */
	private suspend fun createUser(context: Context, onError: (RequestOptions) -> Unit = { }): Result<FirstLeoUser> {
		return withContext(coroutineDispatchers.io) {
			authentifiedCustomersApi.createAuthentifiedCustomersV2(
				requestOptions = onError
			).mapCatching {
				patchGlobalPropsAndSyncUserInfo(context, onError = onError).getOrThrow()
			}
		}
	}

	private suspend fun executeLogin(
		context: Context,
		promptLogin: Boolean,
		requirePasswordForLogin: Boolean,
		additionalParams: Map<String, String>,
	): Result<Unit> {
		// With promptLogin false no prompt is shown, and the steps below run straight away.
		val promptResult = if (promptLogin) {
			alohomora.login(
				requirePassword = requirePasswordForLogin,
				additionalParams = additionalParams,
			)
		} else {
			Result.success(Unit)
		}
		// updateCleanState reads the stored user, so it must run before saveUser overwrites it;
		// any exception thrown in this block becomes a failed Result.
		return promptResult.mapCatching {
			val user = fetchUser(context).getOrThrow()
			updateCleanState(user)
			profileRepository.saveUser(user)
			userMode.markAsOldUser()
			openTelemetryHttpService?.spanAdditionalInformation?.let {
				it[TraceExporter.AttributesValues.userKey] = user.userKey.orEmpty()
				it[TraceExporter.AttributesValues.userConnected] = !user.isAnonymous
			}
			// The toast is built on the main dispatcher and only when the user has an email.
			withContext(coroutineDispatchers.main) {
				user.email?.let { email ->
					try {
						val toast = Toast(context)
						toast.showComposeToast(context) {
							ToastWithAction(
								title = {
									Text(stringResource(R.string.alohomora_toast_login_message, email))
								}
							)
						}
					} catch (e: Exception) {
						// The login toast is optional, failures to show it are ignored
					}
				}
			}
			// Both run only after the user has been saved, and only when every earlier step
			// succeeded.
			subscribeStatistics(user)
			servicesAvailabilityUseCase.refresh()
		}
	}

	/**
	 * Follows the same steps as executeLogin after its prompt, but shows no toast and does not
	 * refresh services availability.
	 */
	private suspend fun executeRegistration(
		context: Context,
		additionalParams: Map<String, String>,
	): Result<Unit> {
		return alohomora.registration(
			additionalParams = additionalParams,
		).mapCatching {
			val user = fetchUser(context).getOrThrow()
			updateCleanState(user)
			profileRepository.saveUser(user)
			userMode.markAsOldUser()
			openTelemetryHttpService?.spanAdditionalInformation?.let {
				it[TraceExporter.AttributesValues.userKey] = user.userKey.orEmpty()
				it[TraceExporter.AttributesValues.userConnected] = !user.isAnonymous
			}
			subscribeStatistics(user)
		}
	}

	private suspend fun fetchUser(context: Context): Result<FirstLeoUser> {
		return withContext(coroutineDispatchers.io) {
			// Applied to every request in this fetch, including the patch, reload and create
			// calls, so that setPromptLoginWhenRequired(false) is set on each one.
			val onError: (RequestOptions) -> Unit = { requestOptions ->
				requestOptions.setPromptLoginWhenRequired(false)
			}
			authentifiedCustomersApi.loginAuthentifiedCustomers(onError).fold(
				onSuccess = {
					patchGlobalPropsAndSyncUserInfo(
						context,
						onError =  onError,
					)
				},
				onFailure = { failure ->
					// An unknown customer is created on the fly
					if(failure is AlohomoraException.Http && failure.response.status == HttpStatusCode.Unauthorized) {
						// An HTTP 401 on the login call leads to creating the customer; any other
						// failure is returned unchanged.
						createUser(context, onError)
					} else Result.failure(failure)
				},
			)
		}
	}

	/**
	 * Sends the device props, then calls login again to read the updated customer, and maps the
	 * result with the false flag.
	 */
	private suspend fun patchGlobalPropsAndSyncUserInfo(context: Context, onError: (RequestOptions) -> Unit = { }): Result<FirstLeoUser> {
		return withContext(coroutineDispatchers.io) {
			authentifiedCustomersApi.patchAuthentifiedCustomersV2(
				PatchAuthentifiedCustomerDto(device = GlobalPropsProvider.buildGlobalProps(context)),
				requestOptions = onError,
			).mapCatching {
				authentifiedCustomersApi.loginAuthentifiedCustomers(
					requestOptions = onError,
				).getOrThrow()
			}.mapCatching {
				AuthentifiedUserMapper.toUser(it, false)
			}
		}
	}

	/**
	 * Takes only the first emitted statistics value on the io scheduler; errors are caught by the
	 * empty handler and dropped.
	 */
	private fun subscribeStatistics(user: FirstLeoUser) {
		refreshStatisticsUseCase.statistics()
			.doOnNext { value ->
				sendStatisticsToTracker(user, value)
			}
			.firstOrError()
			.subscribeOn(Schedulers.io())
			.subscribe({ }, { })
			.addTo(disposables)
	}

	/**
	 * A null userKey is sent as an empty string.
	 */
	private fun sendStatisticsToTracker(user: FirstLeoUser, statistics: Statistics){
		tracker.updateUser(
			userKey = user.userKey ?: "",
			statistics = statistics,
			false,
			user.firstname,
		)
	}
}
