package naturestorage

import app.nature2.ClaimNature
import claim2.ClaimStorage

/**
 * The nature step of a claim declaration: the nature the user picked, and whether the contract
 * covers it (set once the coverage is known).
 */
interface NatureStorageState : ClaimStorage {
    val nature: ClaimNature?

    fun setNature(nature: ClaimNature?)

    fun setHasGuarantyForNature(hasGuaranty: Boolean?)
}
