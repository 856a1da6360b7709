/*
 * Builds a HouseOptionsDto from the last MelvaVel and SunroomGlassBreakage options; a missing
 * option gives 0 or false.
 */
package mapper2

import fr.melrovik.melrovikApi.frontOffice.models.HouseOptionsDto
import insurance.option.OfferOption
import insurance.option.OptionType

object HouseOptionsMapper {
  fun toHouseOptionsDto(fromList: List<OfferOption>): HouseOptionsDto =
    HouseOptionsDto(
      fromList.findLast { it.type == OptionType.MelvaVel }?.let {
        // An option that is switched off, or whose component value is null or not an Int, also
        // counts as 0.
        if (it.isOn) {
          it.component?.value as? Int ?: 0
        } else 0
      } ?: 0,
      fromList.findLast { it.type == OptionType.SunroomGlassBreakage }?.isOn ?: false
    )
}
