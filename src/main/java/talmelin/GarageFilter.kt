/*
 * Enumerates three filter values, with All declared first at ordinal zero.
 */
package talmelin

enum class GarageFilter {
    All,
    Repairer,
    BrokenGlass,
}
