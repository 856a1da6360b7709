/*
 * Suspending contract for checking eligibility and deleting the account, both returning Result.
 */
package app.profile.deletion

interface DeletionRepository {
  suspend fun isProfileAllowedToDeleteHisAccount(): Result<Boolean>
  suspend fun deleteAccount(): Result<Boolean>
}
