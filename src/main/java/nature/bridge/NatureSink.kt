package nature.bridge

import app.claims.damage2.DamageNature

/**
 * A sink for persisting damage nature selection.
 */
interface NatureSink {
    /**
     * Saves the selected nature.
     */
    fun saveNature(nature: DamageNature)
}
