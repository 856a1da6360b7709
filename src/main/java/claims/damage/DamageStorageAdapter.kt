/*
 * Copies both damage flags onto the damages access object, and each call replaces the earlier
 * values.
 */
package claims.damage

import app.damages.DamagesAccess

class DamageStorageAdapter(private val storage: DamagesAccess) : DamageReporter {

    override fun reportDamages(otherDamages: Boolean, theft: Boolean) {
        storage.apply {
            this.otherDamages = otherDamages
            this.theft = theft
        }
    }
}
