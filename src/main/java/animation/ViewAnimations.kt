package animation

import android.view.View

/** The design library's small view animations. */
object ViewAnimations {
    /** Brings [view] in: it fades from transparent to opaque. */
    fun animate(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(200L).start()
    }
}
