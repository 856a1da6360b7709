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

    private fun toItem(type: AssistanceType): AssistanceTypeChoiceItem =
        logoAndName(type).let { (logo, name) -> AssistanceTypeChoiceItem(logo, name, type) }

    /**
     * The logo and the name of the type's assister: the one table that the choice screen and the
     * assistance dispatcher both read.
     */
    fun logoAndName(type: AssistanceType): Pair<Int, Int> = when (type) {
        AssistanceType.CarAxaAssistance0km,
        AssistanceType.CarAxaAssistance50km,
        AssistanceType.CarAxaElectricityAssistanceKm0,
        AssistanceType.CarAxaElectricityAssistanceKm50 ->
            R.drawable.ic_axa to R.string.assistance_card_title_axa

        AssistanceType.CarFentaRen,
        AssistanceType.HouseFentaRen ->
            R.drawable.ic_europ_assistance to R.string.assistance_card_title_europ_assistance

        AssistanceType.CarMondialAssistance0km,
        AssistanceType.CarMondialAssistance50km,
        AssistanceType.MotoMondialAssistance,
        AssistanceType.CycloMondialAssistance ->
            R.drawable.ic_mondial_assistance to R.string.assistance_card_title_mondial_assistance
    }
}
