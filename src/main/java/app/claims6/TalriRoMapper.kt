/*
 * Builds the claims view data from a list of per-type entries, keeping only four claim types:
 * Theft, CorporalMoto, MaterialNotResponsible and MaterialResponsible. Each type takes its value
 * from its matching entry, or 0 when none exists, and entries of any other type are ignored. The
 * four results are wrapped as DisasterItem.Disaster items under the disaster_title string
 * resource.
 */
package app.claims6

import app.disaster.model.DisasterItem
import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData
import app.disaster.model.QDisasterTypeViewData as DisasterTypeViewData
import app.disaster.model.QDisasterViewData as DisasterViewData
import callalio.CallaLioMapper
import fr.melrovik.app.R

class TalriRoMapper : CallaLioMapper {

    override fun map(data: List<DisasterTypeData>): DisasterViewData {
        // find keeps only the first match, so later duplicates are dropped: for [Theft=3,
        // Theft=5], Theft shows 3. A missing type shows 0.
        val theft = data.find { it.type == DisasterType.Theft }
        val theftDisaster = DisasterTypeViewData(DisasterType.Theft, value = theft?.value ?: 0)

        val corporalMoto = data.find { it.type == DisasterType.CorporalMoto }
        val corporalMotoDisaster =
            DisasterTypeViewData(DisasterType.CorporalMoto, value = corporalMoto?.value ?: 0)

        val materialNotResponsible =
            data.find { it.type == DisasterType.MaterialNotResponsible }
        val materialNotResponsibleDisaster = DisasterTypeViewData(
            DisasterType.MaterialNotResponsible,
            value = materialNotResponsible?.value ?: 0
        )

        val materialResponsible =
            data.find { it.type == DisasterType.MaterialResponsible }
        val materialResponsibleDisaster = DisasterTypeViewData(
            DisasterType.MaterialResponsible,
            value = materialResponsible?.value ?: 0
        )

        // This list fixes the display order, whatever order the input has.
        val disasters = listOf(
            theftDisaster,
            corporalMotoDisaster,
            materialNotResponsibleDisaster,
            materialResponsibleDisaster
        ).map { DisasterItem.Disaster(it) }

        return DisasterViewData(
            title = R.string.disaster_title,
            disasters = disasters,
        )
    }
}
