package app.helpers

import android.view.View
import android.view.ViewTreeObserver

/** Layout callbacks of the app's views. */
object LayoutUtils {

    /**
     * Runs [action] once, at the next layout pass of [view]'s tree; callers that find a zero size
     * call it again to wait for one more pass.
     */
    fun whenLaidOut(view: View, action: () -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        })
    }
}
