/*
 * Shows a Toast whose view is a ComposeView drawing the caller's composable inside AppTheme and
 * ToastContent. A toast window has no activity lifecycle, so a standalone owner is restored, moved
 * to created and attached to the view tree before setContent runs.
 */
package app.map

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import app.theme.AppTheme
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/*
 * Attaches a restored, created lifecycle owner to the view tree of the given view.
 */
private fun attachOwners(view: ComposeView) {
    val lifecycleOwner = LifecycleSavedStateOwner()
    // Restoring with null starts from empty saved state, and it is done before the ON_CREATE
    // event.
    lifecycleOwner.performRestore(null)
    lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

    // ComposeView reads both owners from the view tree when it attaches to a window.
    view.setViewTreeLifecycleOwner(lifecycleOwner)
    view.setViewTreeSavedStateRegistryOwner(lifecycleOwner)
}

fun Toast.showComposeToast(context: Context, toast: @Composable () -> Unit) {
    this.view = ComposeView(context, null, 0).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        attachOwners(this)

        setContent {
            AppTheme {
                ToastContent(toast).Content()
            }
        }
    }

    // Together with the MATCH_PARENT width, this stretches the toast across the top edge with no
    // offset.
    setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 0)

    duration = Toast.LENGTH_LONG

    show()
}
