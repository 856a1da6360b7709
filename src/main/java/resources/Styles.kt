package resources

import fr.melrovik.patronum.R

/** The design library's styles. */
object Styles {
    val defaultStyle = R.style.PatronumEditText
}
