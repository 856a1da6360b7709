package app.page

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog10.PopupFragment

/**
 * The page that a popup or a bottom sheet shows: a fragment, added through the host's fragment
 * manager, or a view instance.
 */
@SuppressLint("ViewConstructor")
class DialogFactory(context: Context) : FrameLayout(context), PopupFragment.HeightProvider {

    sealed class PageViewType {
        data class FragmentViewType(val fragment: Fragment) : PageViewType()
        data class ViewInstanceType(val view: View) : PageViewType()
    }

    private var fragmentManager: FragmentManager? = null

    override val totalHeight: Int
        get() = height

    init {
        id = View.generateViewId()
    }

    /**
     * A full-screen popup's page (MATCH_PARENT) fills the height it is offered even before its
     * fragment shows anything, so the popup can measure it and present it; a sheet's page wraps.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fills = layoutParams?.height == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
        super.onMeasure(widthMeasureSpec, if (fills) MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY) else heightMeasureSpec)
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    fun setViewType(viewType: PageViewType) {
        removeAllViews()
        when (viewType) {
            is PageViewType.FragmentViewType -> fragmentManager?.beginTransaction()
                ?.replace(id, viewType.fragment)
                ?.commitAllowingStateLoss()
            is PageViewType.ViewInstanceType -> addView(viewType.view)
        }
    }
}
