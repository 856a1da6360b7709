/*
 * Exposes the authentified customer's profile as RxJava Singles, running the suspend API calls on
 * a background context through rxSingle. Fetching the user maps the DTO to a non-anonymous user,
 * and a failure becomes an error on the Single. The phone update instead emits failures as a
 * Result value.
 */
package app.proof

import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.core.Single
import api.AuthentifiedCustomersApi
import coroutines.CoroutineContextProvider
import fr.melrovik.app.data.source.profile.FirstLeoUser
import fr.melrovik.melrovikApi.frontOffice.models.PatchAuthentifiedCustomerDto
import user.mapping.AuthentifiedUserMapper

class ProfileRemoteDataSource(
    private val authentifiedCustomersApi: AuthentifiedCustomersApi
) {

    private val cache = CoroutineContextProvider()

    fun getUser(): Single<FirstLeoUser> {
        return rxSingle(cache.backgroundContext()) {
            // getOrThrow rethrows a failed call, or an exception raised inside the mapping, so
            // rxSingle signals it as an error.
            authentifiedCustomersApi.loginAuthentifiedCustomers().mapCatching { authentifiedCustomerDto ->
                val user = AuthentifiedUserMapper.toUser(authentifiedCustomerDto, isAnonymous = false)
                user
            }.getOrThrow()
        }
    }

    /**
     * Updates the phone number of the authentified customer
     * @param phone the users phone number
     */
    fun updatePhone(phone: String?, token: String?): Single<Result<Unit>> {
        return rxSingle(cache.backgroundContext()) {
            authentifiedCustomersApi.patchAuthentifiedCustomersV2(
                PatchAuthentifiedCustomerDto(mobilenumber = phone)
            ).mapCatching {}
        }
    }
}
