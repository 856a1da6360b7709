package beneficiary

import fr.melrovik.app.R

/**
 * The texts the beneficiary screens share with the rest of the app (string resources).
 */
object CommonStrings {
    val forbidden_title = R.string.forbidden_title
}
