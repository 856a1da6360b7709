/*
 * Draws a dim layer over the whole view with one clear hole shaped like a target view.
 * setTutorialInfo stores the target's information and a rectangle, then invalidates the view.
 * onDraw first paints an alpha-only snapshot of the target view into that rectangle. It then fills
 * the view with the dim color using SRC_OUT, which keeps the dim color only where nothing has been
 * painted yet.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.tutorial

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.guarantee.GuarantyTutorialInformation
import fr.melrovik.app.R

class OfferDetailTutorialBackgroundView : View {

    private var tutorialInformation: GuarantyTutorialInformation? = null

    private var maskRect: Rect? = null

    // Fills the whole view with the dim color, except where the mask has already been drawn
    private fun drawDimOverlay(canvas: Canvas) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.save()
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = ContextCompat.getColor(context, R.color.dim_overlay)
        // The view is drawn into a hardware layer, so the SRC_OUT step below mixes with this
        // view's own pixels (the snapshot drawn just before) and not with what lies behind the
        // view.
        setLayerType(LAYER_TYPE_HARDWARE, paint)
        // With SRC_OUT the result alpha is the dim alpha times one minus the existing alpha. Where
        // the snapshot is fully opaque the pixel becomes transparent, and where nothing was drawn
        // it gets the full dim color.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        canvas.drawRect(
            RectF(
                0f,
                0f,
                width.toFloat(),
                height.toFloat()
            ),
            paint
        )
        paint.xfermode = null
        canvas.restore()
    }

    private fun init() {

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun drawTutorialMask(canvas: Canvas) {
        // If the info, a non-empty snapshot or the rect is missing, no mask is drawn and the
        // overlay covers everything with no hole.
        val tuto = tutorialInformation ?: return

        val maskBitmap = captureViewBitmap(tuto.view) ?: return
        val rect = maskRect ?: return

        canvas.save()

        // The snapshot is scaled to fill the rect exactly as given.
        canvas.drawBitmap(maskBitmap, null, rect, null)

        canvas.restore()
    }

    /**
     * ALPHA_8 keeps only the alpha of what the view draws, so only its shape reaches the mask. The
     * method returns null for zero width or height, and it makes a new bitmap on each call, which
     * means on each onDraw.
     */
    private fun captureViewBitmap(view: View): Bitmap? {
        var target: Bitmap? = null
        if (view.width != 0 && view.height != 0) {
            target = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ALPHA_8)
            val canvas = Canvas(target)
            view.draw(canvas)
        }
        return target
    }

    fun setTutorialInfo(
        guarantyInformation: GuarantyTutorialInformation?,
        maskRect: Rect?
    ) {
        tutorialInformation = guarantyInformation
        this.maskRect = maskRect

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The order matters: the mask must already be on the canvas when the overlay is drawn,
        // because SRC_OUT reads it.
        drawTutorialMask(canvas)
        drawDimOverlay(canvas)
    }
}
