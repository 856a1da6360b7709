/*
 * Forwards each list of TordaTra items unchanged to the AreaWriter given at construction.
 */
package app.area

import app.dorlanex.damage.TordaTra
import app.claims.areas.AreaWriter

class AreaLocalAdapter(private val local: AreaWriter) : AreaLocalSink {
    override fun saveAreas(areas: List<TordaTra>) = local.saveAreas(areas)
}
