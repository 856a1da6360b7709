package warningview

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import app.dialog10.PopupFragment
import dialog2.OverlayListener
import warning.WarningSpec

/**
 * The content view of PopupFragment's Warning popup: it holds the spec it is given and measures as tall
 * as it is laid out.
 */
@SuppressLint("ViewConstructor")
class WarningView(context: Context) : FrameLayout(context), PopupFragment.HeightProvider {
    var config: WarningSpec? = null
    var listener: OverlayListener? = null

    override val totalHeight: Int
        get() = height
}
