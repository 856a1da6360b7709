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
import io.reactivex.rxjava3.disposables.CompositeDisposable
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
    fun navigationController(): NavigationController? =
        generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<NavigationController>().firstOrNull()

    fun requireNavigationController(): NavigationController =
        checkNotNull(navigationController()) { "Fragment $this stands in no navigation controller." }

    /** The navigation controller that presents this screen's dialogs: the one it stands in. */
    fun dialogHost(): NavigationController = requireNavigationController()

    /** The bag of the flow that built this screen, disposed with it; null until one is handed in. */
    private var disposeBag: CompositeDisposable? = null

    fun setDisposeBag(disposeBag: CompositeDisposable) {
        this.disposeBag = disposeBag
    }

    /** Called from onViewCreated, in this order, once the view exists. */
    open fun initState() {
    }

    open fun initData() {
    }

    open fun initObservers() {
    }

    open fun initListeners() {
    }

    /** Called from onStart, onResume and onPause, while the view exists. */
    open fun onViewStarted() {
    }

    open fun onViewResumed() {
    }

    open fun onViewPaused() {
    }

    /** Called from onResume and onPause: the screen became the page shown, or stopped being it. */
    open fun onPageShown() {
    }

    open fun onPageHidden() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        // The composition lives as long as the fragment's view, not the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { FragmentContent() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initState()
        initData()
        initObservers()
        initListeners()
    }

    override fun onStart() {
        super.onStart()
        onViewStarted()
    }

    override fun onResume() {
        super.onResume()
        onViewResumed()
        onPageShown()
    }

    override fun onPause() {
        onPageHidden()
        onViewPaused()
        super.onPause()
    }

    override fun onDestroy() {
        disposeBag?.dispose()
        super.onDestroy()
    }
}
