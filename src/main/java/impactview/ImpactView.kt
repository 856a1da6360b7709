package impactview

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import app.dialog10.PopupFragment
import dialog2.OverlayListener
import impact.ImpactSpec

/**
 * The content view of PopupFragment's Impact popup: it holds the spec it is given and measures as tall
 * as it is laid out.
 */
@SuppressLint("ViewConstructor")
class ImpactView(context: Context) : FrameLayout(context), PopupFragment.HeightProvider {
    var config: ImpactSpec? = null
    var listener: OverlayListener? = null

    override val totalHeight: Int
        get() = height
}
