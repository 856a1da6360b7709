package app.claim.police

import claim.declaration2.ClaimStorage

/**
 * Nullable so the answer can stay unset, separate from true or false.
 */
interface PoliceState : ClaimStorage {
    fun setPolice(police: Boolean?)
    fun getPolice(): Boolean?
}
