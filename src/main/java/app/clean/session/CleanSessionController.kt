/*
 * Clears the session by resetting the user key holder to rightless first, then asking the use case
 * to clean the user with false.
 */
package app.clean.session

import app.userkey.UserKeyHolder
import auth.usecase.CleanUserUseCase

class CleanSessionController(
    private val cleanUseCase: CleanUserUseCase,
    private val userMode: UserKeyHolder
) {
    fun clean() {
        userMode.resetToRightless()
        cleanUseCase.cleanUser(false)
    }
}
