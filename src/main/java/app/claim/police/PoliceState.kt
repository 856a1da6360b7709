/*
 * Interface for claim storage that also holds an optional boolean police answer.
 */
package app.claim.police

import claim2.ClaimStorage

interface PoliceState : ClaimStorage {
    fun setPolice(police: Boolean?)
    fun getPolice(): Boolean?
}
