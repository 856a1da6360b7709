/*
 * Registers an anonymous customer on the backend and activates it locally. execute starts a
 * fire-and-forget coroutine, and createAnonymous posts the device's global props.
 * patchGlobalPropsAndSyncAnonymousInfo then patches the same props for the returned key and
 * fetches the customer. Each step's failed Result is rethrown through getOrThrow inside
 * mapCatching, so the first failing call ends the chain. On success the mapped user is saved, the
 * tracker is updated and anonymous mode is activated, in that order; any failure, including a
 * blank key, is only logged.
 */
package app.landing.usecase

import android.content.Context
import api.AnonymousCustomersApi
import app.analytics.GlobalTracker
import coroutines.CoroutineContextProvider
import app.device2.GlobalPropsProvider
import app.logging.Logger
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository as ProfileRepository
import app.userkey.UserKeyHolder
import fr.melrovik.melrovikApi.frontOffice.models.AnonymousCustomerForZMSDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateAnonymousCustomerDto
import fr.melrovik.melrovikApi.frontOffice.models.PatchAnonymousCustomerDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.mapping.AnonymousUserMapper

class CreateAnonymousUseCase(
    private val context: Context,
    private val userMode: UserKeyHolder,
    private val profileRepository: ProfileRepository,
    private val anonymousCustomersApi: AnonymousCustomersApi,
    private val tracker: GlobalTracker,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later execute calls can
     * still run.
     */
    private val scope = CoroutineScope(coroutineDispatchers.default + SupervisorJob())

    private suspend fun createAnonymous(): Result<AnonymousCustomerForZMSDto> {
        Logger.logDebug(TAG, "Create Anonymous")

        return withContext(context = coroutineDispatchers.ioContext) {
            val body: CreateAnonymousCustomerDto = CreateAnonymousCustomerDto(
                device = GlobalPropsProvider.buildGlobalProps(context)
            )
            // mapCatching turns an exception from the patch-and-fetch step into a failed Result
            // instead of letting it escape withContext.
            anonymousCustomersApi.createAnonymousCustomer(body)
                .mapCatching { data -> patchGlobalPropsAndSyncAnonymousInfo(data.userKey).getOrThrow() }
        }
    }

    /**
     * Props are rebuilt at patch time, and the returned customer comes from a separate fetch
     * rather than from the patch response.
     */
    private suspend fun patchGlobalPropsAndSyncAnonymousInfo(userKey: String): Result<AnonymousCustomerForZMSDto> {
        Logger.logDebug(TAG, "Patch Anonymous with userKey: ${userKey}")
        return withContext(context = coroutineDispatchers.ioContext) {
            val patchBody = PatchAnonymousCustomerDto(
                device = GlobalPropsProvider.buildGlobalProps(context)
            )
            anonymousCustomersApi.patchAnonymousCustomer(userKey, patchBody)
                .mapCatching {
                    anonymousCustomersApi.getAnonymousCustomer(userKey).getOrThrow()
                }
        }
    }

    fun execute() {
        scope.launch(coroutineDispatchers.ioContext) {
            runCatching {
                val anonymousCreation = createAnonymous().getOrThrow()
                Logger.logDebug(TAG, "Create and patch Anonymous with success")
                val user = AnonymousUserMapper.toUser(anonymousCreation)
                val userKey = user.userKey
                // With a null or blank key nothing is saved or activated; the thrown
                // NoUserKeyFailure is caught by runCatching and logged.
                if (!userKey.isNullOrBlank()) {
                    profileRepository.saveUser(user)
                    tracker.updateUser(userKey = userKey)
                    userMode.activateAnonymous(userKey)
                } else {
                    throw AlohomoraClientHolder.AlohomoraClientException.NoUserKeyFailure
                }
            }.onFailure { error ->
                Logger.logThrowable(TAG, error)
            }
        }
    }

    private companion object {
        private val TAG = CreateAnonymousUseCase::class.java.simpleName
    }
}
