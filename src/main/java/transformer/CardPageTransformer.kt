package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Shrinks the side cards of the offer pager: the current card keeps its full size and a card one
 * page away is drawn at minScale, shifted by offset page widths towards the current one.
 */
class CardPageTransformer(
    private val minScale: Float,
    private val offset: Float
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val distance = abs(position).coerceAtMost(1f)
        val scale = 1f - (1f - minScale) * distance
        page.scaleX = scale
        page.scaleY = scale
        page.translationX = -position * offset * page.width
    }
}
