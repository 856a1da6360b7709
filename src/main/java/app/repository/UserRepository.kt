package app.repository

import io.reactivex.rxjava3.core.Single
import androidx.lifecycle.LiveData
import app.proof.ProfileRemoteDataSource
import fr.melrovik.app.data.source.profile.FirstLeoUser
import local2.UserLocalDataSource

/**
 * Repository pour gérer les opérations liées à l'utilisateur.
 */
class UserRepository(
    private val localDataSource: UserLocalDataSource,
    private val remoteDataSource: ProfileRemoteDataSource
) {

    companion object {
        private val TAG = UserRepository::class.java.simpleName
    }

    // La fonction de déconnexion
    fun clearSession() {
        // Clears only the local session; the remote source is not called.
        localDataSource.clearSession()
    }

    /**
     * Empty string when no user is stored or the user has no key.
     */
    fun getUserKey() = getUser()?.userKey ?: ""

    /**
     * L'utilisateur actuel, s'il y en a un.
     */
    fun getUser(): FirstLeoUser? = localDataSource.getCurrentUser()


    /**
     * L'utilisateur actuel sous forme observable.
     */
    fun observeUser(): LiveData<FirstLeoUser?> = localDataSource.observeUser()


    /**
     * Save a client profile locally.

     */
    fun saveUser(client: FirstLeoUser) {
        localDataSource.saveUser(client)
    }

    /**
     * Fetch a client profile from the remote data source and save it locally.

     */
    fun fetchUser(): Single<FirstLeoUser> {
        // Each client received is saved locally.
        return remoteDataSource.getUser().doOnSuccess { client ->
            localDataSource.saveUser(client)
        }
    }

    fun updatePhone(phone: String?, token: String? = null): Single<Result<Unit>> {
        // Phone and token go through unchanged, null included; token is null unless given.
        return remoteDataSource.updatePhone(
            phone,
            token
        ).flatMap {
            // The profile is fetched only after a successful phone update; a failure skips the
            // fetch.
            if(it.isSuccess) {
                // Recharger le profil puis renvoyer le résultat de la connexion
                fetchUser().ignoreElement().toSingle { it }
            } else {
                Single.just(it)
            }
        }
    }
}
