package palette

import fr.melrovik.patronum.R

/**
 * The design library's default colours (colour resources) for its stepper, segmented buttons,
 * text fields and month picker.
 */
object ItemDefaults {
    val foregroundColor = R.color.colorPrimary500
    val backgroundColor = R.color.grey_1
    val highlightColor = R.color.rk_white
    val textColor = R.color.colorPrimary500
    val imageColor = R.color.colorPrimary500
    val selectorColor = R.color.rk_white
    val error = R.color.red_text
    val hint = R.color.grey_1
    val title = R.color.dark_text
    val background = R.color.white
    val mainContainerBackground = R.color.white
    val pickerContainerBackground = R.color.grey_1
}
