/*
 * Declares the single operation for saving a damage nature, with no result.
 */
package local.nature

import app.claims.damage2.DamageNature

interface NatureDataSource {
    fun saveNature(nature: DamageNature)
}
