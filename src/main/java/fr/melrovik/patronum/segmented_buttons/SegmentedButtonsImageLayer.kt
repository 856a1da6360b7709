/*
 * Draws the item icons of a segmented control, then recolors the icon pixels that fall under a
 * highlighted area. onDraw first draws each ImageItem's icon, centered and clamped inside its item
 * slot. It then takes the rectangle from setBounds and shapes it with the preferred shape. For
 * each overlapping item, it draws a solid rectangle in that item's selected color using SRC_IN.
 * The layout of item slots always uses the Rectangle shape. setItems, setBounds and preferences
 * all invalidate the view.
 */
package fr.melrovik.patronum.segmented_buttons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import palette.ItemDefaults
import utils.DimensionUtils

class SegmentedButtonsImageLayer(context: Context, attrs: AttributeSet): View(context, attrs) {
    var preferences: SegmentedButtonsView.SegmentedButtonsPreferences? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Items in display order; each index maps to one equal slot from SegmentShapes.itemRect.
     */
    private var items: List<SegmentedButtonsView.SegmentedButtonsItem> = ArrayList()
    /**
     * Highlighted area, in this view's coordinates; when null, only the plain icons are drawn.
     */
    private var bounds: RectF? = null

    object Defaults {
        var iconSize = 35f
        var iconColor = ItemDefaults.imageColor
    }

    init {
        initLayer()
    }

    /**
     * selectedColor is a color resource id. The bitmap size comes from the float width and height
     * truncated to Int, so a 120.7 × 40.2 rectangle gives a 120 × 40 bitmap filled entirely with
     * that color.
     */
    private fun createColoredBitmap(src: RectF, selectedColor: Int): Bitmap? {
        val width = src.width().toInt()
        val height = src.height().toInt()

        // A rectangle under one pixel in either direction truncates to 0, and createBitmap cannot
        // take that, so null is returned instead.
        if (width != 0 && height != 0) {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL_AND_STROKE
                color = ContextCompat.getColor(context, selectedColor)
            }.let { paint ->
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                Canvas(bitmap).also { destCanvas ->
                    destCanvas.drawRect(RectF(0f, 0f, src.width(), src.height()), paint)
                    return bitmap
                }
            }
        }

        return null
    }

    // Builds, for each item overlapped by src, a plain bitmap in the item's selected color
    private fun buildItemLayers(src: RectF): MutableList<Pair<Bitmap, RectF>> =
        mutableListOf<Pair<Bitmap, RectF>>().also { layers ->
        for (index in items.indices) {
            // Slots use Rectangle regardless of the preferred shape, so they line up with the icon
            // slots from drawItems.
            SegmentShapes
                .itemRect(items.size, width.toFloat(), height.toFloat(),
                    index, SegmentedButtonsView.SegmentedButtonsShape.Rectangle)?.let { itemRect ->
                if(itemRect.intersect(src)) {
                    (if (itemRect.left < src.left) { RectF(src.left, src.top, itemRect.right, src.bottom) }
                    else { RectF(itemRect.left, src.top, src.right, src.bottom) })?.let { finalRect ->
                        val item = items[index]
                        // An ImageItem supplies its own selected color; other items fall back to
                        // preferences, then to Defaults.iconColor.
                        val selectedColor =
                            if (item is SegmentedButtonsView.SegmentedButtonsItem.ImageItem)
                                item.selectedImageColor
                            else preferences?.selectedImageColor ?: Defaults.iconColor
                        // Overlaps too thin to yield a bitmap are dropped and leave that part of
                        // the icon in its normal color.
                        createColoredBitmap(finalRect, selectedColor)?.let { bitmap ->
                            layers.add(Pair(bitmap, finalRect))
                        }
                    }
                }
            }
        }
    }

    /**
     * The icon is rasterized at the size of the centered destination rectangle, then drawn into
     * it.
     */
    private fun drawItemImage(image: Int, rectF: RectF, canvas: Canvas) {
        computeIconBounds(rectF).let { destBounds ->
            loadBitmap(context, destBounds.width().toInt(), destBounds.height().toInt(),
                image)?.let { bitmap ->
                canvas.drawBitmap(bitmap, null, destBounds, null)
            }
        }
    }

    private fun drawItems(canvas: Canvas) {
        for ((index, item) in items.withIndex()) {
            canvas.save()

            SegmentShapes.itemRect(
                items.size,
                width.toFloat(), height.toFloat(),
                index,
                SegmentedButtonsView.SegmentedButtonsShape.Rectangle
            )?.let { rectF ->
                if (item is SegmentedButtonsView.SegmentedButtonsItem.ImageItem) {
                    // Only ImageItem entries draw anything; other item kinds leave their slot
                    // empty in this layer.
                    drawItemImage(item.image, rectF, canvas)
                }
            }

            canvas.restore()
        }
    }

    /**
     * Depends on drawItems having run first on the same canvas: the tinted rectangles only show
     * where icon pixels already exist.
     */
    private fun drawMaskedItems(canvas: Canvas) {
        // Without bounds, there is no highlight and the icons keep their normal color.
        bounds?.let { originalBound ->
            SegmentShapes.applyShape(
                originalBound, preferences?.shape ?: SegmentedButtonsView.SegmentedButtonsDefaults.shape
            )?.let { bounds ->
                (buildItemLayers(bounds))?.let { layers ->
                    canvas.save()

                    Paint(Paint.ANTI_ALIAS_FLAG).also { paint ->
                        setLayerType(LAYER_TYPE_HARDWARE, paint)
                        // Recolors the already drawn images where they lie under the selection
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

                        // With SRC_IN, the result takes the destination's alpha, so transparent
                        // pixels around the icons stay transparent and only icon pixels take the
                        // layer color.
                        for (layer in layers) {
                            canvas.drawBitmap(layer.first, null, layer.second, paint)
                        }

                        paint.xfermode = null
                    }

                    canvas.restore()
                }
            }
        }
    }

    /**
     * Vector drawables are rendered into a new bitmap of exactly width × height. Any drawable type
     * other than a vector or a bitmap, or a missing resource, yields null, and that icon is not
     * drawn.
     */
    private fun loadBitmap(context: Context, width: Int, height: Int, drawableId: Int): Bitmap? {
        val drawable: Drawable? = ContextCompat.getDrawable(context, drawableId)
        when (drawable) {
            is VectorDrawableCompat, is VectorDrawable -> {
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                drawable.setBounds(0, 0, width, height)
                drawable.draw(canvas)

                return bitmap
            }

            is BitmapDrawable -> {
                // Returned at its intrinsic size; drawItemImage's drawBitmap scales it into the
                // destination rectangle.
                return drawable.bitmap
            }
        }

        return null
    }

    /**
     * The icon size is clamped to the slot and centered. For example, a slot from (0,0) to
     * (100,40) with an icon size of 70 px gives a width of 70 and a height clamped to 40. Then
     * left = 50 − 35 = 15 and top = 20 − 20 = 0, so the result is (15,0,85,40).
     */
    private fun computeIconBounds(src: RectF): RectF {
        val imageWidth: Float = DimensionUtils.dpToPx(preferences?.imageSizeDp ?: Defaults.iconSize).toFloat()
        val imageHeight: Float = DimensionUtils.dpToPx(preferences?.imageSizeDp ?: Defaults.iconSize).toFloat()

        val finalWidth = if (imageWidth > src.width()) src.width() else imageWidth
        val finalHeight = if (imageHeight > src.height()) src.height() else imageHeight

        val left = src.left + (src.width()/2f) - (finalWidth/2f)
        val top = src.top + (src.height()/2f) - (finalHeight/2f)

        return RectF(left, top, left + finalWidth, top + finalHeight)
    }

    private fun initLayer() {

    }

    fun setItems(items: List<SegmentedButtonsView.SegmentedButtonsItem>) {
        this.items = items
        invalidate()
    }

    fun setBounds(rect: RectF?) {
        bounds = rect
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawItems(canvas)
        drawMaskedItems(canvas)
    }
}
