/*
 * Contract for a suspending phone number update whose outcome comes back as a Result.
 */
package user.phone

import kotlin.Unit

interface UserPhoneDataSource {
    suspend fun updatePhoneNumber(phoneNumber: String): Result<Unit>
}
