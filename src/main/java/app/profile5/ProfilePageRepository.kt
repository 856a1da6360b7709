/*
 * Page observation reads only the local flow, while signOut runs remote logout, then resets the
 * user key holder, then cleans user data, in that order.
 */
package app.profile5

import app.userkey.UserKeyHolder
import auth.usecase.CleanUserUseCase
import app.beneficiary.Beneficiary
import kotlinx.coroutines.flow.Flow as Flow2
import local2.ContractLocalDataSource

class ProfilePageRepository(
    private val remoteDataSource: ProfileRemoteDataSource,
    private val localDataSource: ProfileLocalDataSource,
    private val cleanUserUseCase: CleanUserUseCase,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val userMode: UserKeyHolder
) {
    fun observePages(): Flow2<List<Beneficiary>> {
        return localDataSource.observePages()
    }

    /**
     * Always returns success, because the remote call's Result is ignored.
     */
    suspend fun signOut(): Result<Unit> {
        remoteDataSource.signOut()
        userMode.resetToRightless()
        cleanUserUseCase.cleanUser(false)
        return Result.success(Unit)
    }
}
