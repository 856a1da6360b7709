/*
 * Maps a list of Environment values to display rows, one row per input in the same order. Each row
 * has a lowercased title and an optional subtitle tag.
 */
package environment

import environment2.Environment
import environment2.Environment.*

object EnvironmentChoiceMapper {

    // The when has no else branch, so it must cover every Environment case, and a new case needs a
    // branch here. A null result means the row shows no subtitle.
    private fun getEnvironmentTag(environmentType: Environment): String? {
        return when (environmentType) {
            Integration -> null
            Preprod -> null
            Prod -> null
            Marco -> "Paul 🤖"
            Sanji -> "Louis B. 🐬"
            Luffy -> "Karim 🐉"
            Shanks -> "Kevin 🎸"
            Usopp -> "Simon 🏀"
            Nami -> "Chloé"
            Oden -> "Julien"
            Roger -> "Nicolas"
            Franky -> "Olivier"
            Yamato -> "Camille"
            Zorro -> "Yanis 🤴"
            Cotton -> null
            Seira -> "Rémi"
            Chopper -> "Hugo"
            Camie -> null
            Caribou -> "Bastien"
            Brook -> "Victor 🍺"
            Jimbei -> null
            Hogback -> "Lucas/Max 🥷"
            Monet -> "Mathis"
        }
    }

    fun toChoices(environmentTypes: List<Environment>): List<EnvironmentViewData> {
        return environmentTypes.map { environmentType ->
            val title = environmentType.toString().lowercase()
            val subTitle = getEnvironmentTag(environmentType)

            EnvironmentViewData(
                environmentType = environmentType,
                title = title,
                subTitle = subTitle
            )
        }
    }

}
