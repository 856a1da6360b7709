package assistance4

import app.assistance11.AssistanceType
import fr.melrovik.app.R

/**
 * Builds the choice screen from the assistance types, in their given order. Each type shows the
 * logo and name of its assister, as the assistance dispatcher does.
 */
object AssistanceTypeChoiceMapper {

    fun toChoices(title: Int, assistanceTypes: List<AssistanceType>): AssistanceTypeChoice =
        AssistanceTypeChoice(title, assistanceTypes.map(::toItem))

    private fun toItem(type: AssistanceType): AssistanceTypeChoiceItem = when (type) {
        AssistanceType.CarAxaAssistance0km,
        AssistanceType.CarAxaAssistance50km,
        AssistanceType.CarAxaElectricityAssistanceKm0,
        AssistanceType.CarAxaElectricityAssistanceKm50 ->
            AssistanceTypeChoiceItem(R.drawable.ic_axa, R.string.assistance_card_title_axa, type)

        AssistanceType.CarFentaRen,
        AssistanceType.HouseFentaRen -> AssistanceTypeChoiceItem(
            R.drawable.ic_europ_assistance,
            R.string.assistance_card_title_europ_assistance,
            type
        )

        AssistanceType.CarMondialAssistance0km,
        AssistanceType.CarMondialAssistance50km,
        AssistanceType.MotoMondialAssistance,
        AssistanceType.CycloMondialAssistance -> AssistanceTypeChoiceItem(
            R.drawable.ic_mondial_assistance,
            R.string.assistance_card_title_mondial_assistance,
            type
        )
    }
}
