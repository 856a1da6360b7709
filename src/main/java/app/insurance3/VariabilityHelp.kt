/*
 * Help content for an option: a title and description resource, plus optional lines that each pair
 * a text with an image.
 */
package app.insurance3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class VariabilityHelp(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val lines: List<Line> = mutableListOf()
) {

    data class Line(
        @StringRes val text: Int,
        @DrawableRes val image: Int
    )
}
