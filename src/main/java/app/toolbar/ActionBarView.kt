/*
 * Shows a toolbar built from an inflated binding: a backdrop, a center container holding an image
 * and a text view, and left and right image views. Callers fill the center slot with bindItem,
 * which picks image or text mode and hides the other view. The sides are filled with bindLeftImage
 * and bindRightImage. The clear and visibility methods hide slots without removing them. Click
 * listeners are kept in fields and attached to the views when each property is assigned.
 */
package app.toolbar

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView.ScaleType
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.R
import app.databinding.ToolbarBinding
import app.toolbar.ActionBarView.ToolbarItem.ImageItem
import app.toolbar.ActionBarView.ToolbarItem.TextItem

/**
 * Toolbar view with start, center and end items.
 *
 * This toolbar view only shows a toolbar and assigns click listeners to the items in it.
 */
open class ActionBarView @JvmOverloads constructor(context: Context) :
    ConstraintLayout(context) {
    /**
     * Assigned in init through initBinding. Being lateinit, any access before that throws.
     */
    private lateinit var binding: ToolbarBinding

    /**
     * Callback that is handed the toolbar whose item was tapped.
     */
    interface ItemClickListener {
        fun onClick(from: ActionBarView)
    }

    private var leftListener: ItemClickListener? = null
    private var centerListener: ItemClickListener? = null
    private var rightListener: ItemClickListener? = null

    var centerItemListener: ItemClickListener?
        get() = centerListener
        set(value) {
            centerListener = value
            // The view's click listener reads the field at tap time, so a later assignment takes
            // effect. Assigning null still leaves the container clickable, but a tap then does
            // nothing. The listener is on centerContainer, so it covers both the center image and
            // the center text.
            binding.centerContainer.setOnClickListener { _ ->
                centerListener?.onClick(this@ActionBarView)
            }
        }
    var leftItemListener: ItemClickListener?
        get() = leftListener
        set(value) {
            leftListener = value
            // Unlike the center listener, this one sits on the left image view itself.
            binding.leftImage.setOnClickListener { _ ->
                leftListener?.onClick(this@ActionBarView)
            }
        }
    var rightItemListener: ItemClickListener?
        get() = rightListener
        set(value) {
            rightListener = value
            binding.rightImage.setOnClickListener { _ ->
                rightListener?.onClick(this@ActionBarView)
            }
        }


    /**
     * Sealed, so the when in bindItem must handle both kinds of item.
     */
    sealed class ToolbarItem {
        /**
         * A null backgroundImage gives a transparent background. scaleType is applied only to the
         * center image, and the side images ignore it.
         */
        data class ImageItem(
            @DrawableRes val image: Int,
            @DrawableRes val backgroundImage: Int? = null,
            val contentDescription: ItemText,
            val scaleType: ScaleType = ScaleType.CENTER,
        ) : ToolbarItem() {
            override fun toString(): String =
                "Image(image=$image, backgroundImage=$backgroundImage, contentDescription=$contentDescription, scaleType=$scaleType)"
        }

        /**
         * textColor is a color resource resolved when the item is bound. A null font keeps
         * whatever typeface the text view already has. textAlignment takes a View TEXT_ALIGNMENT
         * constant.
         */
        data class TextItem(
            val text: ItemText,
            @ColorRes val textColor: Int = R.color.toolbar_text,
            @FontRes val font: Int? = null,
            val textAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
        ) : ToolbarItem() {
            override fun toString(): String =
                "Text(text=$text, textColor=$textColor, font=$font, textAlignment=$textAlignment)"
        }
    }

    init {
        initBinding(context)
    }

    /**
     * StringText is returned as is, and ResourceText is looked up through context.getString.
     */
    private fun resolveDescription(item: ImageItem): String? {
        return when (val d = item.contentDescription) {
            is ItemText.StringText -> d.value
            is ItemText.ResourceText -> context.getString(d.value)
        }
    }

    private fun initBinding(context: Context) {
        // attachToParent is true, so the layout's views become children of this ConstraintLayout.
        binding = ToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun bindCenterImage(item: ImageItem) {
        binding.centerImage.setImageResource(item.image)
        binding.centerImage.scaleType = item.scaleType
        binding.centerImage.visibility = View.VISIBLE
        // apply returns its non-null receiver, so the elvis branch runs only when backgroundImage
        // is null. In that case the background is reset to transparent rather than keeping one
        // from an earlier bind.
        item.backgroundImage?.apply {
            binding.centerImage.setBackgroundResource(this)
        } ?: binding.centerImage.setBackgroundColor(Color.TRANSPARENT)
        binding.centerImage.contentDescription = resolveDescription(item)
        // The text is emptied and set to GONE so only the image takes space in the center.
        binding.centerText.text = null
        binding.centerText.visibility = View.GONE
    }

    private fun bindCenterText(item: TextItem) {
        binding.centerImage.setImageDrawable(null)
        binding.centerImage.setBackgroundColor(Color.TRANSPARENT)
        binding.centerImage.visibility = View.GONE
        when (val c = item.text) {
            is ItemText.ResourceText -> binding.centerText.setText(c.value)
            is ItemText.StringText -> binding.centerText.text = c.value
        }
        binding.centerText.textAlignment = item.textAlignment
        binding.centerText.setTextColor(ContextCompat.getColor(context, item.textColor))
        binding.centerText.visibility = View.VISIBLE
        // A null transformationMethod removes any transformation such as all caps, so the text
        // shows exactly as given.
        binding.centerText.transformationMethod = null
        // With a null font, the typeface from an earlier bind stays in place.
        item.font?.apply {
            binding.centerText.typeface = ResourcesCompat.getFont(context, this)
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the views' space in the layout. centerContainer's own
     * visibility is left untouched.
     */
    fun clearCenterItem() {
        binding.centerImage.setImageDrawable(null)
        binding.centerImage.setBackgroundColor(Color.TRANSPARENT)
        binding.centerImage.contentDescription = null
        binding.centerImage.visibility = View.INVISIBLE
        binding.centerText.text = null
        binding.centerText.visibility = View.INVISIBLE
    }
    fun clearLeftItem() {
        binding.leftImage.setImageDrawable(null)
        binding.leftImage.setBackgroundColor(Color.TRANSPARENT)
        binding.leftImage.contentDescription = null
        binding.leftImage.visibility = View.INVISIBLE
    }
    fun clearRightItem() {
        binding.rightImage.setImageDrawable(null)
        binding.rightImage.setBackgroundColor(Color.TRANSPARENT)
        binding.rightImage.contentDescription = null
        binding.rightImage.visibility = View.INVISIBLE
    }


    fun setBackdropColor(@ColorRes color: Int) {
        binding.backdrop.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    /**
     * This toggles only the container. Inner views hidden by clearCenterItem stay hidden after
     * passing true, until bindItem runs again.
     */
    fun setCenterItemVisibility(isShow: Boolean) {
        binding.centerContainer.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }
    fun setLeftItemVisibility(isShow: Boolean) {
        binding.leftImage.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }
    fun setRightItemVisibility(isShow: Boolean) {
        binding.rightImage.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    fun bindItem(item: ToolbarItem) {
        // The container is shown first because setCenterItemVisibility(false) may have hidden it.
        binding.centerContainer.visibility = View.VISIBLE
        when(item) {
            is ImageItem -> bindCenterImage(item)
            is TextItem -> bindCenterText(item)
        }
    }

    /**
     * scaleType is not applied here, so the left image keeps the scale type it already has.
     */
    fun bindLeftImage(imageItem: ImageItem) {
        binding.leftImage.setImageResource(imageItem.image)
        binding.leftImage.visibility = View.VISIBLE
        imageItem.backgroundImage?.apply {
            binding.leftImage.setBackgroundResource(this)
        } ?: binding.leftImage.setBackgroundColor(Color.TRANSPARENT)
        binding.leftImage.contentDescription = resolveDescription(imageItem)
    }
    /**
     * Same steps as bindLeftImage, applied to the right image view.
     */
    fun bindRightImage(imageItem: ImageItem) {
        binding.rightImage.setImageResource(imageItem.image)
        binding.rightImage.visibility = View.VISIBLE
        imageItem.backgroundImage?.apply {
            binding.rightImage.setBackgroundResource(this)
        } ?: binding.rightImage.setBackgroundColor(Color.TRANSPARENT)
        binding.rightImage.contentDescription = resolveDescription(imageItem)
    }
}
