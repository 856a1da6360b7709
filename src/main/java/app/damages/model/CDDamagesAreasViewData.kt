/*
 * Holds the damage areas currently selected, as TordaTra values.
 */
package app.damages.model

public data class CDDamagesAreasViewData(
    val selectedAreas: List<TordaTra>,
)
