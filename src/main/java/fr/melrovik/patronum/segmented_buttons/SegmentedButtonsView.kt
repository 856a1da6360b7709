/*
 * Draws a horizontal row of equal-width segments, each holding a text or image item, with a
 * selector that can be tapped, dragged or moved by code to pick one. The view inflates four layers
 * (background, selector, text, image) and hands them the shared preferences, the item list and the
 * current selector rectangle. The selector rectangle and the selected index are the state that
 * every path updates. Taps and drags in onTouchEvent, accessibility clicks and outside calls all
 * end in selectItemAt, which animates or snaps the selector and then runs a completion that
 * reports new choices to the listener. An ExploreByTouchHelper exposes each segment as a virtual
 * accessibility node.
 */
package fr.melrovik.patronum.segmented_buttons

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper

import android.animation.Animator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import databinding.SegmentedButtonsBinding

import viewutils.AnimationHelper
import views.DeferredRunner

import kotlin.math.abs
import fr.melrovik.app.R

class SegmentedButtonsView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Gets touch start and end on every gesture. It gets onItemSelected only from user taps, drags
     * and accessibility clicks whose position differs from lastInteractedPosition, so selections
     * set from code are not reported.
     */
    var listener: SegmentedButtonsListener? = null

    var preferences: SegmentedButtonsPreferences = SegmentedButtonsPreferences(
        SegmentedButtonsBackgroundLayer.Defaults.backgroundColor,
        SegmentedButtonsBackgroundLayer.Defaults.strokeColor,
        SegmentedButtonsSelectorLayer.Defaults.selectorColor,
        SegmentedButtonsTextLayer.LayerDefaults.highlightColor,
        SegmentedButtonsTextLayer.LayerDefaults.textColor,
        SegmentedButtonsImageLayer.Defaults.iconColor,
        SegmentedButtonsImageLayer.Defaults.iconSize,
        SegmentedButtonsTextLayer.LayerDefaults.textSize,
        SegmentedButtonsShape.Rectangle,
        true,
        SegmentedButtonsTextLayer.LayerDefaults.padding
    )
        set(value) {
            field = value
            // Before the binding exists only the field is stored. The layers get their values in
            // inflateBinding.
            if (::binding.isInitialized) {
                binding.backgroundLayer.preferences = value
                binding.selectorLayer.preferences = value
                binding.textLayer.preferences = value
                binding.imageLayer.preferences = value
            }
        }

    /**
     * Holds the index of the chosen item and keeps the view's contentDescription in step with it,
     * announcing each change to accessibility services.
     */
    var selection: Int? = null
        set(value) {
            // Null or a negative index clears the selection. The no-selection description is set
            // every time, and announced only when a selection was cleared.
            if (value == null || value < 0) {
                contentDescription = context.getString(R.string.patronum_segmented_controller_no_item_selected)
                if (field != null) {
                    announceForAccessibility(contentDescription)
                }
                field = null
                return
            }
            // An index past the end of items returns early, leaving both the stored value and the
            // description as they were.
            val item = items.getOrNull(value) ?: run {
                return
            }
            field = value
            // Image items without their own description fall back to the resource entry name of
            // their image id, the same rule the accessibility helper uses for its nodes.
            val itemDescription = when(item) {
                is SegmentedButtonsItem.TextItem -> item.label
                is SegmentedButtonsItem.ImageItem -> item.contentDescription ?: context.resources.getResourceEntryName(item.image)
            }
            contentDescription = context.getString(R.string.patronum_segmented_controller_item_selected_d, itemDescription)
            announceForAccessibility(contentDescription)
        }

    /**
     * Set once a move passes the drag threshold. On release it decides whether the result comes
     * from the selector's position or from the raw tap point, and it is reset on every up or
     * cancel.
     */
    private var dragging: Boolean = false

    private lateinit var binding: SegmentedButtonsBinding

    private val items: MutableList<SegmentedButtonsItem> = mutableListOf()
    /**
     * X of the last point used for dragging. It is null outside a gesture, which makes
     * dragSelector do nothing.
     */
    private var lastTouchX: Float? = null
    /**
     * Current selector bounds in view pixels, shared by drag, animation and snap. It is null until
     * a first snap or after the selection is cleared, and while it is null selectItemAt snaps
     * instead of animating.
     */
    private var selectorRect: RectF? = null
    /**
     * The running slide animation. It is cancelled whenever a drag or a new selection takes over,
     * so two sources never move the selector at once.
     */
    private var selectorAnimator: Animator? = null

    private val accessibilityHelper: AccessibilityHelper = AccessibilityHelper(this)

    /**
     * Last position reported to the listener. Completions compare against it, so choosing the same
     * segment again fires onItemSelected only once; it is cleared only when the selection is
     * cleared.
     */
    private var lastInteractedPosition: Int? = null

    init {
        inflateBinding(context)
    }

    /**
     * Inflates the layers as children of this view, then hands them the current preferences, since
     * the preferences setter skips them until binding is initialised.
     */
    private fun inflateBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = SegmentedButtonsBinding.inflate(inflater, this, true)

        binding.backgroundLayer.preferences = preferences
        binding.selectorLayer.preferences = preferences
        binding.textLayer.preferences = preferences
        binding.imageLayer.preferences = preferences
        // Installing the helper as delegate lets it publish the virtual segment nodes.
        ViewCompat.setAccessibilityDelegate(this, accessibilityHelper)
    }

    /**
     * Items are appended, not replaced; call clearItems first to swap the list. Both paths resize
     * the background layer and redraw.
     */
    fun addItems(items: List<SegmentedButtonsItem>) {
        this.items.addAll(items)
        refreshItems()
    }

    fun clearItems() {
        items.clear()
        refreshItems()
    }

    private fun refreshItems() {
        binding.backgroundLayer.setItemCount(items.size)
        binding.textLayer.setItems(items)
        binding.imageLayer.setItems(items)
        invalidate()
    }

    /**
     * Pushes one rectangle to the text, selector and image layers together, so text and icons get
     * the same bounds as the selector; null clears it.
     */
    private fun updateSelectorRect(rect: RectF?) {
        binding.textLayer.setBounds(rect)
        binding.selectorLayer.setSelectorRect(rect)
        binding.imageLayer.setBounds(rect)
    }

    @Suppress("FunctionName")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // After each layout the selector is snapped again without animation, so its rectangle is
        // recomputed for the new width and height.
        selection?.let { selectItemAt(it, false) }
    }

    /////////////////
    // Touch Events//
    /////////////////

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Disabled views and null events are not consumed, so those touches are left to the
        // parent.
        when {
            !preferences.enable -> return false
            event == null -> return false
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Asking the parent not to intercept keeps scrolling containers from taking the
                // gesture while the finger is down.
                parent.requestDisallowInterceptTouchEvent(true)
                listener?.onTouchStarted()
                lastTouchX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                parent.requestDisallowInterceptTouchEvent(true)
                dragSelector(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(true)
                listener?.onTouchEnded()
                lastTouchX = null
                // After a drag, the segment is found from the selector's top-left corner. After a
                // plain tap it comes from the tap point: with 3 items and width 300, a tap at
                // x=150 gives 150/100 = 1.
                if (event.action == MotionEvent.ACTION_UP && dragging) {
                    selectorRect?.let {
                        val position = findTouchedPosition(Point(
                            it.left.toInt(),
                            it.top.toInt()
                        ))
                        position?.let {
                            // The completion runs once the selector has reached its target. It
                            // updates selection and notifies the listener only when the position
                            // differs from the last one reported.
                            selectItemAt(it, true) {
                                if (lastInteractedPosition != it) {
                                    lastInteractedPosition = it
                                    selection = it
                                    listener?.onItemSelected(it)
                                }
                            }
                        }
                    }
                } else if (event.action == MotionEvent.ACTION_UP) {
                    val position = calculatePositionAt(Point(
                        event.x.toInt(),
                        event.y.toInt()
                    ))
                    // The index check drops taps mapped past the last item: with width 300 and 3
                    // items, x=300 gives 3 and is ignored.
                    position?.takeIf { it in items.indices }?.let {
                        selectItemAt(it, true) {
                            if (lastInteractedPosition != it) {
                                lastInteractedPosition = it
                                selection = it
                                listener?.onItemSelected(it)
                            }
                        }
                    }
                }
                dragging = false
                // Released here so the parent may intercept again on the next gesture.
                parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> return false
        }
        return true
    }

    /**
     * Maps an x coordinate to a segment index by dividing by the segment width; y is ignored. It
     * returns null before the view has a size. Negative x values truncate toward zero, so x=-50
     * with segments of 100 gives 0.
     */
    private fun calculatePositionAt(point: Point): Int? {
        if (width <= 0 || height <= 0) {
            return null
        }
        val spacing = width.toFloat() / items.size
        return (point.x / spacing).toInt()
    }

    /**
     * Picks the segment nearest the dragged selector. It takes the rects of the computed index and
     * the one before it from SegmentShapes, shifts both left by half a segment width and tests the
     * point against each. If neither shifted rect holds the point, the index after the computed
     * one is returned.
     */
    private fun findTouchedPosition(point: Point): Int? {
        val touchedPosition = calculatePositionAt(point) ?: return null
        val adjecentRect1 = SegmentShapes.itemRect(
            numberOfItems = items.size,
            viewWidth = width.toFloat(),
            viewHeight = height.toFloat(),
            position = touchedPosition - 1,
            shape = SegmentedButtonsShape.Rectangle
        )
        val adjecentRect2 = SegmentShapes.itemRect(
            numberOfItems = items.size,
            viewWidth = width.toFloat(),
            viewHeight = height.toFloat(),
            position = touchedPosition,
            shape = SegmentedButtonsShape.Rectangle
        )
        if (width <= 0) {
            return null
        }
        // Integer division truncates the shift to whole pixels: width 300 and 3 items give 300/3/2
        // = 50.
        val spacing = width / items.size / 2
        val touchAdjusedRect1 = adjecentRect1?.let {
            RectF(it.left - spacing, it.top, it.right - spacing, it.bottom)
        }
        val touchAdjusedRect2 = adjecentRect2?.let {
            RectF(it.left - spacing, it.top, it.right - spacing, it.bottom)
        }
        val posteriorHit = touchAdjusedRect1?.contains(point.x.toFloat(), point.y.toFloat()) ?: false
        val anteriorHit = touchAdjusedRect2?.contains(point.x.toFloat(), point.y.toFloat()) ?: false
        return when {
            posteriorHit -> return touchedPosition - 1
            anteriorHit -> return touchedPosition
            else -> return touchedPosition + 1
        }
    }

    /**
     * Moves the selector with the finger. deltaX is positive when the finger moves left, and the
     * rect is shifted by minus deltaX. Until dragging starts, lastTouchX stays at the down point,
     * so the threshold is measured from there. Down at 100 then a move to 140 gives 40, and
     * nothing happens; a move to 160 gives 60, so dragging starts and the selector jumps 60 px
     * right at once.
     */
    private fun dragSelector(event: MotionEvent) {
        val lastX = lastTouchX ?: return
        val deltaX = lastX - event.x
        when {
            !dragging && abs(deltaX) > FIXME_DRAGGING_SENSITIVITY -> dragging = true
        }
        if (!dragging) {
            return
        }
        // Without a selector rect there is nothing to drag, as before any item has been selected.
        val rect = selectorRect ?: return
        // Dragging takes over from any running slide animation.
        selectorAnimator?.cancel()
        val newRect = RectF(rect.left - deltaX, rect.top, rect.right - deltaX, rect.bottom)
        val viewRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // A rect that would leave the view is replaced by the first item's rect when it crosses
        // the left edge, otherwise by the last item's. The old rect is kept if that lookup returns
        // null.
        val finalRect = when {
            viewRect.contains(newRect) -> newRect
            else -> {
                val position = when {
                    newRect.left < viewRect.left -> 0 // Left
                    else -> items.size - 1 // Right
                }
                SegmentShapes.itemRect(
                    numberOfItems = items.size,
                    viewWidth = width.toFloat(),
                    viewHeight = height.toFloat(),
                    position = position,
                    shape = SegmentedButtonsShape.Rectangle
                ) ?: rect
            }
        }
        selectorRect = finalRect
        // Updating lastTouchX only here makes each later move relative to the last applied one.
        lastTouchX = event.x
        binding.textLayer.setBounds(finalRect)
        binding.selectorLayer.setSelectorRect(finalRect)
        binding.imageLayer.setBounds(finalRect)
    }

    override fun dispatchHoverEvent(event: MotionEvent?): Boolean {
        // The accessibility helper sees hover events first; the normal dispatch runs only if it
        // does not consume them.
        return (event?.let { accessibilityHelper.dispatchHoverEvent(event) } ?: false) || super.dispatchHoverEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Key events follow the same order: the helper first, then the normal dispatch.
        return (event?.let { accessibilityHelper.dispatchKeyEvent(event) } ?: false) || super.dispatchKeyEvent(event)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Forwarded so the helper can move or clear its virtual keyboard focus along with the
        // view's own focus.
        accessibilityHelper.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    ////////////////
    // Selections //
    ////////////////

    @Suppress("FunctionName")
    fun selectItemAt(position: Int?, animate: Boolean, completion: (() -> Unit)? = null) {
        // Before the view has a size there are no segment rects to compute. The whole call,
        // completion included, is handed to DeferredRunner.runAfterLayout with the same arguments.
        when {
            width == 0 || height == 0 -> {
                DeferredRunner.runAfterLayout(this) {
                    selectItemAt(position, animate, completion)
                }
                return
            }
        }
        selectorAnimator?.cancel()
        // The selection setter runs before any movement, so the accessibility announcement happens
        // at once rather than when the animation ends.
        selection = position
        when {
            // Animation needs a starting rect, so the first selection always snaps. Null or
            // negative positions clear the rect, the layers and lastInteractedPosition.
            selectorRect != null && position != null && animate && position >= 0 -> {
                selectorAnimator = animateSelectorTo(position, completion)
            }
            position != null && position >= 0 -> snapSelectorTo(position, completion)
            else -> {
                selectorRect = null
                updateSelectorRect(null)
                lastInteractedPosition = null
            }
        }
    }

    /**
     * Slides the selector horizontally from its current rect to the target segment's left edge.
     * The animated rect keeps the current width, top and bottom, moving left and right by the same
     * offset. At the end snapSelectorTo replaces it with the exact target rect and runs the
     * completion. It returns null without animating when either rect is missing.
     */
    private fun animateSelectorTo(position: Int, completion: (() -> Unit)?): Animator? {
        val currentSelectorRect = selectorRect ?: return null
        val newRect = SegmentShapes.itemRect(
            numberOfItems = items.size,
            viewWidth = width.toFloat(),
            viewHeight = height.toFloat(),
            position = position,
            shape = SegmentedButtonsShape.Rectangle
        ) ?: return null
        val animationDuration = computeAnimationDuration(
            currentSelectorRect.left,
            newRect.left
        )
        val animator = AnimationHelper.animateFloat(
            currentSelectorRect.left,
            newRect.left,
            animationDuration,
            SegmentedButtonsDefaults.interpolator
        ) {
            val offset = currentSelectorRect.left - it
            val animatedRect = RectF(
                currentSelectorRect.left - offset,
                currentSelectorRect.top,
                currentSelectorRect.right - offset,
                currentSelectorRect.bottom
            )
            updateSelectorRect(animatedRect)
        }
        AnimationHelper.onEnd(animator) {
            snapSelectorTo(position, completion)
        }
        animator.start()
        return animator
    }

    /**
     * Duration is 50 ms plus 33 ms for each whole segment crossed. With width 300 and 3 items, a
     * move from x=0 to x=200 crosses 2 segments and takes 116 ms. A 150 px move truncates to 1
     * segment and takes 83 ms.
     */
    private fun computeAnimationDuration(fromPositionX: Float, toPositionX: Float): Long {
        if (width <= 0) {
            return 0
        }
        val segmentWidth = (width / items.size).toFloat()
        val segmentDistance = (abs(toPositionX - fromPositionX) / segmentWidth).toInt()
        val segementDurationMs: Long = 33
        val durationMs: Long = 50
        return durationMs + segmentDistance * segementDurationMs
    }

    /**
     * Places the selector exactly on a segment without animation. selectorRect takes the lookup
     * result even when it is null, but the layers are updated only with a non-null rect; the
     * completion runs in both cases.
     */
    private fun snapSelectorTo(toPosition: Int, completion: (() -> Unit)?) {
        val rect = SegmentShapes.itemRect(
            numberOfItems = items.size,
            viewWidth = width.toFloat(),
            viewHeight = height.toFloat(),
            position = toPosition,
            shape = SegmentedButtonsShape.Rectangle
        )
        selectorRect = rect
        rect?.let {
            updateSelectorRect(it)
        }
        completion?.invoke()
    }

    /**
     * Accessibility
     */

    inner class AccessibilityHelper(private val segmentedButtonsView: SegmentedButtonsView) : ExploreByTouchHelper(segmentedButtonsView) {

        /**
         * Touch exploration uses the same x-to-index mapping as taps. Int.MIN_VALUE, the helper's
         * invalid id, is returned when the view has no size.
         */
        override fun getVirtualViewAt(x: Float, y: Float): Int {
            val position = calculatePositionAt(Point(x.toInt(), y.toInt()))
            return position ?: Int.MIN_VALUE
        }

        override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
            // Every item gets a virtual id equal to its index in items.
            items.indices.forEach { virtualViewIds += it }
        }

        /**
         * Fills the node for one segment: its description, click action, selected state against
         * the view's selection, and bounds. Ids outside the item list leave the node untouched.
         */
        override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
            val item = items.getOrNull(virtualViewId) ?: return
            val description = when(item) {
                is SegmentedButtonsItem.TextItem -> item.label
                is SegmentedButtonsItem.ImageItem -> item.contentDescription ?: this@SegmentedButtonsView.context.resources.getResourceEntryName(item.image)
            }

            node.contentDescription = description
            node.isClickable = true
            node.isFocusable = true
            node.isSelected = virtualViewId == segmentedButtonsView.selection
            // The optional testId becomes the resource name "item_" followed by the testId, so UI
            // tests can find the segment.
            item.testId?.let { node.viewIdResourceName = "item_$it" }
            node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            val itemBounds = getItemBounds(virtualViewId)
            node.setBoundsInParent(itemBounds)
        }

        override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
            when (action) {
                16 -> { // AccessibilityNodeInfo.ACTION_CLICK
                    // Accessibility clicks go through the same animated selection and change-only
                    // notification as taps.
                    selectItemAt(virtualViewId, true) {
                        if (lastInteractedPosition != virtualViewId) {
                            lastInteractedPosition = virtualViewId
                            selection = virtualViewId
                            listener?.onItemSelected(virtualViewId)
                        }
                    }
                    return true
                }
                else -> return false
            }
        }

        //// Private

        private fun getItemBounds(index: Int): Rect {
            // Bounds use integer segment widths, so leftover pixels go unused: width 301 with 3
            // items gives segments of 100, and the last one ends at 300.
            val instance = Rect()
            val segmentWidth = segmentedButtonsView.width / items.size
            val left = segmentWidth * index
            instance.left = left
            instance.top = 0
            instance.right = left + segmentWidth
            instance.bottom = segmentedButtonsView.height
            return instance
        }
    }

    object SegmentedButtonsDefaults {

        /**
         * Drives the selector slide in animateSelectorTo at a constant speed.
         */
        val interpolator: Interpolator = LinearInterpolator()
        val shape = SegmentedButtonsShape.Rectangle
        const val defaultPadding = 8
    }

    /**
     * A plain class rather than a data class, with hand-written equals, hashCode and toString over
     * every constructor field.
     */
    class SegmentedButtonsPreferences(
        var backGroundColor: Int,
        var itemColor: Int,
        var selectorColor: Int,
        var selectedTextColor: Int,
        var unselectedTextColor: Int,
        val selectedImageColor: Int,
        val imageSizeDp: Float,
        var textSize: Int,
        var shape: SegmentedButtonsShape,
        var enable: Boolean,
        val padding: Int,
        var font: Int? = null
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SegmentedButtonsPreferences) return false

            if (backGroundColor != other.backGroundColor) return false
            if (itemColor != other.itemColor) return false
            if (selectorColor != other.selectorColor) return false
            if (selectedTextColor != other.selectedTextColor) return false
            if (unselectedTextColor != other.unselectedTextColor) return false
            if (selectedImageColor != other.selectedImageColor) return false
            // The float is compared with compareTo, which agrees with Float.hashCode below: NaN
            // equals NaN, and 0.0 differs from -0.0.
            if (imageSizeDp.compareTo(other.imageSizeDp) != 0) return false
            if (textSize != other.textSize) return false
            if (shape != other.shape) return false
            if (enable != other.enable) return false
            if (padding != other.padding) return false
            if (font != other.font) return false

            return true
        }

        override fun hashCode(): Int {
            // Each field is folded in with the multiply-by-31 scheme, covering the same fields
            // equals compares, so equal preferences hash alike.
            var result = backGroundColor
            result = 31 * result + itemColor
            result = 31 * result + selectorColor
            result = 31 * result + selectedTextColor
            result = 31 * result + unselectedTextColor
            result = 31 * result + selectedImageColor
            result = 31 * result + imageSizeDp.hashCode()
            result = 31 * result + textSize
            result = 31 * result + shape.hashCode()
            result = 31 * result + enable.hashCode()
            result = 31 * result + padding
            result = 31 * result + (font?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Preferences(" +
                    "backGroundColor=$backGroundColor, " +
                    "itemColor=$itemColor, " +
                    "selectorColor=$selectorColor, " +
                    "selectedTextColor=$selectedTextColor, " +
                    "unselectedTextColor=$unselectedTextColor, " +
                    "selectedImageColor=$selectedImageColor, " +
                    "imageSizeDp=$imageSizeDp, " +
                    "textSize=$textSize, " +
                    "shape=$shape, " +
                    "enable=$enable, " +
                    "padding=$padding, " +
                    "font=$font)"
        }
    }

    /**
     * Each item is either a text label or an image resource id. Both carry an optional testId used
     * to name accessibility nodes.
     */
    sealed class SegmentedButtonsItem(
        open val testId: String?
    ) {

        data class TextItem(val label: String, override val testId: String?) : SegmentedButtonsItem(testId) {
            override fun toString(): String {
                return "Text(label=$label, testId=$testId)"
            }
        }

        /**
         * image is a resource id, also passed to getResourceEntryName for descriptions when
         * contentDescription is null.
         */
        data class ImageItem(
            val image: Int,
            val selectedImageColor: Int,
            val contentDescription: String? = null,
            override val testId: String? = null
        ) : SegmentedButtonsItem(testId) {
            override fun toString(): String {
                return "Image(image=$image, selectedImageColor=$selectedImageColor, contentDescription=$contentDescription, testId=$testId)"
            }
        }
    }

    interface SegmentedButtonsListener {

        fun onTouchStarted()
        fun onTouchEnded()
        fun onItemSelected(position: Int)
    }

    enum class SegmentedButtonsShape {
        Rectangle,
        Circle,
        Button
    }

    companion object {
        /**
         * Pixels of horizontal movement from the down point that must be exceeded before a touch
         * counts as a drag.
         */
        private const val FIXME_DRAGGING_SENSITIVITY = 50
    }
}
