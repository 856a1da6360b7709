/*
 * Builds the car claims view data from a flat list of declared counts. Each known DisasterType is
 * looked up in the input and placed in one of three titled groups (material, corporal, other), in
 * a fixed order. Types missing from the input still appear with 0, and input entries of types not
 * listed here are dropped.
 */
package claims3

import app.disaster.model.DisasterItem
import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData
import app.disaster.model.QDisasterTypeViewData as DisasterTypeViewData
import app.disaster.model.QDisasterViewData as DisasterViewData
import fr.melrovik.app.R
import callalio.CallaLioMapper

class CarClaimsSectionMapper : CallaLioMapper {

  /**
   * With duplicate entries for a type, only the first counts: Theft=2 followed by Theft=5 gives
   * Theft a value of 2.
   */
  override fun map(data: List<DisasterTypeData>) : DisasterViewData {
    // Declared count for the given type, 0 when the type is missing or has no value
    fun valueFor(type: DisasterType) = data.firstOrNull { it.type == type }?.value ?: 0

    // Responsible comes before NotResponsible here and in the corporal group, so the display order
    // is set by these lists.
    val materialGroup =
      DisasterItem.DisasterGroup(
        titleResId = R.string.disastersClaimsTooltipMaterialTitle,
        disasters =
          listOf(
            DisasterTypeViewData(
              type = DisasterType.MaterialCarResponsible,
              value = valueFor(DisasterType.MaterialCarResponsible)
            ),
            DisasterTypeViewData(
              type = DisasterType.MaterialCarNotResponsible,
              value = valueFor(DisasterType.MaterialCarNotResponsible)
            )
          )
      )

    val corporalGroup =
      DisasterItem.DisasterGroup(
        titleResId = R.string.disastersClaimsTooltipCorporeal,
        disasters =
          listOf(
            DisasterTypeViewData(
              type = DisasterType.CorporalCarResponsible,
              value = valueFor(DisasterType.CorporalCarResponsible)
            ),
            DisasterTypeViewData(
              type = DisasterType.CorporalCarNotResponsible,
              value = valueFor(DisasterType.CorporalCarNotResponsible)
            )
          )
      )

    // A type shows up in the result only if it is listed in one of these groups.
    val otherGroup =
      DisasterItem.DisasterGroup(
        titleResId = R.string.disastersClaimsTooltipOther,
        disasters =
          listOf(
            DisasterTypeViewData(
              type = DisasterType.GlassBreakage,
              value = valueFor(DisasterType.GlassBreakage)
            ),
            DisasterTypeViewData(
              type = DisasterType.Theft,
              value = valueFor(DisasterType.Theft)
            ),
            DisasterTypeViewData(
              type = DisasterType.Fire,
              value = valueFor(DisasterType.Fire)
            ),
            DisasterTypeViewData(
              type = DisasterType.CarOtherDamage,
              value = valueFor(DisasterType.CarOtherDamage)
            )
          )
      )

    // The groups are returned in material, corporal, other order.
    return DisasterViewData(
      title = R.string.disastersClaimsTitle,
      disasters = listOf(materialGroup, corporalGroup, otherGroup)
    )
  }
}
