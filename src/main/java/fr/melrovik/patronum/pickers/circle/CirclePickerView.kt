/*
 * Draws a circular value picker: a ring, a progress arc that sweeps clockwise from a chosen start
 * side, a round thumb at the arc's end, and optional labelled points at fixed values. XML
 * attributes are read once at construction into the range, color and size fields, which are then
 * copied into Paint objects. onMeasure turns the view size into the ring bounds, radii and touch
 * zones that drawing and touch handling rely on. A drag becomes an angle, then a value, then goes
 * through wrap detection that pins the value at the minimum or maximum when the finger crosses the
 * start point, before it is clamped, snapped to the step and redrawn. The range setters reject
 * values outside the current range and push the active bounds along when the range shrinks.
 */
package fr.melrovik.patronum.pickers.circle

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import fr.melrovik.patronum.pickers.R
import listener.CirclePickerListener
import utils.DimensionUtils
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Needs a non-null AttributeSet; the init block reads those attributes before any measure or draw.
 */
open class CirclePickerView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * NORMAL draws the arc at the unsnapped touched value while the stored value is snapped to
     * stepValue; STEP draws the snapped value, so the arc jumps from step to step.
     */
    enum class AnimationMode {
        NORMAL,
        STEP
    }

    /**
     * Picks where value 0 sits on the ring. displayOffset is the canvas start angle for the ring
     * and progress arc, indicatorOffset turns a progress angle into the trig angle used by
     * pointOnArc, and radianOffset rotates touch angles so that a touch on the start side reads as
     * 0°. For TOP: drawArc starts at -90 (12 o'clock), angle 0 maps to trig 90°, whose offset (0,
     * r) is subtracted from the centre to land at the top, and a touch straight above gives atan2
     * = -π/2 + π/2 = 0.
     */
    enum class Direction(
        val displayOffset: Float,
        val indicatorOffset: Float,
        val radianOffset: Double
    ) {
        TOP(-90f, 90f, Math.PI / 2),
        LEFT(180f, 0f, Math.PI),
        RIGHT(0f, 180f, 0.0),
        BOTTOM(90f, 270f, -(Math.PI / 2))
    }

    /**
     * Value and label pair, shown as a dot on the inner radius with its text on the outer radius;
     * equality and hash use both fields.
     */
    class PointPlaceholder(val value: Int, val message: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PointPlaceholder) return false
            if (value != other.value) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            var result = value
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String {
            return "PointPlaceHolder(value=$value, message=$message)"
        }
    }

    /**
     * presetAngles are the four diagonal progress angles that updateTouchBounds uses to size the
     * inner dead zone.
     */
    private object Defaults {
        val defaultAnimation = AnimationMode.NORMAL
        val defaultDirection = Direction.TOP
        val presetAngles = listOf(45f, 135f, 225f, 315f)
    }

    /**
     * Setting the list drops entries outside minValue..maxValue, recomputes the largest label size
     * and asks for a new layout, because onMeasure shrinks the ring to leave room for the labels.
     */
    var pointsPlaceholder: List<PointPlaceholder>
        get() {
            return _pointsPlaceholder
        }
        set(value) {
            _pointsPlaceholder = value
            filterPlaceholders()
            requestLayout()
        }
    /**
     * Backing list; readAttributes writes it directly without going through the setter.
     */
    private var _pointsPlaceholder: List<PointPlaceholder> = ArrayList()

    //region Touch state

    // angle of the little arc in degree
    private var progressAngle = 0f
    /**
     * Current value as last applied; applyProgress stores it snapped down to a multiple of
     * stepValue.
     */
    private var _currentProgress = 0
    /**
     * Last touch angle, in degrees from the direction's start side.
     */
    private var touchAngle = 0.0
    // if the user start or stop touching
    private var touching = false
    // handle touch
    private var maxWrapped = false
    private var minWrapped = false
    /**
     * -1 means no earlier touch value has been recorded yet. previousTouchValue and
     * currentTouchValue hold the last two touch values and drive the crossing detection.
     */
    private var previousTouchValue = -1f
    private var currentTouchValue = 0f
    /**
     * Counts updateProgress calls, including ignored ones, and is never reset. The first call only
     * records currentTouchValue; later calls shift it into previousTouchValue and enable the
     * crossing checks.
     */
    private var changeCount = 0

    //endregion

    //region Clock paint objects
    private var center = Point()
    // the color of the background
    var backgroundViewColor: Int = Color.WHITE

    var animationValue: AnimationMode = Defaults.defaultAnimation

    var directionValue: Direction = Defaults.defaultDirection

    // the width of the circle background
    var circleWidth: Int = 20
        set(value) {
            // Only circlePaint takes the new width here; the progress and debug strokes get
            // circleWidth in initPaints, and onMeasure reads it on the next layout.
            field = value
            circlePaint.strokeWidth = value.toFloat()
        }
    // the radius holding the placeholder texts
    private var outerRadius = 0
    // the radius holding the thumb and the placeholder points
    private var innerRadius = 0
    // the color of the circle
    var circleColor = Color.GREEN
        set(value) {
            field = value
            circlePaint.color = value
        }

    //min value for active zone
    var minActive: Int
        get() {
            return _minActive
        }
        set(value) {
            // Ignored silently unless the new minimum lies between minValue and the current
            // maxActive.
            if (value <= _maxActive && _minValue <= value) {
                _minActive = value
            }
        }
    private var _minActive = 0

    //max value for active zone
    var maxActive: Int
        get() {
            return _maxActive
        }
        set(value) {
            // Ignored silently unless the new maximum lies between the current minActive and
            // maxValue.
            if (value <= _maxValue && _minActive <= value) {
                _maxActive = value
            }
        }
    private var _maxActive = 100

    var minValue: Int
        get() {
            return _minValue
        }
        set(value) {
            // Accepted only within 0..maxValue. Placeholders are not filtered again here;
            // drawPointsPlaceholder skips out-of-range ones at draw time.
            if (value in 0.._maxValue) {
                _minValue = value
                // if min value > min active, then update min active
                if (value > _minActive) {
                    _minActive = value
                }
            }
        }
    private var _minValue = 0

    // get maximum allowed value
    var maxValue: Int
        get() {
            return _maxValue
        }
        set(value) {
            // Must stay above minValue; a smaller or equal value is ignored. Lowering it below
            // maxActive pulls maxActive down. Example: with range 0..100 and maxActive 100,
            // setting 80 gives maxActive 80.
            if (value > _minValue) {
                _maxValue = value

                // if updated value < max active value, then update maxActive
                if (value < _maxActive) {
                    _maxActive = value
                }
            }
        }
    private var _maxValue = 100

    var stepValue: Int = 1
    // the width of the thumb sensitive zone
    var thumbWidth: Int = 50
        set(value) {
            // thumbBounds becomes a square of this size at the origin; drawThumb translates it to
            // the thumb position.
            field = value
            // update thumbBounds
            thumbBounds = RectF(0f, 0f, value.toFloat(), value.toFloat())
        }
    /**
     * Offset of the thumb from the centre, as returned by valueToInnerPoint; it is subtracted from
     * center when drawn.
     */
    private var thumbPosition = Point()
    // the inner padding between arc and background ring
    var thumbInternalPadding = 30
    // the bounds of the circle
    private val circleBounds = RectF()
    // the thumb background bounds
    private var thumbBounds = RectF()
    // thumb active color (inner color)
    var thumbActiveColor: Int = Color.WHITE
    /**
     * Applied to thumbBorderPaint only in initPaints.
     */
    private var thumbBorderColor: Int = Color.WHITE

    // thumb inactive color (inner color)
    var thumbInactiveColor: Int = Color.GRAY

    var currentProgress: Int
        get() {
            return _currentProgress
        }
        set(value) {
            // Ignored during a drag, outside minValue..maxValue, or when unchanged. progressAngle
            // is set from the raw value, then updateProgress runs the same path as a touch, so the
            // value is snapped to stepValue and the thumb moves. Example: with range 0..100, value
            // 25 gives 25 / (100/360) = 90°, a quarter turn from the start side.
            if (!touching && value <= _maxValue && value >= _minValue && _currentProgress != value) {
                _currentProgress = value
                progressAngle = value / getValuePerDegree()
                // initial user defined
                minWrapped = false
                maxWrapped = false
                updateProgress(value)
            }
        }

    var listener: CirclePickerListener?
        get() = null
        set(value) {}

    // the progress arc color
    var circleProgressColor: Int = Color.RED
        set(value) {
            // The progress color also fills the first placeholder dot, which drawPointsPlaceholder
            // paints with activePointPaint.
            field = value
            circleProgressPaint.color = value
            activePointPaint.color = value
        }

    private var thumbActivePaint = Paint()
    private var thumbInactivePaint = Paint()
    private var thumbBorderPaint = Paint()

    // background
    private var backgroundPaint = Paint()

    // the circle paint
    private var circlePaint = Paint()

    // the progress arc paint
    private var circleProgressPaint = Paint()

    // TOUCH ZONE
    // the outer touch bounds of the circle
    private val touchOuterBounds = RectF()
    /**
     * Square whose width is the diameter of the inner dead zone; isTouchOnThumb uses only its
     * size. It stays empty until updateTouchBounds succeeds, which leaves that zone at radius 0.
     */
    private var touchInnerBounds = RectF()
    private val arcOrigin = Point()

    // DEBUG
    var debug = false
    private val debugBounds = RectF()
    private val debugColor = 0xFFFF0000.toInt()
    private var debugPaint = Paint()

    // ######## POINTS PLACE HOLDERS ############

    private var pointsPlaceholderPaint = Paint()
    private var activePointPaint = Paint()
    var pointsPlaceHolderBackgroundColor = Color.BLACK
            set(value) {
                field = value
                pointsPlaceholderPaint.color = value
            }
    private var pointsPlaceHolderTextPaint = Paint()
    var pointsPlaceHolderTextColor = Color.BLACK
        set(value) {
            field = value
            pointsPlaceHolderTextPaint.color = value
        }
    var pointsPlaceHolderTextSize = 40f
        set(value) {
            field = value
            pointsPlaceHolderTextPaint.textSize = value
        }
    var pointsPlaceHolderTypeFace: Typeface = Typeface.DEFAULT
        set(value) {
            field = value
            pointsPlaceHolderTextPaint.typeface = value
        }

    /**
     * Largest label width and height found by filterPlaceholders, in pixels; onMeasure reserves
     * twice the larger of the two around the ring.
     */
    private var placeholderBounds = Rect()

    /**
     * Runs after every property initializer above, so readAttributes sees those defaults and
     * initPaints copies the final values into the paints.
     */
    init {
        initialize(attributeSet = attrs)
    }

    /**
     * Draws back to front: background, ring, optional debug circle, placeholders, the progress arc
     * over the ring, then the thumb on top.
     */
    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)

        drawFullCircle(canvas)

        drawDebugCircle(canvas)

        drawPointsPlaceholder(canvas)

        drawProgressArc(canvas)

        drawThumb(canvas)
    }

    /**
     * Works from the spec sizes before super.onMeasure stores them. The ring shrinks by the label
     * margin, by 35 dp on each side and by twice circleWidth. Example: a 1000×800 spec with 60×40
     * labels gives diameter 800, padding 60 and svgRadius 370. With DimensionUtils.dpToPx(35f)
     * giving 70 and circleWidth 20, dimension is 740 − 140 − 40 = 560, so innerRadius is 280 and
     * outerRadius 370.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width    = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height   = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val diameter = min(width, height)

        val pointPlaceholderDiameter      = 2 * max(placeholderBounds.width(), placeholderBounds.height())
        val doublePointPlaceHolderPadding = pointPlaceholderDiameter / 2f

        val svgRadius       = (diameter - doublePointPlaceHolderPadding) / 2f
        val svgDiameter     = 2f * svgRadius
        val doubleThickness = 2 * circleWidth

        val dimension = svgDiameter - DimensionUtils.dpToPx(35f) * 2f - doubleThickness

        with(center) {
            x = width / 2
            y = height / 2
        }

        // innerRadius carries the ring, thumb and dots; outerRadius carries the label texts, so
        // the labels sit outside the ring.
        innerRadius = (dimension / 2).toInt()
        outerRadius = (svgRadius).toInt()

        val left = center.x.toFloat() - dimension / 2
        val top  = center.y.toFloat() - dimension / 2

        circleBounds.set(left, top, left + dimension, top + dimension)

        // set the touch bounds to a bigger area
        with(touchOuterBounds) {
            set(
                circleBounds.left - (thumbWidth / 2),
                circleBounds.top - (thumbWidth / 2),
                circleBounds.right + (thumbWidth / 2),
                circleBounds.bottom + (thumbWidth / 2)
            )
        }
        // debugBounds traces outerRadius, the circle the labels are centred on.
        debugBounds.set(
            center.x.toFloat() - svgRadius,
            center.y.toFloat() - svgRadius,
            center.x.toFloat() + svgRadius,
            center.y.toFloat() + svgRadius
        )

        // Both depend on the radii and center computed above, so they must run after them.
        // updateTouchBounds keeps its old result if the diagonal points fall within 50 px of the
        // centre.
        updateThumbPosition()
        updateTouchBounds()

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A press is accepted only on the band between the inner dead zone and touchOuterBounds.
        // When ACTION_DOWN starts elsewhere the method returns false, so the view does not receive
        // the rest of that gesture.
        val onThumb = event?.let {
            isTouchOnThumb(it)
        } ?: false

        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!onThumb) return false

                    touching = true
                    // Stops a scrolling parent from taking over the gesture while the thumb is
                    // dragged.
                    parent.requestDisallowInterceptTouchEvent(true)

                    // reset wrap detection
                    maxWrapped = false
                    minWrapped = false

                    handleTouch(it)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!touching) return false

                    parent.requestDisallowInterceptTouchEvent(true)
                    handleTouch(it)
                }

                MotionEvent.ACTION_CANCEL -> {
                    // Cancel ends the drag without changing the value and lets the parent
                    // intercept again.
                    touching = false
                    isPressed = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_UP -> {
                    if (!touching) return false

                    touching = false
                    parent.requestDisallowInterceptTouchEvent(true)
                    isPressed = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }

                else ->
                    return false
            }

            return true
        }

        return false
    }

    /**
     * Sets the view's pressed state, then turns the touch point into an angle and a value before
     * it goes through updateProgress's wrap handling.
     */
    private fun handleTouch(event: MotionEvent) {
        isPressed = true

        touchAngle = angleOfTouch(event)
        val progressValue = angleToValue(touchAngle)
        updateProgress(progressValue)
    }

    /**
     * Classifies a point by its side of the centre, treating a band 100 px wide (50 px each way)
     * as centre. Example: with centre (300, 300), point (100, 100) gives TOP_LEFT, (300, 100)
     * gives TOP_CENTER, and a point within 50 px of the centre on both axes gives UNKNOWN.
     */
    private fun regionOf(x: Int, y: Int): TouchRegion {
        val cx = center.x
        val cy = center.y
        // the radius of the circle to design point touchable or not
        val margin = 50
        return when {
            x < cx - margin && y < cy - margin ->
                TouchRegion.TOP_LEFT

            y in (cy - margin)..(cy + margin) && x < cx - margin ->
                TouchRegion.LEFT_CENTER

            x < cx - margin && y > cy + margin ->
                TouchRegion.BOTTOM_LEFT

            x > cx + margin && y < cy - margin ->
                TouchRegion.TOP_RIGHT

            y in (cy - margin)..(cy + margin) && x > cx + margin ->
                TouchRegion.RIGHT_CENTER

            x > cx + margin && y > cy + margin ->
                TouchRegion.BOTTOM_RIGHT

            x in (cx - margin)..(cx + margin) && y < cy - margin ->
                TouchRegion.TOP_CENTER

            x in (cx - margin)..(cx + margin) && y > cy + margin ->
                TouchRegion.BOTTOM_CENTER

            else ->
                TouchRegion.UNKNOWN
        }
    }

    /**
     * Inclusive at both ends; drawThumb uses it to choose the active or inactive fill.
     */
    fun isInActiveRange() = _minActive <= _currentProgress && _currentProgress <= _maxActive

    /**
     * Strict Euclidean test, so a point exactly on the radius counts as outside.
     */
    private fun isWithinRadius(eventX : Float, eventY : Float, centerPointX : Float, centerPointY : Float, radius : Float) : Boolean {
        val xPart = (eventX - centerPointX).pow(2)
        val yPart = (eventY - centerPointY).pow(2)
        val touchRadius = sqrt(xPart + yPart)

        return (touchRadius < radius)
    }

    /**
     * Accepts any point on the band between two circles, not only the thumb itself: the point must
     * lie within half of touchOuterBounds' width (the ring plus half a thumb) and not within half
     * of touchInnerBounds' width.
     */
    private fun isTouchOnThumb(event: MotionEvent): Boolean {
        val eventX = event.x
        val eventY = event.y

        val cx = center.x.toFloat()
        val cy = center.y.toFloat()
        val circleBorderRadius = touchOuterBounds.width() / 2

        val innerRadiusToIgnore = touchInnerBounds.width() / 2

        return ((isWithinRadius(eventX, eventY, cx, cy, circleBorderRadius)) && !isWithinRadius(eventX, eventY, cx, cy, innerRadiusToIgnore))
    }

    /**
     * Returns degrees measured clockwise on screen from the direction's start side; screen y grows
     * downward, so atan2 already runs clockwise. Negative results are moved up by 360, which gives
     * values from 0 to 360. Example with TOP: a touch right of the centre gives 0 + π/2, which is
     * 90°; a touch left of it gives π + π/2, which is 270°.
     */
    private fun angleOfTouch(event: MotionEvent): Double {
        val x = event.x - center.x
        val y = event.y - center.y
        var result = Math.toDegrees(atan2(y.toDouble(), x.toDouble()) + directionValue.radianOffset)
        if (result < 0) result += 360f
        return result
    }

    // get value for each Point, value = angle*ratio
    private fun getValuePerDegree(): Float {
        return (_maxValue - _minValue) / 360f
    }

    /**
     * value here is a progress angle in degrees. Adding indicatorOffset and truncating to whole
     * degrees gives a trig angle, and the result is an offset that callers subtract from center.
     * Example with TOP and radius 280: angle 0 becomes 90°, giving offset (0, 280), which is drawn
     * at center.y − 280, the top of the ring.
     */
    private fun pointOnArc(value: Float, radius: Int): Point {
        val degrees = (value + directionValue.indicatorOffset).toInt()
        return Point(
            (radius * cos(Math.toRadians(degrees.toDouble()))).toInt(), // x
            (radius * sin(Math.toRadians(degrees.toDouble()))).toInt()  // y
        )
    }

    private fun valueToInnerPoint(value: Float): Point {
        return pointOnArc(value, innerRadius)
    }

    private fun valueToOuterPoint(value: Float): Point {
        return pointOnArc(value, outerRadius)
    }

    /**
     * Rounds to the nearest whole value without step snapping; applyProgress snaps later. Example:
     * 133° over range 0..100 gives 36.9, which rounds to 37.
     */
    private fun angleToValue(angle: Double): Int {
        return (getValuePerDegree() * angle).roundToInt()
    }

    /**
     * Sizes the inner dead zone from the four diagonal points on the inner radius. Each point
     * becomes the top-left corner of a circleWidth-sized box, and the corners regionOf classifies
     * as top-left, top-right and bottom-left give the width and height. Example with TOP,
     * innerRadius 280 and circleWidth 20: the offsets truncate to ±197, top-left x is cx − 207 and
     * top-right x is cx + 187, so the width is 374 and presses within about 187 px of the centre
     * are rejected.
     */
    private fun updateTouchBounds() {
        // This local shadows the thumbWidth property, so the boxes here use the ring thickness.
        val thumbWidth = circleWidth

        var topLeftPoint: Point? = null
        var topRightPoint: Point? = null
        var bottomLeftPoint: Point? = null

        Defaults.presetAngles
            .forEach { angle ->
                val point = valueToInnerPoint(angle)
                val x = center.x - point.x - (thumbWidth / 2)
                val y = center.y - point.y - (thumbWidth / 2)
                point.x = x
                point.y = y

                when (regionOf(x, y)) {
                    TouchRegion.TOP_RIGHT ->
                        topRightPoint = point

                    TouchRegion.TOP_LEFT ->
                        topLeftPoint = point

                    TouchRegion.BOTTOM_LEFT ->
                        bottomLeftPoint = point

                    else ->
                        Unit
                }
            }

        // If the ring is too small for the corners to clear regionOf's 50 px band, the earlier
        // bounds are kept.
        if (topLeftPoint == null || topRightPoint == null || bottomLeftPoint == null) return

        with(arcOrigin) {
            x = topLeftPoint.x + thumbWidth
            y = topLeftPoint.y + thumbWidth
        }

        val width  = topRightPoint.x - thumbWidth - topLeftPoint.x
        val height = bottomLeftPoint.y - thumbWidth - topLeftPoint.y
        touchInnerBounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    /**
     * Detects a jump across the start point between the last two touch values. A previous value
     * near the top and a current value near the bottom, decreasing, means the finger passed
     * clockwise beyond maxValue, so the value is pinned at max. The reverse, or any value at or
     * below minValue, pins it at min. Returns null when neither applies. Example with range 0..100
     * (detect marks 5 and 95): previous 97 and current 2 set maxWrapped and return 100.
     */
    private fun resolveBoundaryValue(minDetectValue: Int, maxDetectValue: Int): Int? {
        if (previousTouchValue >= maxDetectValue
            && currentTouchValue <= minDetectValue
            && previousTouchValue > currentTouchValue) {
            maxWrapped = true
            _currentProgress = _maxValue
            return _maxValue
        }

        return when {
            currentTouchValue >= maxDetectValue
                    && previousTouchValue <= minDetectValue
                    && currentTouchValue > previousTouchValue
                    || currentTouchValue <= _minValue ->  {
                minWrapped = true
                _currentProgress = _minValue
                _minValue
            }

            else ->
                null
        }
    }

    /**
     * Releases a pin when the finger comes back. While a pin is set, updateProgress calls this
     * instead of resolveBoundaryValue. maxWrapped clears once values decrease inside the top zone,
     * e.g. 98 then 97. minWrapped clears once values increase while both stay within the bottom
     * zone, e.g. 2 then 3.
     */
    private fun updateWrapFlags(minDetectValue: Int, maxDetectValue: Int) {
        if (maxWrapped and (currentTouchValue < previousTouchValue) && currentTouchValue >= maxDetectValue) {
            maxWrapped = false
        }
        if (minWrapped && previousTouchValue < currentTouchValue) {
            if (previousTouchValue <= minDetectValue
                && currentTouchValue <= minDetectValue
                && _currentProgress >= _minValue) {
                minWrapped = false
            }
        }
    }

    /**
     * Shared path for touches and currentProgress writes. It records the value in the two-value
     * history, checks for a crossing of the start point unless a pin is already set, then applies
     * either the touched value or the pinned bound. The detect marks are 95% of maxValue and 5% of
     * maxValue minus minValue; with range 0..100 they are 95 and 5.
     */
    private fun updateProgress(progressValue: Int) {
        val possibleMaxValue = (maxValue * 0.95).toInt()
        val possibleMinValue = ((maxValue * 0.05) - minValue).toInt()
        // Counted before the early returns, so ignored values still advance changeCount.
        changeCount++
        if (progressValue == -1) return
        // While previousTouchValue is still -1, a value above the top mark is dropped; e.g. a
        // first press at 97 of 100 changes nothing.
        if (progressValue > possibleMaxValue && previousTouchValue == -1f) {
            return
        }
        if (changeCount == 1) {
            currentTouchValue = progressValue.toFloat()
        } else {
            previousTouchValue = currentTouchValue
            currentTouchValue  = progressValue.toFloat()
        }
        _currentProgress = progressValue - progressValue % stepValue
        var tmpProgress = progressValue

        // Before the change is allowed
        if (changeCount > 1 && !(minWrapped || maxWrapped)) {
            val checkState = resolveBoundaryValue(possibleMinValue, possibleMaxValue)
            if (checkState != null) {
                tmpProgress = checkState
            }
        } else {
            // now we detect change in zone if so avoid the wrap again
            updateWrapFlags(possibleMinValue, possibleMaxValue)
        }
        // no wrap: render the touched value
        if (!maxWrapped && !minWrapped) {
            applyProgress(tmpProgress)
        } else {
            // a wrap forces the progress to maxValue or minValue
            val forcedProgress = if (maxWrapped) _maxValue else _minValue
            applyProgress(forcedProgress)
        }
    }
    // clamps the progress to [minValue, maxValue], snaps it to the step and redraws
    private fun applyProgress(progress: Int) {
        // get a progress inside a range
        val workProgress = when {
            progress >= _maxValue ->
                _maxValue

            progress <= _minValue ->
                _minValue

            else ->
                progress
        }

        // Snaps down, never up. Example with stepValue 5: progress 37 stores 35; NORMAL still
        // draws the arc to 37, about 133°, while STEP draws it to 35, which is 126°.
        val realProgress = workProgress - workProgress % stepValue
        val progressToRender = when (animationValue) {
            AnimationMode.NORMAL ->
                workProgress.toFloat()
            AnimationMode.STEP ->
                realProgress.toFloat()
        }

        _currentProgress = realProgress
        progressAngle = progressToRender / getValuePerDegree()

        // The thumb follows the drawn angle, so in NORMAL mode it tracks the finger between steps.
        updateThumbPosition()
        invalidate()
    }

    /**
     * Draws the outerRadius circle that the labels are centred on, using the ring paint.
     */
    private fun drawDebugCircle(canvas: Canvas) {
        if (!debug) return

        canvas.drawArc(
            debugBounds,
            directionValue.displayOffset,
            360f,
            false,
            circlePaint
        )
    }

    private fun drawBackground(canvas: Canvas) {
        // Fills the whole view with backgroundPaint, which receives backgroundViewColor only in
        // initPaints.
        canvas.drawRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), backgroundPaint)
    }

    /**
     * Full 360° stroke of circleBounds; the start angle makes no visible difference for a full
     * sweep.
     */
    private fun drawFullCircle(canvas: Canvas) {
        canvas.drawArc(
            circleBounds,
            directionValue.displayOffset,
            360f,
            false,
            circlePaint
        )
    }

    /**
     * Each in-range placeholder gets a circleWidth-sized dot centred on the inner radius at its
     * value's angle, and its text centred on the outer radius at the same angle. The first list
     * entry uses the progress color; the rest use the placeholder background color.
     */
    private fun drawPointsPlaceholder(canvas: Canvas) {
        for ((index, pointPlaceHolder) in pointsPlaceholder.withIndex()) {
            if (!(minValue <= pointPlaceHolder.value && pointPlaceHolder.value <= maxValue)) continue

            val angle = pointPlaceHolder.value/ getValuePerDegree()
            // a point on the arc side
            val arcPoint  = valueToInnerPoint(angle)
            val pointSize = circleWidth
            // Subtracting half the dot size turns the centre point into the top-left corner for
            // the translated drawArc.
            val tx = (center.x - arcPoint.x).toFloat() - (pointSize/ 2.0F)
            val ty = (center.y - arcPoint.y).toFloat() - (pointSize/ 2.0F)

            with (canvas) {
                // save and restore keep each translate local to one shape.
                save()

                translate(tx, ty)
                drawArc(
                    RectF(0f, 0f, pointSize.toFloat(), pointSize.toFloat()),
                    0.0f,
                    360f,
                    false,
                    if (index == 0) activePointPaint else pointsPlaceholderPaint
                )

                restore()
            }

            val centerPoint = valueToOuterPoint(angle)
            val (_tx, _ty) = with (centerPoint) {
                ((center.x - x).toFloat() - (pointSize/ 2.0F)) to ((center.y - y).toFloat() - (pointSize/ 2.0F))
            }

            with (canvas) {
                save()

                translate(_tx, _ty)
                if (debug) {
                    drawArc(
                        RectF(0f, 0f, pointSize.toFloat(), pointSize.toFloat()),
                        0.0f,
                        360f,
                        false,
                        debugPaint
                    )
                }

                // The text is centred in a pointSize box: x backs off half the measured width, and
                // the baseline sits at the box middle minus the mean of descent and ascent (ascent
                // is negative), which centres the glyphs vertically.
                val bounds = Rect()
                pointsPlaceHolderTextPaint.getTextBounds(pointPlaceHolder.message, 0, pointPlaceHolder.message.length, bounds)
                val w = bounds.width()
                val x = (pointSize / 2.0F) - (w/ 2.0F)
                val y = (pointSize/ 2.0F) - (pointsPlaceHolderTextPaint.descent() + pointsPlaceHolderTextPaint.ascent())/ 2.0f

                drawText(pointPlaceHolder.message, x, y, pointsPlaceHolderTextPaint)

                restore()
            }
        }
    }

    /**
     * Sweeps progressAngle degrees clockwise from the direction's start, on top of the full ring
     * and with the same stroke width.
     */
    private fun drawProgressArc(canvas: Canvas) {
        val startAngle = directionValue.displayOffset
        canvas.drawArc(circleBounds, startAngle, progressAngle, false, circleProgressPaint)
    }

    /**
     * Draws two concentric disks at the thumb position: a thumbWidth disk in the border paint,
     * then a disk smaller by thumbInternalPadding on each side, filled with the active or inactive
     * paint. Example: thumbWidth 80 and padding 20 give an 80 px border disk around a 40 px
     * centre.
     */
    private fun drawThumb(canvas: Canvas) {
        val paint = when (isInActiveRange()) {
            // progress inside the active range
            true    -> thumbActivePaint
            // progress outside the active range
            false   -> thumbInactivePaint
        }

        val tx = (center.x - thumbPosition.x).toFloat() - (thumbBounds.width()/ 2.0F)
        val ty = ((center.y - thumbPosition.y) - thumbBounds.height()/ 2.0F)

        with (canvas) {
            save()

            translate(tx, ty)
            drawArc(thumbBounds, 0.0f, 360f, false, thumbBorderPaint)

            restore()
        }

        val thumbCenterBounds = RectF(
            0f,
            0f,
            thumbBounds.width() - (thumbInternalPadding * 2),
            thumbBounds.height() - (thumbInternalPadding * 2)
        )
        val (ctx, cty) = with (center) {
            ((x - thumbPosition.x) - (thumbCenterBounds.width()/ 2)) to
            ((y - thumbPosition.y) - (thumbCenterBounds.height()/ 2.0F))
        }

        with (canvas) {
            save()

            translate(ctx, cty)
            drawArc(thumbCenterBounds, 0.0f, 360f, false, paint)

            restore()
        }
    }

    /**
     * Must follow any change to progressAngle or innerRadius; onMeasure and applyProgress call it.
     */
    private fun updateThumbPosition() {
        thumbPosition = valueToInnerPoint(progressAngle)
    }

    /**
     * Keeps only placeholders within minValue..maxValue, then widens placeholderBounds to the
     * largest label width and the largest label height, which may come from different labels,
     * measured with the current text paint. The bounds only grow while entries remain and reset to
     * empty when none do.
     */
    private fun filterPlaceholders() {
        _pointsPlaceholder.filter { placeholder ->
            minValue <= placeholder.value && placeholder.value <= maxValue
        }
            .also {
                _pointsPlaceholder = it
            }

        _pointsPlaceholder.forEach {
            val bounds = Rect()
            pointsPlaceHolderTextPaint.getTextBounds(it.message, 0, it.message.length, bounds)

            if (bounds.width() > placeholderBounds.width()) {
                placeholderBounds = Rect(0, 0, bounds.width(), placeholderBounds.height())
            }
            if (bounds.height() > placeholderBounds.height()) {
                placeholderBounds = Rect(0, 0, placeholderBounds.width(), bounds.height())
            }
        }

        if (_pointsPlaceholder.isEmpty()) {
            placeholderBounds = Rect()
        }
    }

    // Style
    private fun initPaints() {
        backgroundPaint.color = backgroundViewColor
        backgroundPaint.style = Paint.Style.FILL

        circlePaint.color = circleColor
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.STROKE
        circlePaint.strokeWidth = circleWidth.toFloat()

        circleProgressPaint.color = circleProgressColor
        circleProgressPaint.isAntiAlias = true
        circleProgressPaint.style = Paint.Style.STROKE
        circleProgressPaint.strokeWidth = circleWidth.toFloat()

        // ACTIVE
        thumbActivePaint.color = thumbActiveColor
        thumbActivePaint.isAntiAlias = true
        thumbActivePaint.style = Paint.Style.FILL_AND_STROKE

        //INACTIVE
        thumbInactivePaint.color = thumbInactiveColor
        thumbInactivePaint.isAntiAlias = true
        thumbInactivePaint.style  = Paint.Style.FILL_AND_STROKE
        // BORDER
        thumbBorderPaint.color = thumbBorderColor
        thumbBorderPaint.isAntiAlias = true
        thumbBorderPaint.style = Paint.Style.FILL_AND_STROKE
        // ---- TEXT VIEW ----------
        with (pointsPlaceHolderTextPaint) {
            color = pointsPlaceHolderTextColor
            isAntiAlias = true
            style = Paint.Style.FILL
            textSize = pointsPlaceHolderTextSize
        }
        with (pointsPlaceholderPaint) {
            color = pointsPlaceHolderBackgroundColor
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
        with (activePointPaint) {
            color = circleProgressColor
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
        // Debug
        with (debugPaint) {
            color = debugColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = circleWidth.toFloat()
        }
        // bounds
        thumbBounds = RectF(0f, 0f, thumbWidth.toFloat(), thumbWidth.toFloat())

        // Runs last, after the text paint has its size and typeface, because readAttributes stores
        // placeholders without filtering or measuring them.
        filterPlaceholders()
    }

    //XML

    fun initialize(attributeSet: AttributeSet?) {
        // Attributes are read before the paints are built, so the paints pick up the XML values.
        attributeSet?.let {
            readAttributes(it)
        }

        initPaints()
    }

    // Get Default values and manage XML

    @SuppressLint("CustomViewStyleable")
    fun readAttributes(attributeSet: AttributeSet) {
        // Writes most range fields directly rather than through their setters, so the order of
        // reads matters: maxValue before minValue, so the minimum is checked against the new
        // maximum; maxActive before minActive; and currentValue after the range is known.
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.CirclePickerView)

        if (attributes.hasValue(R.styleable.CirclePickerView_backgroundViewColor)) {
            backgroundViewColor = attributes.getColor(R.styleable.CirclePickerView_backgroundViewColor, backgroundViewColor)
        }

        // attribute maxValue
        if (attributes.hasValue(R.styleable.CirclePickerView_maxValue)) {
            // Example: with minValue 0 and maxActive 100, an XML max of 50 gives maxValue 50 and
            // maxActive 50; an XML max of 0 is ignored.
            val tempMaxValue = attributes.getInteger(R.styleable.CirclePickerView_maxValue, 100)
            // change max value only if min value < tempMaxValue
            if (tempMaxValue > minValue) {
                _maxValue = tempMaxValue
                // if max value smaller than max active we should also check it
                if (_maxValue < _maxActive) {
                    _maxActive = _maxValue
                }
            }
        }

        // attribute min value
        if (attributes.hasValue(R.styleable.CirclePickerView_minValue)) {
            val tempMinValue = attributes.getInteger(R.styleable.CirclePickerView_minValue, 0)
            // change min value only if tempMinValue >= 0 && tempMinValue <= maxValue
            if (tempMinValue in 0.._maxValue) {
                _minValue = tempMinValue
                //check on min active
                if (_minValue > _minActive) {
                    _minActive = _minValue
                }
            }
        }

        // attribute max active
        if (attributes.hasValue(R.styleable.CirclePickerView_maxActive)) {
            val tempMaxActive = attributes.getInteger(R.styleable.CirclePickerView_maxActive, maxActive)
            //change maxActive only if tempMaxActive <= maxValue && minActive <= tempMaxActive
            if (tempMaxActive <= _maxValue && _minActive <= tempMaxActive) {
                _maxActive = tempMaxActive
            }
        }

        // attribute min active
        if (attributes.hasValue(R.styleable.CirclePickerView_minActive)) {
            val tempMinActive = attributes.getInteger(R.styleable.CirclePickerView_minActive, minActive)
            //change min active only if tempMinActive <= maxActive && minValue <= tempMinActive
            if (tempMinActive <= _maxActive && _minValue <= tempMinActive) {
                _minActive = tempMinActive
            }
        }


        // attribute step value
        if (attributes.hasValue(R.styleable.CirclePickerView_stepValue)) {
            stepValue = attributes.getInteger(R.styleable.CirclePickerView_stepValue, 1)
        }

        // STEP

        // attribute step value
        if (attributes.hasValue(R.styleable.CirclePickerView_stepValue)) {
            stepValue = attributes.getInteger(R.styleable.CirclePickerView_stepValue, 1)
        }

        // attribute circle color
        if (attributes.hasValue(R.styleable.CirclePickerView_circleColor)) {
            circleColor = attributes.getColor(R.styleable.CirclePickerView_circleColor, circleColor)
        }
        // attribute thickness
        if (attributes.hasValue(R.styleable.CirclePickerView_circleWidth)) {
            circleWidth = attributes.getDimensionPixelSize(R.styleable.CirclePickerView_circleWidth, circleWidth)
        }
        // attribute circle progress color
        if (attributes.hasValue(R.styleable.CirclePickerView_circleProgressColor)) {
            circleProgressColor = attributes.getColor(R.styleable.CirclePickerView_circleProgressColor, circleProgressColor)
        }

        // attribute current Value
        if (attributes.hasValue(R.styleable.CirclePickerView_currentValue)) {
            val tempCurrentValue = attributes.getInteger(R.styleable.CirclePickerView_currentValue, minValue)
            //change it only if minValue <= tempCurrentValue <= maxValue
            if (tempCurrentValue <= _maxValue && _minValue <= tempCurrentValue) {
                // Bypasses currentProgress and updateProgress, so the value is not snapped to
                // stepValue and the wrap history stays empty.
                _currentProgress = tempCurrentValue
                progressAngle = tempCurrentValue / getValuePerDegree()
            }
        }

        // attribute thumb active color
        if (attributes.hasValue(R.styleable.CirclePickerView_thumbActiveColor)) {
            thumbActiveColor = attributes.getColor(R.styleable.CirclePickerView_thumbActiveColor, thumbActiveColor)
        }

        // attribute thumb inactive color
        if (attributes.hasValue(R.styleable.CirclePickerView_thumbInactiveColor)) {
            thumbInactiveColor = attributes.getColor(R.styleable.CirclePickerView_thumbInactiveColor, thumbInactiveColor)
        }

        // attribute thumb width
        if (attributes.hasValue(R.styleable.CirclePickerView_thumbWidth)) {
            thumbWidth = attributes.getDimensionPixelSize(R.styleable.CirclePickerView_thumbWidth, 50)
        }
        if (attributes.hasValue(R.styleable.CirclePickerView_thumbInternalPadding)) {
            thumbInternalPadding = attributes.getDimensionPixelSize(R.styleable.CirclePickerView_thumbInternalPadding, 30)
        }

        // ---------------POINT PLACE HOLDERS VALUES and TEXT ---------------------
        if (attributes.hasValue(R.styleable.CirclePickerView_pointsPlaceHolderValues)
            && attributes.hasValue(R.styleable.CirclePickerView_pointsPlaceHolderMessages)) {
            // Values and messages are paired by index; a missing message becomes an empty string
            // and extra messages are ignored.
            val placeHoldersValuesID = attributes.getResourceId(R.styleable.CirclePickerView_pointsPlaceHolderValues, -1)
            val placeHoldersTextsID  = attributes.getResourceId(R.styleable.CirclePickerView_pointsPlaceHolderMessages, -1)

            try {
                val placeHoldersValues =
                    attributes.resources.getIntArray(placeHoldersValuesID).toList()
                val placeHoldersTexts =
                    attributes.resources.getStringArray(placeHoldersTextsID)

                val updatedList = placeHoldersValues.mapIndexed { index, value ->
                    PointPlaceholder(value, placeHoldersTexts.getOrElse(index) { "" })
                }

                // Stored without filtering; initPaints calls filterPlaceholders afterwards.
                _pointsPlaceholder = updatedList
            } catch (e: Resources.NotFoundException) {
                // keep the current placeholders
            }
        }

        if (attributes.hasValue(R.styleable.CirclePickerView_pointsPlaceHolderTypeFace)) {
            val fontID = attributes.getResourceId(R.styleable.CirclePickerView_pointsPlaceHolderTypeFace, -1)

            // The font is loaded through ResourcesCompat; a null result keeps the current
            // typeface.
            if (fontID >= 0) {
                ResourcesCompat.getFont(context, fontID)
                        ?.let {
                            pointsPlaceHolderTypeFace = it
                        }
            }
        }

        // ------------------------------------------------------------------------
        if (attributes.hasValue(R.styleable.CirclePickerView_animationValue)) {
            // Both enums are picked by ordinal from the attribute integer; an out-of-range number
            // falls back to the default.
            animationValue =
                    AnimationMode.values()
                            .getOrNull(attributes.getInt(R.styleable.CirclePickerView_animationValue, -1))
                            ?: Defaults.defaultAnimation
        }
        if (attributes.hasValue(R.styleable.CirclePickerView_directionValue)) {
            directionValue =
                    Direction.values()
                            .getOrNull(attributes.getInt(R.styleable.CirclePickerView_directionValue, -1))
                            ?: Defaults.defaultDirection
        }
        if (attributes.hasValue(R.styleable.CirclePickerView_pointsPlaceHolderTextColor)) {
            pointsPlaceHolderTextColor = attributes.getColor(R.styleable.CirclePickerView_pointsPlaceHolderTextColor, pointsPlaceHolderTextColor)
        }
        if (attributes.hasValue(R.styleable.CirclePickerView_pointsPlaceHolderBackgroundColor)) {
            pointsPlaceHolderBackgroundColor = attributes.getColor(R.styleable.CirclePickerView_pointsPlaceHolderBackgroundColor, pointsPlaceHolderBackgroundColor)
        }
        if (attributes.hasValue(R.styleable.CirclePickerView_pointsPlaceHolderTextSize)) {
            // Read as a pixel dimension, so the XML size is converted and rounded to whole pixels.
            pointsPlaceHolderTextSize = attributes.getDimensionPixelSize(R.styleable.CirclePickerView_pointsPlaceHolderTextSize, pointsPlaceHolderTextSize.toInt()).toFloat()
        }
        if (attributes.hasValue(R.styleable.CirclePickerView_debug)) {
            debug = attributes.getBoolean(R.styleable.CirclePickerView_debug, debug)
        }

        // Releases the typed array after every attribute has been read; nothing reads from it
        // after this.
        attributes.recycle()
    }

    //endregion

    private enum class TouchRegion {
        /**
         * Results of regionOf, which updateTouchBounds uses to sort the diagonal points.
         */
        UNKNOWN,
        TOP_RIGHT,
        TOP_LEFT,
        BOTTOM_RIGHT,
        BOTTOM_LEFT,
        TOP_CENTER,
        LEFT_CENTER,
        RIGHT_CENTER,
        BOTTOM_CENTER
    }

}
