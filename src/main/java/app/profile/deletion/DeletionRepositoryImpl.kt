/*
 * Runs account-deletion calls on the provider's coroutine context. The eligibility check reduces
 * the server response to its eligible flag, and deletion logs out locally only after the server
 * call succeeds.
 */
package app.profile.deletion

import api.AuthentifiedCustomersApi
import coroutines.CoroutineContextProvider
import fr.melrovik.alohomora.ktor.client.core.Alohomora
import fr.melrovik.melrovikApi.frontOffice.models.EligibleResponseDto
import kotlinx.coroutines.withContext

class DeletionRepositoryImpl(
  private val alohomora: Alohomora,
  private val authentifiedCustomersApi: AuthentifiedCustomersApi,
  private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : DeletionRepository {

  override suspend fun isProfileAllowedToDeleteHisAccount() =
    withContext(coroutineContextProvider.coroutineContext) {
      authentifiedCustomersApi.canBeDeletedAuthentifiedCustomersV2()
        .mapCatching(EligibleResponseDto::eligible)
    }

  override suspend fun deleteAccount() = withContext(coroutineContextProvider.coroutineContext) {
    val result = authentifiedCustomersApi.deleteAuthentifiedCustomersV2()
    if (result.isSuccess) {
      // The local session is closed once the server has deleted the account
      alohomora.logout(true)
    }
    // Success always maps to true, while failure keeps its exception, so false is never returned.
    result.map { true }
  }
}
