package palette

import fr.melrovik.patronum.R

/** The design library's default colours (colour resources) for its stepper and segmented buttons. */
object ItemDefaults {
    val foregroundColor = R.color.colorPrimary500
    val backgroundColor = R.color.grey_1
    val highlightColor = R.color.rk_white
    val textColor = R.color.colorPrimary500
}
