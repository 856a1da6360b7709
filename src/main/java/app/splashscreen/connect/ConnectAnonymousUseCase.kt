/*
 * Resolves a user key to an anonymous customer on the remote API and makes it the app's active
 * identity. The key is looked up first. If it exists, the device properties are patched and the
 * customer is read back. If the lookup returns 404, a new customer is created and goes through the
 * same patch-and-read path. The resulting user is checked, then saved and activated. Network calls
 * run on the IO dispatcher, and failures are passed along inside Result rather than thrown.
 */
package app.splashscreen.connect

import android.content.Context
import api.AnonymousCustomersApi
import app.analytics.GlobalTracker
import app.device2.GlobalPropsProvider
import app.logging.Logger
import app.network.client.AlohomoraClientHolder
import app.network.client.TraceExporter
import app.repository.UserRepository as ProfileRepository
import app.userkey.UserKeyHolder
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import fr.melrovik.app.data.source.profile.FirstLeoUser
import fr.melrovik.melrovikApi.frontOffice.models.AnonymousCustomerForZMSDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateAnonymousCustomerDto
import fr.melrovik.melrovikApi.frontOffice.models.PatchAnonymousCustomerDto
import kotlinx.coroutines.withContext
import coroutines.CoroutineContextProvider
import user.mapping.AnonymousUserMapper
import http.HttpStatus

internal class ConnectAnonymousUseCase(
    private val context: Context,
    private val userMode: UserKeyHolder,
    private val profileRepository: ProfileRepository,
    private val anonymousCustomersApi: AnonymousCustomersApi,
    private val tracker: GlobalTracker,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
    private val openTelemetryHttpService: TraceExporter? = null
) : UserKeySource {
    private companion object {
        val TAG: String = ConnectAnonymousUseCase::class.java.simpleName
    }

    /**
     * The key from the create response is only used to patch and re-read the customer, so the
     * returned user comes from the later GET. getOrThrow inside mapCatching turns a failure from
     * that nested chain into this method's failure.
     */
    private suspend fun createAnonymous(): Result<FirstLeoUser> {
        Logger.logInfo(TAG, "Create Anonymous")
        return withContext(coroutineDispatchers.io()) {
            anonymousCustomersApi.createAnonymousCustomer(
                CreateAnonymousCustomerDto(
                    device = GlobalPropsProvider.buildGlobalProps(
                        context
                    )
                )
            )
                .mapCatching { patchGlobalPropsAndSyncAnonymousInfo(it.userKey).getOrThrow() }
        }
    }

    private suspend fun getAnonymous(userKey: String): Result<AnonymousCustomerForZMSDto> {
        Logger.logInfo(TAG, "Get Anonymous with userKey: $userKey")
        return withContext(coroutineDispatchers.io()) {
            anonymousCustomersApi.getAnonymousCustomer(userKey)
        }
    }

    /**
     * The patch response itself is ignored. The user is built from a fresh GET after the patch
     * succeeds, so it reflects the server's state after the device update.
     */
    private suspend fun patchGlobalPropsAndSyncAnonymousInfo(userKey: String): Result<FirstLeoUser> {
        Logger.logInfo(TAG, "Patch Anonymous with userKey: $userKey")
        return withContext(coroutineDispatchers.io()) {
            anonymousCustomersApi.patchAnonymousCustomer(
                userKey = userKey,
                patchAnonymousCustomerDto = PatchAnonymousCustomerDto(
                    device = GlobalPropsProvider.buildGlobalProps(context)
                )
            )
                .mapCatching { getAnonymous(userKey).getOrThrow() }
                .mapCatching { AnonymousUserMapper.toUser(it) }
        }
    }

    /**
     * Returns Result<Unit>. Success means the user was saved and anonymous mode was activated with
     * the server's key. That key can differ from the argument when a new customer had to be
     * created.
     */
    override suspend fun requestUserKey(userKey: String) =
        withContext(coroutineDispatchers.io()) {
            getAnonymous(userKey)
                .fold(onSuccess = {
                    Logger.logInfo(TAG, "Get anonymous with success")
                    patchGlobalPropsAndSyncAnonymousInfo(userKey)
                }, onFailure = { error ->
                    Logger.logInfo(TAG, "Anonymous is not valid")
                    // Only a missing anonymous customer leads to creating a new one
                    if (error is AlohomoraException.Http && error.response.status == HttpStatus.notFound) {
                        createAnonymous().apply {
                            if (this.isSuccess) Logger.logInfo(TAG, "Create anonymous with success")
                        }
                    } else {
                        // Any other failure, such as a network error or a 500, is returned
                        // unchanged and no new customer is created.
                        Result.failure(error)
                    }
                })
                .mapCatching<Unit, FirstLeoUser> { user ->
                    val userKey = user.userKey?.takeIf { it.isNotBlank() }
                        ?: throw AlohomoraClientHolder.AlohomoraClientException.NoUserKeyFailure

                    // Trace attributes are set only when an exporter was supplied. userConnected
                    // is the inverse of isAnonymous.
                    openTelemetryHttpService?.spanAdditionalInformation?.also { attrs ->
                        attrs.put(
                            key = TraceExporter.AttributesValues.userKey,
                            value = userKey
                        )
                        attrs.put(
                            key = TraceExporter.AttributesValues.userConnected,
                            value = !user.isAnonymous
                        )
                    }
                    // A null or blank key has already thrown above, so nothing is persisted in
                    // that case. An exception from these three calls becomes a failed Result
                    // through mapCatching.
                    profileRepository.saveUser(user)
                    tracker.updateUser(userKey)
                    userMode.activateAnonymous(userKey)
                }
        }
}
