/*
 * Wraps the composable showRecommendedBadge in a classic Android view, so the badge can be placed
 * in XML layouts.
 */
package fr.melrovik.app.views.common.offerCard.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import app.ui.badge.showRecommendedBadge

class OfferRecommendedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractComposeView(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        showRecommendedBadge()
    }
}
