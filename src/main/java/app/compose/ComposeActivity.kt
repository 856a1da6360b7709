/*
 * Installs Compose content as an activity's content view. If the first child of the content frame
 * is already a ComposeView, only its parent composition context and content are replaced.
 * Otherwise a new ComposeView is built, the decor view gets any missing lifecycle, view-model
 * store and saved-state owners, and the view is set with wrap-content size.
 */
package app.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

fun ComponentActivity.setComposeContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val existingComposeView = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView

    if (existingComposeView != null) with(existingComposeView) {
        setParentCompositionContext(parent)
        setContent(content)
    } else ComposeView(this).apply {
        setParentCompositionContext(parent)
        setContent(content)
        // The owners are set before setContentView attaches the view, because a ComposeView looks
        // them up in the view tree when it starts composing.
        ensureViewTreeOwners(this@setComposeContent)
        setContentView(this, wrapContentParams)
    }
}

private fun ensureViewTreeOwners(activity: ComponentActivity) {
    // Sets the activity as each tree owner of the decor view that has none yet
    val decorView = activity.window.decorView


    if (decorView.findViewTreeLifecycleOwner() == null) {
        decorView.setViewTreeLifecycleOwner(activity)
    }

    if (decorView.findViewTreeViewModelStoreOwner() == null) {
        decorView.setViewTreeViewModelStoreOwner(activity)
    }
    if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
        decorView.setViewTreeSavedStateRegistryOwner(activity)
    }
}

/**
 * Shared by every new ComposeView created here.
 */
private val wrapContentParams = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
)
