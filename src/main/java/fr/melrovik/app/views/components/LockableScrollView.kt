/*
 * A NestedScrollView whose scrolling can be switched off through the scrollable flag.
 */
package fr.melrovik.app.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {

    var scrollable: Boolean = true

    /**
     * When scrollable is false, the super calls are skipped and false is returned. The view then
     * neither intercepts nor consumes touches, so they pass on to child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onTouchEvent(ev)
    }
}
