/*
 * Builds the motorbike claim-history view from claim counts keyed by type. Four fixed types are
 * looked up, any missing type defaults to zero, and each is wrapped as a DisasterItem.Disaster
 * under a title; no subtitle argument is passed.
 */
package insurance.moto.claims

import app.disaster.model.DisasterItem
import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData
import app.disaster.model.QDisasterTypeViewData as DisasterTypeViewData
import app.disaster.model.QDisasterViewData as DisasterViewData
import callalio.CallaLioMapper
import fr.melrovik.app.R

class MotoClaimsMapper : CallaLioMapper {
    /**
     * The result always has exactly four entries. For a duplicated type, the first match wins, and
     * types outside these four are ignored. For example, input [CorporalMoto=1, HousingTheft=3]
     * gives 1 for corporal and zero for the other three.
     */
    override fun map(data: List<DisasterTypeData>): DisasterViewData {
        val corporalMoto =
            DisasterTypeViewData(
                type = DisasterType.CorporalMoto,
                value = data.firstOrNull { it.type == DisasterType.CorporalMoto }?.value ?: 0,
            )

        val responsibleWithGlassBreakage =
            DisasterTypeViewData(
                type = DisasterType.MaterialResponsibleWithGlassBreakage,
                value =
                    data.firstOrNull { it.type == DisasterType.MaterialResponsibleWithGlassBreakage }?.value
                        ?: 0,
            )

        val notResponsibleWithGlassBreakage =
            DisasterTypeViewData(
                type = DisasterType.MaterialNotResponsibleWithGlassBreakage,
                value =
                    data.firstOrNull { it.type == DisasterType.MaterialNotResponsibleWithGlassBreakage }?.value
                        ?: 0,
            )

        val theft =
            DisasterTypeViewData(
                type = DisasterType.Theft,
                value = data.firstOrNull { it.type == DisasterType.Theft }?.value ?: 0,
            )

        // This order differs from the order of the declarations above. Theft comes first, and
        // not-responsible glass breakage precedes responsible, which fixes the order of the
        // returned entries.
        val disasters =
            listOf(
                theft,
                corporalMoto,
                notResponsibleWithGlassBreakage,
                responsibleWithGlassBreakage,
            )

        // Only a title is supplied here, while the housing mapper also passes a subtitle.
        return DisasterViewData(
            title = R.string.heading_claim_history,
            disasters =
                disasters.map {
                    DisasterItem.Disaster(
                        disaster = it,
                    )
                },
        )
    }
}
