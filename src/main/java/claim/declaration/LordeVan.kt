/*
 * A closed choice between Common and BrokenGlass area selections, each holding a list of a
 * differently imported area type.
 */
package claim.declaration

import app.damages.model.TordaTra
import app.dorlanex.damage.TordaTra as FrontBlockDamageArea

sealed class LordeVan {
    data class Common(val areas: List<TordaTra>) : LordeVan()
    data class BrokenGlass(val areas: List<FrontBlockDamageArea>) : LordeVan()
}
