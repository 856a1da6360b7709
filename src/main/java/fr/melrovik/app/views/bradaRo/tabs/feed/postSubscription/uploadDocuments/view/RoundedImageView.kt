/*
 * Image view that clips its drawing to a rectangle with rounded corners covering the whole view.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundedImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    companion object {
        private val TAG = RoundedImageView::class.java.simpleName
    }

    override fun onDraw(canvas: Canvas) {

        val clipPath = Path()
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // Radius 20 is in raw pixels, not density-scaled; clipping before super.onDraw cuts the
        // image itself.
        clipPath.addRoundRect(rect, 20f, 20f, Path.Direction.CW)
        canvas.clipPath(clipPath)

        super.onDraw(canvas)
    }
}
