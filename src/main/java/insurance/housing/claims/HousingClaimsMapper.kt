/*
 * Turns a list of claim counts keyed by disaster type into the housing claim-history view. Five
 * fixed housing types are looked up, and any type missing from the input gets a value of zero.
 * Each value is wrapped as a DisasterItem.Disaster, and the list is returned with a title and a
 * three-year subtitle.
 */
package insurance.housing.claims

import app.disaster.model.DisasterItem
import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData
import app.disaster.model.QDisasterTypeViewData as DisasterTypeViewData
import app.disaster.model.QDisasterViewData as DisasterViewData
import callalio.CallaLioMapper
import fr.melrovik.app.R

class HousingClaimsMapper : CallaLioMapper {
    /**
     * The result always has exactly five entries, whatever the input holds. If a type appears
     * twice, firstOrNull keeps the first match. Types outside these five are ignored. For example,
     * input [HousingFire=2, HousingFire=5, Theft=1] gives fire 2 and zero for the other four,
     * because Theft is not HousingTheft.
     */
    override fun map(data: List<DisasterTypeData>): DisasterViewData {
        val waterDamage =
            DisasterTypeViewData(
                type = DisasterType.HousingWaterDamage,
                value = data.firstOrNull { it.type == DisasterType.HousingWaterDamage }?.value ?: 0,
            )

        val fire =
            DisasterTypeViewData(
                type = DisasterType.HousingFire,
                value = data.firstOrNull { it.type == DisasterType.HousingFire }?.value ?: 0,
            )

        val theft =
            DisasterTypeViewData(
                type = DisasterType.HousingTheft,
                value = data.firstOrNull { it.type == DisasterType.HousingTheft }?.value ?: 0,
            )

        val climaticEvent =
            DisasterTypeViewData(
                type = DisasterType.HousingClimaticEvent,
                value = data.firstOrNull { it.type == DisasterType.HousingClimaticEvent }?.value ?: 0,
            )

        val civilLiability =
            DisasterTypeViewData(
                type = DisasterType.HousingCivilLiability,
                value = data.firstOrNull { it.type == DisasterType.HousingCivilLiability }?.value ?: 0,
            )

        // The order of this list sets the order of the disasters in the returned view data.
        val disasters =
            listOf(
                waterDamage,
                fire,
                theft,
                climaticEvent,
                civilLiability,
            )

        return DisasterViewData(
            title = R.string.heading_housing_claim_history,
            subtitle = R.string.last_3_years,
            disasters =
                disasters.map {
                    // Each typed value is wrapped so it fits the DisasterItem list that
                    // DisasterViewData expects.
                    DisasterItem.Disaster(
                        disaster = it,
                    )
                },
        )
    }
}
