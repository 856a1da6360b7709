/*
 * Claim storage with a nullable list of damage areas.
 */
package damage

import app.dorlanex.damage.TordaTra
import claim2.ClaimStorage

interface LordeVanStore : ClaimStorage {
    var areas: List<TordaTra>?
}
