package app.navigation5

import android.view.View

interface NavigationBarView {

    fun setStyle(state: UINavigationBarStyle)

    /**
     * Each setter accepts null, so a listener can be cleared.
     */
    fun setOnBackClick(onBackClick: (() -> Unit)?)

    fun setOnCenterClick(onCenterClick: (() -> Unit)?)

    fun setOnRightClick(onRightClick: (() -> Unit)?)

    /** To put this view inside another ViewGroup **/
    val view: View
}
