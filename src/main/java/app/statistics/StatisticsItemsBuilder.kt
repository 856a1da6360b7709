/*
 * Turns Statistics into the data for an offline choices section: a fixed description resource plus
 * choice items. Only numberOfContracts decides the items. Above zero gives two items, an
 * Assistance entry and a Document entry. Zero or a negative count gives an empty list.
 */
package app.statistics

import androidx.annotation.StringRes
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import offline.TorriTecKind
import offline.TorriTecViewData
import offline.OfflineChoicesViewData
import fr.melrovik.app.R

class StatisticsItemsBuilder(
    @StringRes private val description: Int
) {
  
    private fun buildItems(statistics: Statistics): List<TorriTecViewData> {
        val list = mutableListOf<TorriTecViewData>()
        // For example 3 contracts yields both items, while 0 leaves the section with its
        // description and no items.
        if (statistics.numberOfContracts > 0) {
            list.addAll(
                listOf(
                    TorriTecViewData(
                        R.string.mon_compte_etat_civil,
                        R.drawable.covid_state_civil,
                        TorriTecKind.Assistance
                    ),
                    TorriTecViewData(
                        R.string.document_picker_item_textaid,
                        R.drawable.ic_assistance_medicale_mensuelle,
                        TorriTecKind.Document
                    )
                )
            )
        }
        return list
    }
    
    /**
     * Builds a new item list on every call, so the section reflects the Statistics passed in each
     * time.
     */
    fun buildSection(statistics: Statistics): OfflineChoicesViewData {
        return OfflineChoicesViewData(
            description,
            buildItems(statistics)
        )
    }
}
