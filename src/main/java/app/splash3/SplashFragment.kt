/*
 * Shows the splash page in Compose and drives it through a view model supplied by the factory. The
 * factory must be used instead of the constructor, since the view model and tracker are set only
 * there. The content renders nothing when no view model is set. While the fragment is started, the
 * window's navigation bar uses a splash colour, and the previous colour is restored on stop.
 */
package app.splash3

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.splash4.BaseViewModel
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

class SplashFragment : BaseFragment() {

    private var viewModel: BaseViewModel? = null

    private var tracker: EventHandler? = null

    private var navigationBarColor: Int? = null

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        val context = LocalContext.current

        // Keyed on Unit so tracking and setup run once per composition entry, not on each
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            tracker?.track(TrackerView.SPLASH)
            vm.launchSetup(context)
        }

        SplashPage {
            vm.onResume()
        }
    }

    override fun onStart() {
        navigationBarColor = activity?.window?.navigationBarColor
        // Navigation bar color resource for the splash screen
        activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), 2131100500)
        super.onStart()
    }

    override fun onStop() {
        navigationBarColor?.let { activity?.window?.navigationBarColor = it }
        super.onStop()
    }

    companion object Factory {

        private val TAG: String = SplashFragment::class.java.simpleName

        fun create(
            viewModel: BaseViewModel,
            tracker: EventHandler?): SplashFragment {
            return SplashFragment().apply {
                this.tracker = tracker
                this.viewModel = viewModel
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
