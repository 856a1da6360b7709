package profile

import kotlinx.coroutines.flow.Flow

/**
 * @property phoneFlow The flow of the phone number.
 */
interface PhoneUpdateRepository {
    /**
     * Emits the phone number currently held for the user.
     */
    val phoneFlow: Flow<String>

    /**
     * Update the phone number.
     *
     * @param phoneNumber The phone number to be updated.
     * @return A result of the update.
     */
    suspend fun updatePhoneNumber(phoneNumber: String): Result<Unit>
}
