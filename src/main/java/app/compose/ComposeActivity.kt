package app.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner

fun ComponentActivity.setComposeContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    // Reusing an existing ComposeView makes repeat calls replace its content instead of stacking
    // views.
    val existingComposeView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? ComposeView

    if (existingComposeView != null) with(existingComposeView) {
        setParentCompositionContext(parent)
        setContent(content)
    } else ComposeView(this).apply {
        setParentCompositionContext(parent)
        setContent(content)
        // This runs before setContentView, so the decor view carries its owners when the
        // ComposeView is attached.
        ensureViewTreeOwners(this@setComposeContent)
        setContentView(this, wrapContentParams)
    }
}

private fun ensureViewTreeOwners(activity: ComponentActivity) {
    // Sets the activity as each tree owner of the decor view that has none yet
    val decorView = activity.window.decorView


    if (ViewTreeLifecycleOwner.a(decorView) == null) {
        ViewTreeLifecycleOwner.b(decorView, activity)
    }

    if (ViewTreeViewModelStoreOwner.a(decorView) == null) {
        ViewTreeViewModelStoreOwner.b(decorView, activity)
    }
    if (ViewTreeSavedStateRegistryOwner.a(decorView) == null) {
        ViewTreeSavedStateRegistryOwner.b(decorView, activity)
    }
}

/**
 * One shared instance serves every call, and the view wraps its content instead of filling the
 * window.
 */
private val wrapContentParams = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
)
