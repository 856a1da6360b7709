package resources

import fr.melrovik.patronum.R

/** The design library's default colours (colour resources) for its text fields. */
object ItemDefaults {
    val error = R.color.red_text
    val hint = R.color.grey_1
    val title = R.color.dark_text
    val background = R.color.white
}
