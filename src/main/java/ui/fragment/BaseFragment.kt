package ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.navigation5.NavigationBarStyleProvider
import app.navigation5.PropagationPolicy
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import navigation3.NavigationController

/**
 * The app's screens: a Fragment whose view is the Compose body that FragmentContent draws, shown
 * under the navigation bar that getNavigationBarStyle describes. The navigation host reads the
 * bar's style through NavigationBarStyleProvider and asks leftPropagation, centerPropagation and
 * backPropagation (PropagationPolicy) before it handles a tap on the bar's buttons.
 */
abstract class BaseFragment : Fragment(), PropagationPolicy, NavigationBarStyleProvider {

    /** The screen's Compose body; screens with a layout of their own override onCreateView. */
    @Composable
    open fun FragmentContent() {
    }

    /** The navigation bar over this screen; null shows none. */
    open fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle? = null

    override fun createStyle(navigationContext: Context): NavigationBarStyle? =
        getNavigationBarStyle(navigationContext)

    /** The navigation controller whose stack this screen stands in: the nearest such parent. */
    fun findNavigationController(): NavigationController? =
        generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<NavigationController>().firstOrNull()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        // The composition lives as long as the fragment's view, not the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { FragmentContent() }
    }
}
