/*
 * Single-method fun interface receiving a list of TordaTra items, so a lambda can implement it.
 */
package app.area

import app.dorlanex.damage.TordaTra

fun interface AreaLocalSink {
    fun saveAreas(areas: List<TordaTra>)
}
