package app.map

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.helpers.WindowAttach
import app.helpers.findWindow

// Adds a ComposeView to the window's decor view, replacing any earlier one with the same tag.
fun Context.attachComposeView(tag: String, windowAttach: WindowAttach, content: @Composable ComposeView.() -> Unit) {
    val parentView: ViewGroup? = (findWindow(windowAttach)?.decorView as? ViewGroup)

    // With no window, or a decor view that isn't a ViewGroup, nothing is attached.
    parentView?.let { view ->
        parentView.findViewWithTag<ComposeView>(tag)?.also { oldView -> parentView.removeView(oldView) }
        // The tag is set before adding so the next call with it finds and removes this view.
        ComposeView(view.context).apply { this.tag = tag
            setContent { content() }
            view.addView(this)
        }
    }
}
