/*
 * Compose-based fragment for the furniture choice step of a quote, driven by a QuoteViewModel and
 * an optional event tracker. Both are set only through newInstance, and without a view model
 * nothing renders and no state is observed. UI state is collected twice: once to render content,
 * and once while resumed to call unregisterFragment during loading and registerFragment otherwise.
 */
package furniture.fragment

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
import app.quote.furniture.QuoteViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.ui.housingtype.renderContent
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class FurnitureFragment : BaseFragment() {
    companion object {
        private val TAG: String = FurnitureFragment::class.java.simpleName

        fun newInstance(viewModel: QuoteViewModel, tracker: EventHandler?): FurnitureFragment {
            return FurnitureFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
        }
    }

    private var viewModel: QuoteViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        
        // Loger l'entrée dans la vue
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.furnitureView())
        }
        
        val uiState by vm.uiState.collectAsState()
        
        renderContent(
            viewState = uiState,
            onItemClick = { item ->
                tracker?.track(ClickEvent.companion.furnitureChoice().withValue(item.trackingValue))
                vm.onRequestNext(item)
            },
            onRetry = vm::dismissDialog
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle restarts collection each time the view resumes and cancels it when
            // it drops below RESUMED, so the register and unregister calls happen only while
            // resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.uiState?.collect {
                    if (it.loading) {
                        unregisterFragment(this@FurnitureFragment)
                    } else {
                        registerFragment(this@FurnitureFragment)
                    }
                }
            }
        }
    }
}
