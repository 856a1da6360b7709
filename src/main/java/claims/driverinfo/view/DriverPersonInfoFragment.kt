/*
 * Hosts the driver details form in a fragment and connects it to a view model, a region and an
 * event tracker. These are assigned only by create, not through fragment arguments, so an instance
 * built any other way keeps them null and renders nothing. The view model's state flow drives
 * three things: the Compose screen, the navigation bar style when the driver is injured, and
 * registration of the fragment while the state is not loading.
 */
package claims.driverinfo.view

import analytics.EventHandler
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dialog.MessageDialogBuilder
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import ui.fragment.BaseFragment
import kotlinx.coroutines.launch
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import region.Country
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.claims.driverinfo2.DriverInfoViewModel
import fr.melrovik.app.R

class DriverPersonInfoFragment : BaseFragment() {

    companion object {
        fun create(
            viewModel: DriverInfoViewModel,
            region: Country,
            tracker: EventHandler,
        ): DriverPersonInfoFragment {
            return DriverPersonInfoFragment().apply {
                this.viewModel = viewModel
                this.region = region
                this.tracker = tracker
                // The fragment is handed to the view model as soon as the three fields are set,
                // before create returns it.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }

    /**
     * Nullable because they are filled only by create; every use below guards against null.
     */
    private var viewModel: DriverInfoViewModel? = null
    private var region: Country? = null
    private var tracker: EventHandler? = null

    /**
     * Reads the current state once at call time: an injured driver gets the built message dialog,
     * while a non-injured driver or a missing view model gets null.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle? {
        return viewModel?.run {
            if (getState().value.isInjured)
                MessageDialogBuilder()
                    .setTextRes(R.string.driver_subtitle_injuries_description)
                    .setShowSecondButton(true)
                    .setShowFirstButton(true)
                    .build(navigationContext)
            else null
        }
    }

    @Composable
    override fun FragmentContent() {
        // Without a view model or region the composable returns early and draws nothing.
        val localViewModel = viewModel ?: return
        val localRegion = region ?: return
        val viewState by localViewModel.getState().collectAsState()
        // Keyed on Unit, so the screen-view event fires once per entry into composition and not on
        // every recomposition.
        LaunchedEffect(Unit) { tracker?.track(TrackerView.driverInfoScreenViewed()) }

        DriverInfoScreen(
            viewState = viewState,
            region = localRegion,
            onChangePersonInfoField = localViewModel::onFieldChanged,
            onContinueClick = {
                tracker?.track(ClickEvent.driverInfoContinueClicked())
                localViewModel.requestNext()
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.getState()?.collect {
                    // Every emission calls one of the two functions, so repeated non-loading
                    // states call registerFragment again.
                    if (it.isLoading) unregisterFragment(this@DriverPersonInfoFragment)
                    else registerFragment(this@DriverPersonInfoFragment)
                }
            }
        }
    }
}
