package fr.melrovik.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListView

/**
 * A list that never scrolls: it measures itself tall enough to show every row, so it can sit in a
 * scrolling sheet with its parent doing the scrolling.
 */
class NoScrollableListView(context: Context, attrs: AttributeSet?) : ListView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val allRows = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, allRows)
    }
}
