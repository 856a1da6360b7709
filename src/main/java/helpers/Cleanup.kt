package helpers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Lets go of what the input method service still holds of a closed screen: its served and focused
 * views, which keep their window and context alive after the screen is destroyed. Views still
 * attached to a window stay served.
 */
object Cleanup {

    private val heldViewFields = arrayOf("mCurRootView", "mServedView", "mNextServedView")

    fun release(context: Context) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        for (name in heldViewFields) {
            try {
                val field = InputMethodManager::class.java.getDeclaredField(name)
                field.isAccessible = true
                val view = field.get(manager) as? View ?: continue
                if (!view.isAttachedToWindow) field.set(manager, null)
            } catch (e: ReflectiveOperationException) {
                // This Android version keeps no such field.
            }
        }
    }
}

/**
 * Called when an activity is destroyed: releases what the input method service holds of it.
 */
fun releaseActivityResources(context: Context) = Cleanup.release(context)
