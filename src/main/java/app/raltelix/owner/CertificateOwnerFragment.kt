/*
 * Shows the ownership question and connects it to a RegistrationCertificateOwnerViewModel. The
 * view model and tracker are set by create, not by the constructor. The Compose content renders
 * the view model's state flow, tracks the screen view when it enters composition, and turns each
 * answer into a click event plus a requestIsOwnerChange call. While the view is resumed, the same
 * flow's loading flag also decides whether the fragment is registered or unregistered.
 */
package app.raltelix.owner

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

/**
 * Screen asking whether the user is the owner of the registration certificate.
 */
class CertificateOwnerFragment : BaseFragment() {

    companion object {

        fun create(
            viewModel: RegistrationCertificateOwnerViewModel,
            tracker: EventHandler
        ): CertificateOwnerFragment = CertificateOwnerFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            // The new fragment becomes the view model's lifecycle owner as soon as it is created.
            viewModel.attachLifecycleOwner(this)
        }
    }

    private val component: TrackerView = TrackerView.CQ_RAG_04()
    private var viewModel: RegistrationCertificateOwnerViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // If the fragment was not built through create, viewModel is null and nothing is composed.
        val viewModel = viewModel ?: return

        LaunchedEffect(Unit) {
            tracker?.track(component)
        }

        val viewState by viewModel.state.collectAsState()

        CertificateScreen(
            viewState = viewState,
            onIsOwnerSelected = { isOwner ->
                tracker?.track(ClickEvent.CQ_RAG_04.withYesNoValue(isOwner))
                viewModel.requestIsOwnerChange(isOwner)
            },
            onTechnicalErrorDisplayed = viewModel::resetState
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unregister the fragment while loading and register it again once loading is finished
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it falls
            // below that state. Registration therefore only follows state changes while the screen
            // is resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect { viewState ->
                    if (viewState.loading) {
                        unregisterFragment()
                    } else {
                        registerFragment()
                    }
                }
            }
        }
    }
}
