package claims3

import app.disaster.model.DisasterItem
import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData
import app.disaster.model.QDisasterTypeViewData as DisasterTypeViewData
import app.disaster.model.QDisasterViewData as DisasterViewData
import fr.melrovik.app.R
import callalio.CallaLioMapper

/**
 * Builds the car claims recap as three fixed groups. Every listed type appears even when absent
 * from data, with amount 0.
 */
class CarClaimsSectionMapper : CallaLioMapper {

  /**
   * Only the first entry per type is read: [Theft=2, Theft=5] gives Theft 2. Types in data that no
   * group lists are dropped.
   */
  override fun map(data: List<DisasterTypeData>) : DisasterViewData {
    // Declared count for the given type, 0 when the type is missing or has no value
    fun valueFor(type: DisasterType) = data.firstOrNull { it.type == type }?.value ?: 0

    val materialGroup =
      DisasterItem.DisasterGroup(
        titleId = R.string.disastersClaimsTooltipMaterialTitle,
        recapItems =
          listOf(
            DisasterTypeViewData(
              disasterType = DisasterType.MaterialCarResponsible,
              disasterAmount = valueFor(DisasterType.MaterialCarResponsible)
            ),
            DisasterTypeViewData(
              disasterType = DisasterType.MaterialCarNotResponsible,
              disasterAmount = valueFor(DisasterType.MaterialCarNotResponsible)
            )
          )
      )

    val corporalGroup =
      DisasterItem.DisasterGroup(
        titleId = R.string.disastersClaimsTooltipCorporeal,
        recapItems =
          listOf(
            DisasterTypeViewData(
              disasterType = DisasterType.CorporalCarResponsible,
              disasterAmount = valueFor(DisasterType.CorporalCarResponsible)
            ),
            DisasterTypeViewData(
              disasterType = DisasterType.CorporalCarNotResponsible,
              disasterAmount = valueFor(DisasterType.CorporalCarNotResponsible)
            )
          )
      )

    val otherGroup =
      DisasterItem.DisasterGroup(
        titleId = R.string.disastersClaimsTooltipOther,
        recapItems =
          listOf(
            DisasterTypeViewData(
              disasterType = DisasterType.GlassBreakage,
              disasterAmount = valueFor(DisasterType.GlassBreakage)
            ),
            DisasterTypeViewData(
              disasterType = DisasterType.Theft,
              disasterAmount = valueFor(DisasterType.Theft)
            ),
            DisasterTypeViewData(
              disasterType = DisasterType.Fire,
              disasterAmount = valueFor(DisasterType.Fire)
            ),
            DisasterTypeViewData(
              disasterType = DisasterType.CarOtherDamage,
              disasterAmount = valueFor(DisasterType.CarOtherDamage)
            )
          )
      )

    // List order is the group order: material, corporal, then other.
    return DisasterViewData(
      title = R.string.disastersClaimsTitle,
      disasters = listOf(materialGroup, corporalGroup, otherGroup)
    )
  }
}
