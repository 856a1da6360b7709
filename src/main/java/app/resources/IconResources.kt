package app.resources

import fr.melrovik.app.R

/**
 * The font and icon resources that the design system draws with.
 */
object IconResources {
    val brand = R.font.avertastd_extrabold
    val emphasis = R.font.rubik_semi_bold
    val plain = R.font.rubik_regular
}
