/*
 * Renders the proof upload screen in Compose from the state of an UploadDriverLicenseViewModel and
 * a parent ProofsViewModel, both set through create. Clicks go to the parent model, except
 * continue, which is tracked and then sent to the upload model.
 */
package contract.proofs

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.wallet.proofs.ProofsViewModel
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment

class UploadProofFragment : BaseFragment() {

    private var viewModel: UploadDriverLicenseViewModel? = null
    private var proofsViewModel: ProofsViewModel? = null
    private var tracker: EventHandler? = null
    private val navigationEvents = TrackerView.uploadProofScreen()

    @Composable
    override fun FragmentContent() {
        // If the fragment was built without create, both models are null and the content renders
        // nothing rather than failing.
        val drawerShown = viewModel ?: return
        val parentViewModel = proofsViewModel ?: return

        // Keyed on Unit, so the screen view is tracked once when the content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) { tracker?.track(navigationEvents) }

        val proofsState = drawerShown.state.collectAsState()
        val state = parentViewModel.state.collectAsState()

        ProofsContent(
            proofsState.value,
            state.value,
            parentViewModel::onProofClicked,
            parentViewModel::onSectionAction,
            parentViewModel::onCloseClicked,
            parentViewModel::refresh,
            {
                tracker?.track(ClickEvent.continueClicked())
                drawerShown.onNextClicked()
            },
            drawerShown::resetState
        )
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // The title resource comes from the upload model's current state and is null when no model
        // was set.
        return MessageDialogBuilder().setTextRes(viewModel?.state?.value?.titleResId)
            .setShowFirstButton(false)
            .setShowSecondButton(false)
            .build(navigationContext)
    }

    companion object FACTORY {

        fun create(
            viewModel: UploadDriverLicenseViewModel,
            proofsViewModel: ProofsViewModel,
            tracker: EventHandler
        ) = UploadProofFragment().also {
            it.viewModel = viewModel
            it.proofsViewModel = proofsViewModel
            it.tracker = tracker

            // Both models take this fragment as their lifecycle owner as soon as it is created.
            viewModel.attachLifecycleOwner(it)
            proofsViewModel.attachLifecycleOwner(it)
        }
    }
}
