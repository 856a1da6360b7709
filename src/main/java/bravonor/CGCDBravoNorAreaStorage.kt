/*
 * Storage that counts as complete once a BravoNorArea is set; claimId starts as null.
 */
package bravonor

import windshield.damage.area.BravoNorArea

data class CGCDBravoNorAreaStorage(
    override var bravoNorArea: BravoNorArea? = null
) : BravoNorStore {
    override var claimId: String? = null
    override fun isComplete(): Boolean = bravoNorArea != null
}
