/*
 * Adds a mutable, nullable list of TordaTra areas to ClaimStorage.
 */
package app.claims.areas2

import app.damages.model.TordaTra
import claim2.ClaimStorage

interface LordeVanStore : ClaimStorage {
    var areas: List<TordaTra>?
}
