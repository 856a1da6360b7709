/*
 * Clips the drawing of its children to the shape of a drawable. Setting drawableMask draws that
 * drawable into a bitmap the size of the measured view, and onSizeChanged rebuilds the bitmap
 * whenever the size changes. After the children draw, dispatchDraw composites the bitmap over them
 * with xferMode, which defaults to DST_IN and keeps child pixels only where the mask is opaque.
 */
package fr.melrovik.dissendium.dialog.bottomSheet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

class MaskableFrameLayout(
    context: Context,
    attr: AttributeSet
) : FrameLayout(context, attr) {
    private var maskBitmap: Bitmap? = null
    var drawableMask: Drawable? = null
        set(value) {
            field = value
            if (value != null) {
                maskBitmap = createMaskBitmap(value)
                invalidate()
            } else {
                maskBitmap = null
                invalidate()
            }
        }

    var xferMode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        initPaint()
    }

    private fun initPaint() {
        paint.isAntiAlias = true
    }

    private fun createMaskBitmap(drawable: Drawable?): Bitmap? {
        return drawable?.let {
            // Before the first measure there is no size, so no bitmap is made; onSizeChanged
            // creates it later from the stored drawable.
            if (measuredWidth <= 0 || measuredHeight <= 0) {
                null
            } else {
                Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888).also { bitmap ->
                    val canvas = Canvas(bitmap)
                    it.setBounds(0, 0, measuredWidth, measuredHeight)
                    it.draw(canvas)
                }
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        maskBitmap?.let { mask ->
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            paint.xfermode = xferMode
            // Drawn at the origin to match the bounds given to the drawable when the bitmap was
            // made.
            canvas.drawBitmap(mask, 0f, 0f, paint)
            // Clearing the xfermode stops the shared paint from carrying the blend mode into later
            // draws.
            paint.xfermode = null
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        maskBitmap = createMaskBitmap(drawableMask)
    }
}
