// Stand-in for Dots Indicator's WormDotsIndicator (com.tbuonomo:dotsindicator), which the registry
// doesn't serve: only the call the app makes (setViewPager2), drawn as one dot per page with the
// current page's dot filled, following the pager's page changes.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

class WormDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotSize = 8f * resources.displayMetrics.density
    private val spacing = 8f * resources.displayMetrics.density
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }
    private var pager: ViewPager2? = null

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = invalidate()
    }

    fun setViewPager2(viewPager2: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(callback)
        pager = viewPager2
        viewPager2.registerOnPageChangeCallback(callback)
        requestLayout()
        invalidate()
    }

    private val count: Int get() = pager?.adapter?.itemCount ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (count * dotSize + (count - 1).coerceAtLeast(0) * spacing).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(dotSize.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val current = pager?.currentItem ?: 0
        val radius = dotSize / 2
        for (i in 0 until count) {
            val cx = radius + i * (dotSize + spacing)
            canvas.drawCircle(cx, radius, radius - strokePaint.strokeWidth, if (i == current) dotPaint else strokePaint)
        }
    }
}
