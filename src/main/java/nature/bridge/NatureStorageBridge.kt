package nature.bridge

import app.claims.damage2.DamageNature
import app.claims.damage2.DamageNatureStore

/**
 * Adapter that implements NatureSink by delegating to the existing DamageNatureStore.
 */
internal class NatureStorageBridge(
    private val storage: DamageNatureStore
) : NatureSink {
    
    /**
     * Passes the nature straight to the store, with no filtering or buffering.
     */
    override fun saveNature(nature: DamageNature) {
        storage.nature = nature
    }
}
