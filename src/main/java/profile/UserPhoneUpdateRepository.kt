/*
 * Changes the user's phone number. It checks the number, converts it to E.164, and skips the call
 * when it equals the current value. Otherwise it sends it to the remote source and, on success,
 * writes it into the locally stored user.
 */
package profile

import app.phone2.PhoneRegionFormatter
import app.phone2.PhoneValidator
import app.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import user.phone.UserPhoneDataSource

/**
 * @property phoneFlow The flow of the phone number.
 */
class UserPhoneUpdateRepository(
    override val phoneFlow: Flow<String>,
    private val profileRepository: UserRepository,
    private val phoneNumberValidator: PhoneValidator,
    private val phoneNumberFormatter: PhoneRegionFormatter,
    private val remote: UserPhoneDataSource,
) : PhoneUpdateRepository {

    /**
     * Update the phone number.
     *
     * @param phoneNumber The phone number to be updated.
     * @return A result of the update.
     */
    override suspend fun updatePhoneNumber(phoneNumber: String): Result<Unit> {

        val isValid = phoneNumberValidator.isValid(
            phoneNumber,
            true
        )
        if (!isValid) return Result.failure(IllegalStateException("Phone number format error"))

        val phoneNumberFormatted =
            phoneNumberFormatter.formatNumberToE164(phoneNumber)

        val currentPhone = phoneFlow.first()
        // phoneFlow.first() suspends until the flow emits, and the comparison uses the formatted
        // number, so an unchanged number returns success without a remote call.
        if (currentPhone == phoneNumberFormatted) return Result.success(Unit)

        val result = remote.updatePhoneNumber(phoneNumberFormatted)
        // The local copy changes only after the remote update succeeds; with no stored user, the
        // remote result is still returned as is.
        if (result.isSuccess) {
            val localUser = profileRepository.getUser()
            localUser?.let {
                localUser.mobilenumber = phoneNumberFormatted
                profileRepository.saveUser(localUser)
            }

        }

        return result
    }
}
