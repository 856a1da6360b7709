/*
 * Hosts the loader screen: it shows the loader content, records a view event, and sends the
 * navigation bar's left and center actions to the view model. Instances come from create, which
 * injects the view model and the tracker and attaches the fragment as the view model's lifecycle
 * owner. Until then both fields are null, and every use of them is null-safe.
 */
package app.feature.uploadlicense

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class UploadDriverLicenseLoaderFragment : BaseFragment() {

    private var viewModel: SUploadDriverLicenseLoaderViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // LaunchedEffect(Unit) runs once when the content enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) { tracker?.track(TrackerView.uploadDriverLicenseLoaderView()) }
        DriverLicenseLoaderContent()
    }

    /**
     * Reading this property closes the loader as a side effect and stops the event from
     * propagating further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.closeLoader()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.openNext()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(R.string.string_2894)
            .setShowFirstButton(false)
            .setShowSecondButton(false)
            .build(navigationContext)
    }

    companion object {
        fun create(viewModel: SUploadDriverLicenseLoaderViewModel, tracker: EventHandler): UploadDriverLicenseLoaderFragment =
            UploadDriverLicenseLoaderFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
    }
}
